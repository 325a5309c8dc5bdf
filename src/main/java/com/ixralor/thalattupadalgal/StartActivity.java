/*
 * Runs the start screen, which checks the network on creation and warns with a dialog when
 * offline. It loads a banner ad and wires three buttons that each open another screen on top of
 * this one. onsongs opens the MainActivity player only while a connection is up; otherwise it
 * shows the offline dialog again. Back opens ExitActivity instead of closing the app directly.
 */
package com.ixralor.thalattupadalgal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends Activity {
	Button play,fb,twi,more;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		Check_Online();   
		
		
		AdView adView = findViewById(R.id.adView);	        
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		play = findViewById(R.id.button1);	
		fb = findViewById(R.id.button2);
		twi = findViewById(R.id.button3);
		more = findViewById(R.id.button4);
		
		// None of these handlers calls finish, so going back from the opened screen returns here.
		fb.setOnClickListener(new View.OnClickListener() 
		{
		    public void onClick(View v) {
		    	 Intent intent = new Intent(StartActivity.this.getApplicationContext(), fb.class);
		         StartActivity.this.startActivity(intent);
		    }
		});	
		
		twi.setOnClickListener(new View.OnClickListener() 
		{
		  public void onClick(View v) 
		  {
		     Intent intent = new Intent(StartActivity.this.getApplicationContext(), twitter.class);
		     StartActivity.this.startActivity(intent);
		  }
		});	
		
		more.setOnClickListener(new View.OnClickListener() 
		{
		  public void onClick(View v) 
			{
			    Intent intent = new Intent(StartActivity.this.getApplicationContext(), Moreapps.class);
			    StartActivity.this.startActivity(intent);
			}
		});	
		
		
	
         }

/**
 * A new player screen starts only when the check passes, so the offline path never leaves this
 * screen.
 */
public void onsongs(View v) 
	{
	if(checkInternetConnection()== true)
	{
		System.out.println("Start  Present");
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent); 
	}
	else
	{
		System.out.println("start not  Present");
		Check_Online();
		
	}
	
	
	}

/**
 * Online means an active network exists that is both available and connected; a null active
 * network counts as offline.
 */
private boolean checkInternetConnection() 
{
	    ConnectivityManager conMgr =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

	    if(conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && 
	    conMgr.getActiveNetworkInfo().isConnected())
	    {
	    	System.out.println("Internet Connection  Present");
	    	
		return true;
      }
	    else
	    {
	    	System.out.println("Internet Connection Not Present");
	    	return false;
	    }  
}

/**
 * Does nothing when online; offline it shows a dialog whose "Try again" button has no listener, so
 * it only dismisses and the user must tap again to recheck.
 */
public void Check_Online()
{
	if (checkInternetConnection() == false){
        // No Internet connection.
        System.out.println(" Not Present");
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Connection Error")
                .setMessage("Check your internet Connection and try again.")
                .setPositiveButton("Try again", null)
                .show();
		
	 }
}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // These are the same flags as in MainActivity, hiding both bars with sticky immersive
            // mode whenever focus returns.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }


    @Override
    public void onBackPressed() {
        // This screen stays in the back stack under ExitActivity because finish is never called
        // here.
        Intent i = new Intent(this, ExitActivity.class);
        startActivity(i);
    }

	
}
