/*
 * Plays numbered audio tracks picked with seven song buttons on a full-screen player with a banner
 * ad, and shows a Unity video ad on leaving. onCreate sets up both ad SDKs, then getInit starts
 * track 1 and wires the pause and side buttons. A tapped song button reaches Song_Click, which
 * maps it to a number from 1 to 7 and hands it to check_Song. check_Song swaps the MediaPlayer and
 * calls Click_Btn to redraw the highlights. The methods and inner listeners share music_play,
 * current_song, click and SubLayout1Shown, which must stay in step with what is playing and shown.
 */
package com.ixralor.thalattupadalgal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MainActivity extends Activity
{
	ViewGroup parentLayout;
	LinearLayout SubLayout;
	Button Down_btn,Play_btn;
	
	/**
	 * One listener instance is used for both initialize and setListener, so ad callbacks always
	 * land on this screen's handler.
	 */
	private final UnityAdsListener unityAdsListener = new UnityAdsListener();

	
	/**
	 * True while SubLayout is visible; Side_btn and Song_Click flip it together with the
	 * visibility, so the flag and the view stay in step.
	 */
	boolean SubLayout1Shown = true;
	
	/**
	 * current_song is the track number now loaded, from 1 to 7; it picks both the audN raw file
	 * and the songbuttonN highlight.
	 */
	int current_song = 1,value = 0;
	/**
	 * click is 1 while playing and 0 while paused; Pause_Click reads it to choose between pause
	 * and start.
	 */
	int click =1 ,click1 = 1;
	Button Song_btn;
	
	/**
	 * Only one player is held at a time; check_Song releases the old one before creating the next,
	 * and onDestroy releases the last.
	 */
	MediaPlayer music_play;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		
		if (UnityAds.isReady()) {
		    System.out.println("Ready");
		    UnityAds.setListener(unityAdsListener);
		} else 
		{
		    System.out.println("Not Ready");
		    // Only starts the ad SDK when no ad is ready yet; when one is, this screen's listener
		    // replaces an earlier screen's.
		    UnityAds.initialize(MainActivity.this, "YOUR_UNITY_GAME_ID", unityAdsListener);
		}
		
		// The banner request is built and loaded each time this screen is created.
		AdView adView = findViewById(R.id.adView);	        
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	        
		getInit();
		
	}
	
	private void getInit() 
	{
		parentLayout = findViewById(R.id.ParentLayout);
		SubLayout = findViewById(R.id.Layout1);
		Down_btn = findViewById(R.id.Side_btn);
		Play_btn = findViewById(R.id.button8);
		
        
		// Track 1 starts at once and current_song is set to match, so button 1 is treated as
		// current.
		music_play = MediaPlayer.create(MainActivity.this, R.raw.aud1);
		current_song = 1;
        music_play.start();
        
		Down_btn.setOnClickListener(new Side_btn());
		Play_btn.setOnClickListener(new Pause_Click());
	
}
	public void check_Song(int value)
	{
		System.out.println("current_song click%d:"+current_song);
		
		
		System.out.println("value start%d:"+value);
		
		// Reacts when a different number was picked, also while paused; re-picking the current one
		// does nothing.
		if(current_song!=value)
		{
			// The old player is stopped and released before a new one is made, so two tracks never
			// play together and its native resources are freed.
			music_play.stop();
			music_play.release();
			current_song = value;
			System.out.println("value click%d:"+value);
			Context context = getApplicationContext();
			// For example, current_song 3 gives "aud3", which is looked up by name in the raw
			// resources, so the track files must follow the audN pattern.
			String Song_play = String.format("aud%d", current_song);
			int Song_int = context.getResources().getIdentifier(Song_play, "raw", context.getPackageName());
	    	music_play = MediaPlayer.create(MainActivity.this, Song_int);
	    	music_play.start();
			// The new track starts playing, so the flag and button image go back to the playing
			// state even if the old track was paused.
			click = 1;
			Play_btn.setBackgroundResource(R.drawable.pause);
			// Highlights run after current_song is updated so the new track's button gets its hover
			// image.
			Click_Btn(); 
		}
	}
	 
	/**
	 * Loops over buttons 1 to 7, finding each by the id name songbuttonN and setting a drawable by
	 * name; with current_song 2 the backgrounds become songn1, songh2, songn3 and so on through
	 * songn7.
	 */
	void Click_Btn()
	{
		Context context = getApplicationContext();

   for (int value1 = 1;value1 <=7;value1++)
	{
		
		String Song_Normal = String.format("songn%d", value1);
		int Normal_int = context.getResources().getIdentifier(Song_Normal, "drawable", context.getPackageName());
			
		String btn_id = String.format("songbutton%d", value1);
		 int btn_ac = getResources().getIdentifier(btn_id, "id", getPackageName());
		 Song_btn = findViewById(btn_ac);
		 
		
		// Exactly one button, the one equal to current_song, gets its hover drawable; all others
		// are reset to normal.
		if(value1 != current_song)
		{
		 				 
			 Song_btn.setBackgroundResource(Normal_int);
		 			 
		}	
		else
   	 	{
		  	String Song_Hover = String.format("songh%d", current_song);
			int Hover_int = context.getResources().getIdentifier(Song_Hover, "drawable", context.getPackageName());
				
			Song_btn.setBackgroundResource(Hover_int); 
      	}
	}
	}
    
    
	/**
	 * Turns the tapped view into a track number by comparing its id with songbutton1 to
	 * songbutton7 in turn; a tap on songbutton4 breaks the loop with value 4.
	 */
	public void Song_Click(View v)
	    	{
	      int temp = v.getId();
	      System.out.println("on click%d:"+temp);
	      
	         int value;
	         for(value=1; value <=7; value++)
	         {
			  String btn_name = String.format("songbutton%d", value);
		      int btn_ac = getResources().getIdentifier(btn_name, "id", getPackageName());
		       Song_btn = findViewById(btn_ac);
	       
	            if(Song_btn.getId() == temp) 
		          {
			         System.out.println("Vicky%d:"+value);
			         break;
		           }	    	 
              }    
	      
	    // Picking a song also flips the sub-layout, the same toggle that Side_btn performs.
	    if(SubLayout1Shown)
			SubLayout.setVisibility(View.INVISIBLE);	
		else
			SubLayout.setVisibility(View.VISIBLE);				
		SubLayout1Shown = !SubLayout1Shown;	
	      
	      
	     check_Song(value);
	      
      } 		
	
	@Override
	public void onBackPressed() {
		// Back stops playback and shows a video ad if one is ready, and the ad's finish callback
		// opens StartActivity; with no ad ready it closes this screen at once.
		music_play.stop();
		if(UnityAds.isReady()){
			UnityAds.show(MainActivity.this, "video");
		}
		else
			finish();
		
		
	    
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player that is current when the screen is destroyed.
		music_play.release();
	}
	
