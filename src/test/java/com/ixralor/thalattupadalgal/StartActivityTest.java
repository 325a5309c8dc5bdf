/*
 * Checks the start screen under Robolectric: what launch shows online and offline, where each
 * button leads, and what back does. Offline is simulated by clearing the active network in the
 * shadow connectivity service. Started screens are read back as the next started intent. Each link
 * screen is then built itself to check the browser intent it sends and that it finishes.
 */
package com.ixralor.thalattupadalgal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	/**
	 * A null active network is how the screen is expected to detect that there is no connection.
	 */
	private static void goOffline() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launchOnlineShowsButtonsAndBannerWithoutDialog() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

		for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.button4}) {
			assertEquals(View.VISIBLE, start.findViewById(id).getVisibility());
		}
		assertTrue(start.findViewById(R.id.adView) instanceof AdView);
		// No warning dialog appears while a network is present.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void offlineLaunchWarnsAndItsButtonClosesTheDialog() {
		goOffline();
		Robolectric.buildActivity(StartActivity.class).setup();

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Connection Error", shadowOf(dialog).getTitle().toString());
		// The button click only queues the dismissal on the main looper, so the looper is idled
		// before the check.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void songsButtonOpensThePlayerOnlyWhileOnline() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		start.findViewById(R.id.button1).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());

		// Going offline after launch shows that the check runs on every click: no screen starts,
		// and the warning shows instead.
		goOffline();
		start.findViewById(R.id.button1).performClick();
		assertNull(nextStarted(start));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void linkButtonsOpenTheirPagesInTheBrowser() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// Each row holds a button id, the screen that button should start, and the address that
		// screen must send to the browser.
		Object[][] links = {{R.id.button2, fb.class, "https://www.facebook.com/"},
				{R.id.button3, twitter.class, "https://twitter.com/"},
				{R.id.button4, Moreapps.class, "https://play.google.com/store/search?q=pub:ixralor&c=apps"}};

		for (Object[] link : links) {
			start.findViewById((Integer) link[0]).performClick();
			// asSubclass lets buildActivity accept the class, and it throws ClassCastException if
			// a row names something that is not an activity.
			Class<? extends Activity> screen = ((Class<?>) link[1]).asSubclass(Activity.class);
			assertEquals(screen.getName(), nextStarted(start).getComponent().getClassName());

			// setup runs onCreate, which sends the view intent and finishes, so both can be
			// checked straight away.
			Activity page = Robolectric.buildActivity(screen).setup().get();
			Intent browser = nextStarted(page);
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertEquals(link[2], browser.getDataString());
			assertTrue(page.isFinishing());
		}
	}

	@Test
	public void backOpensExitWhichEndsTheApp() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		start.onBackPressed();
		assertEquals(ExitActivity.class.getName(), nextStarted(start).getComponent().getClassName());
		// Back opens the exit screen but leaves the start screen running; the exit screen's
		// finishAffinity is what closes the task.
		assertFalse(start.isFinishing());

		// finishAffinity in onCreate marks the exit screen finishing as soon as it is set up.
		assertTrue(Robolectric.buildActivity(ExitActivity.class).setup().get().isFinishing());
	}
}
