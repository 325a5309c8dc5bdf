/*
 * Drives the song player screen under Robolectric and checks its playback, song list, back
 * handling and full-screen mode. Before each test, setup clears the ad SDK's static listener,
 * gives every media source a fixed length and builds the screen through its full lifecycle. The
 * helpers read results from shadows: whether a player was released, which raw resource it plays,
 * and which drawable a view's background came from. Resources are looked up by name so that
 * numbered songs can be checked in a loop.
 */
package com.ixralor.thalattupadalgal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> screen;
	private MainActivity player;

	@Before
	public void openPlayer() throws ReflectiveOperationException {
		// Each test is a fresh app process, so the ad SDK's static state starts empty, as on a phone.
		noAdReady();
		// Every data source reports a 20000 ms length and no prepare delay, so the shadow player
		// can prepare and play any raw track at once.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(20000, 0));
		screen = Robolectric.buildActivity(MainActivity.class).setup();
		player = screen.get();
	}

	/**
	 * Sets the static listener to null by reflection, so isReady reports false and show fires no
	 * callbacks until a listener is set again.
	 */
	private void noAdReady() throws ReflectiveOperationException {
		Field adsListener = UnityAds.class.getDeclaredField("listener");
		adsListener.setAccessible(true);
		adsListener.set(null, null);
	}

	private boolean released(MediaPlayer music) {
		// A shadow player enters END after release, so this tells whether the screen let go of
		// that player.
		return shadowOf(music).getState() == ShadowMediaPlayer.State.END;
	}

	private int track() {
		return shadowOf(player.music_play).getSourceResId();
	}

	private int background(int id) {
		return shadowOf(player.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/**
	 * getIdentifier returns 0 when no resource has this name and type.
	 */
	private int id(String name, String type) {
		return player.getResources().getIdentifier(name, type, player.getPackageName());
	}

	/**
	 * Clicks the button named songbutton plus the number; for example, 3 gives songbutton3.
	 */
	private void pick(int song) {
		player.findViewById(id("songbutton" + song, "id")).performClick();
	}

	@Test
	public void opensPlayingTrackOneWithTheVideoAdReady() {
		// isReady is true only once a listener is set, so the screen must register one during
		// creation even though setup cleared it first.
		assertTrue(player.music_play.isPlaying());
		assertEquals(R.raw.aud1, track());
		assertTrue(UnityAds.isReady());
	}

	@Test
	public void pickingASongSwitchesTrackHighlightAndList() {
		MediaPlayer first = player.music_play;
		pick(3);
		// Switching songs must release the old player, not reuse it.
		assertTrue(released(first));
		assertTrue(player.music_play.isPlaying());
		assertEquals(id("aud3", "raw"), track());
		// Only the chosen button shows its highlighted drawable. For song 3 that is songh3, while
		// buttons 1, 2 and 4 to 7 show songn1, songn2 and songn4 to songn7.
		for (int n = 1; n <= 7; n++) {
			String drawable = (n == 3 ? "songh" : "songn") + n;
			assertEquals(id(drawable, "drawable"), background(id("songbutton" + n, "id")));
		}
		assertEquals(View.INVISIBLE, player.SubLayout.getVisibility());

		MediaPlayer playing = player.music_play;
		// Picking the song that is already playing keeps the same player and shows the list again
		// instead of switching.
		pick(3);
		assertSame(playing, player.music_play);
		assertEquals(View.VISIBLE, player.SubLayout.getVisibility());

		// After a pause, picking another song must still start it and reset the icon to pause, so
		// the next press pauses it.
		player.Play_btn.performClick();
		pick(5);
		assertTrue(player.music_play.isPlaying());
		assertEquals(id("aud5", "raw"), track());
		assertEquals(R.drawable.pause, background(R.id.button8));
		player.Play_btn.performClick();
		assertFalse(player.music_play.isPlaying());
	}

	@Test
	public void playButtonPausesAndResumes() {
		// The icon shows the next action: play while paused, pause while playing.
		player.Play_btn.performClick();
		assertFalse(player.music_play.isPlaying());
		assertEquals(R.drawable.play, background(R.id.button8));

		player.Play_btn.performClick();
		assertTrue(player.music_play.isPlaying());
		assertEquals(R.drawable.pause, background(R.id.button8));
	}

	@Test
	public void sideButtonHidesAndShowsTheSongList() {
		player.Down_btn.performClick();
		assertEquals(View.INVISIBLE, player.SubLayout.getVisibility());
		player.Down_btn.performClick();
		assertEquals(View.VISIBLE, player.SubLayout.getVisibility());
	}

	@Test
	public void backStopsMusicAndTheFinishedAdOpensTheStartScreen() {
		// With a listener set, show reports start and then finish at once, and the finish callback
		// is expected to open the start screen.
		player.onBackPressed();
		assertFalse(player.music_play.isPlaying());
		assertEquals(StartActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
		assertTrue(player.isFinishing());
		// The player survives finishing and is released only when the screen is destroyed.
		screen.destroy();
		assertTrue(released(player.music_play));
	}

	@Test
	public void backWithNoAdReadyClosesThePlayer() throws ReflectiveOperationException {
		// With no listener, no finish callback can open the start screen, yet back must still stop
		// the music and close the player.
		noAdReady();
		player.onBackPressed();
		assertFalse(player.music_play.isPlaying());
		assertTrue(player.isFinishing());
	}

	@Test
	public void bothScreensGoImmersiveOnFocus() {
		int immersive = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		for (Activity screen : new Activity[] {player, start}) {
			screen.onWindowFocusChanged(true);
			// The mask keeps only these six flags, so other bits may be set, but each of these
			// must be.
			assertEquals(immersive, screen.getWindow().getDecorView().getSystemUiVisibility() & immersive);
		}
	}
}