/**
 * Pauses and resumes the same MediaPlayer, so playback carries on from where it stopped, and swaps
 * the button image to show the next action.
 */
class Pause_Click implements View.OnClickListener{

		

		@Override
		public void onClick(View v) 
		{
			if(click == 1)
			{
				music_play.pause();
				click = 0;
				Play_btn.setBackgroundResource(R.drawable.play);	
			}
			else
			{
				music_play.start();
				click = 1;
				Play_btn.setBackgroundResource(R.drawable.pause);	
			}
		}	
	}
    

/**
 * Uses INVISIBLE rather than GONE, so the hidden sub-layout still keeps its space in the parent.
 */
class Side_btn implements View.OnClickListener {

	@Override
	public void onClick(View v) 
	{	
			
	    if(SubLayout1Shown)
			SubLayout.setVisibility(View.INVISIBLE);	
		else
			SubLayout.setVisibility(View.VISIBLE);				
		SubLayout1Shown = !SubLayout1Shown;
			
	}	
}

	
    /**
     * The immersive flags are applied again each time the window regains focus, so the system bars
     * hide again after a dialog or the ad.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }


	/**
	 * Only the finish callback acts; errors, readiness and start events are ignored.
	 */
	private class UnityAdsListener implements IUnityAdsListener {

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

		}

		@Override
		public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {

			System.out.println("kayalvizhi");
			// Runs for any FinishState, whether the ad was skipped, completed or failed, and the
			// finish call closes this player screen.
			Intent intent = new Intent(MainActivity.this.getApplicationContext(), StartActivity.class);
			MainActivity.this.startActivity(intent);
			MainActivity.this.finish();
		}

		@Override
		public void onUnityAdsReady(String s) {

		}

		@Override
		public void onUnityAdsStart(String s) {

		}

	}
}
