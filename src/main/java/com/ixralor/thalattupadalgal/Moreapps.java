package com.ixralor.thalattupadalgal;

// The maker's other apps on Google Play.
public class Moreapps extends fb {

	@Override
	String page() {
		// StartActivityTest checks this exact address, so change both together.
		return "https://play.google.com/store/search?q=pub:ixralor&c=apps";
	}
}
