/*
 * Shows a fixed text screen: onCreate inflates its layout, sets the cream.otf asset font on nine
 * text views, hides or shows the ad container by connectivity, then loads a banner. The font and
 * ad helpers look their views up by id, so they must run after setContentView.
 */
package com.solvavan.hinario5;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Vector;

public class HinarioApropriados extends Activity {
	 private Vector<String> strings = new Vector<String>();
	 private Vector numeros = new Vector();
     // Create the preferences
     public static final String PREFS_NAME = "Preferences";
     private SharedPreferences settings;
     
     private AdView adView;
   
    /**
     * True only when an active network exists and reports connected or connecting; with no active
     * network the first test short-circuits and the second lookup is skipped.
     */
    public boolean isOnline()
    {
    	
        ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        return connMgr.getActiveNetworkInfo() != null &&
        connMgr.getActiveNetworkInfo().isConnectedOrConnecting();
    }
	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.hinario_apropriados);
	        //load fontes
	        mudarFonts();
	        final LinearLayout layoutAdmob = (LinearLayout) findViewById(R.id.llAdmob);
	 		// Offline, the ad container is set to GONE so it takes no space in the layout; online
	 		// it is made visible.
	 		if(!isOnline())
	 		{
	 			layoutAdmob.setVisibility(View.GONE);
	 		}
	 		else
	 		{
	 			layoutAdmob.setVisibility(View.VISIBLE);
	 		}
	 		// The banner is requested in either branch; only the container's visibility depends on
	 		// the network check.
	 		bannerPeq();
	            
	    }
	public void bannerPeq()
	{
		// Initialises AppBrain before the Google Mobile Ads banner request is built.
		AppBrain.init(this);
		
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		// The emulator and one named device are registered as test devices, so requests from them
		// are served test ads.
		AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		    .addTestDevice("TEST_DEVICE_ID")
		    .build();
		adView.loadAd(adRequest);
	}
	
	public void mudarFonts()
	{
		
		// Each of the nine views gets its own Typeface, freshly built from the same cream.otf
		// asset.
		TextView it01 = (TextView)findViewById(R.id.tituloApropriados);
		Typeface Novait01 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it01.setTypeface(Novait01);
		
		TextView it02 = (TextView)findViewById(R.id.tituloAbertura);
		Typeface Novait02 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it02.setTypeface(Novait02);
		
		TextView it03 = (TextView)findViewById(R.id.Abertura);
		Typeface Novait03 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it03.setTypeface(Novait03);
		
		TextView it04 = (TextView)findViewById(R.id.tituloOracao);
		Typeface Novait04 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it04.setTypeface(Novait04);
		
		TextView it05 = (TextView)findViewById(R.id.Oracao);
		Typeface Novait05 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it05.setTypeface(Novait05);
		
		TextView it06 = (TextView)findViewById(R.id.tituloPalavra);
		Typeface Novait06 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it06.setTypeface(Novait06);
		
		TextView it07 = (TextView)findViewById(R.id.Palavra);
		Typeface Novait07 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it07.setTypeface(Novait07);
		
		TextView it08 = (TextView)findViewById(R.id.tituloEncerramento);
		Typeface Novait08 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it08.setTypeface(Novait08);
		
		TextView it09 = (TextView)findViewById(R.id.Encerramento);
		Typeface Novait09 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it09.setTypeface(Novait09);
	}
}
