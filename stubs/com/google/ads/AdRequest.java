// Stand-in for the Google banner ad library's AdRequest: there is no ad service here.
package com.google.ads;

public class AdRequest {
}
