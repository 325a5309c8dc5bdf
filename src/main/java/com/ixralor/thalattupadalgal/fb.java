package com.ixralor.thalattupadalgal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

// Opens its page in the phone's browser and closes; twitter and Moreapps give other pages.
public class fb extends Activity {

	String page() {
		return "https://www.facebook.com/";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page())));
		// Finishing at once keeps this empty screen out of the back stack behind the browser.
		finish();
	}
}
