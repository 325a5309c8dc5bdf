package com.ixralor.thalattupadalgal;

import android.app.Activity;
import android.os.Bundle;

// Opened by back on the start screen: ends the app.
public class ExitActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// finishAffinity closes every activity in this task, not only this one.
		finishAffinity();
	}
}
