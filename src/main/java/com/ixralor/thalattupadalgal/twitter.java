/*
 * Reuses fb's open-in-browser-and-close flow and overrides only the page address.
 */
package com.ixralor.thalattupadalgal;

public class twitter extends fb {

	@Override
	String page() {
		return "https://twitter.com/";
	}
}
