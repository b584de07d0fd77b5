// Stand-in for the Facebook SDK's GraphUser.
package com.facebook.model;

public interface GraphUser {
	String getFirstName();
}
