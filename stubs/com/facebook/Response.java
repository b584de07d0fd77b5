// Stand-in for the Facebook SDK's Response: there is no server to answer.
package com.facebook;

public class Response {
}
