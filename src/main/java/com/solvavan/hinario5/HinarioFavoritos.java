/*
 * Lists favourite hymns. onCreate sets the title font and the ad container visibility, then walks
 * hymn numbers 1 to 480 and keeps those whose "hino"+number preference is true. For each it finds
 * the matching R.string field by reflection, keeps that text's first line in strings and the
 * number in numeros, and hands strings to MyArrayAdapter. Tapping a row opens HinarioLetras for
 * the stored number and closes this screen.
 */
package com.solvavan.hinario5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.Scanner;
import java.util.Vector;

public class HinarioFavoritos extends Activity{
	 private Vector<String> strings = new Vector<String>();
	 private Vector numeros = new Vector();
     // Create the preferences
     public static final String PREFS_NAME = "Preferences";
     private SharedPreferences settings;
     
     private AdView adView;
   
    /**
     * True only with an active network that is connected or connecting; it decides the ad
     * container's visibility below.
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
	        setContentView(R.layout.hinario_favoritos);
	        //load fontes
	        mudarFonts();
	        final LinearLayout layoutAdmob = (LinearLayout) findViewById(R.id.llAdmob);
	 		if(!isOnline())
	 		{
	 			layoutAdmob.setVisibility(View.GONE);
	 		}
	 		else
	 		{
	 			layoutAdmob.setVisibility(View.VISIBLE);
	 		}

	       
	        for(int i=1;i<=480;i++) 
	        {
	              // Preference keys carry no zero padding: hymn 7 reads "hino7" with default
	              // false, so unmarked hymns are skipped.
	              settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	              boolean BOOL = settings.getBoolean("hino"+( i ),false);
	              if(BOOL == true){
	                     
	                     int cap = 0;
	                     try {
	                            Class res = R.string.class;
	                            Field field;
	                            // Resource names are padded to two digits: i = 7 looks up field
	                            // "hino07", i = 42 looks up "hino42".
	                            if ((i)<10)
	                            {
	                                   field = res.getField("hino0"+(i));
	                            } else
	                            {
	                                   field = res.getField("hino"+(i));
	                            }
	                            // The field is static, so getInt takes null and returns the
	                            // resource id later passed to getString.
	                            cap = field.getInt(null);
	                     }
	                     catch (Exception e) {
	                            // Any reflection failure is logged and cap keeps its initial 0.
	                            Log.e("MyTag", "Failure to get drawable id.", e);
	                     }
	                     strings.add(primeiraLinha(cap));
	                     // strings and numeros grow together, so a list position gives the hymn
	                     // number stored at the same index.
	                     numeros.add(i);
	              }
	        }
	
	        ListView listView = (ListView) findViewById(R.id.listView1 );
	        // strings is complete at this point; the adapter shows one row per favourite in the
	        // order found, lowest number first.
	        MyArrayAdapter adapter = new MyArrayAdapter( this , strings );
	        listView.setAdapter(adapter);
	        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	              @Override
	              public void onItemClick(AdapterView<?> parent, final View view,
	                          int position, long id) {
	                   
	                   // The position indexes numeros, which runs parallel to the adapter's
	                   // strings. This screen finishes afterwards, so the list is rebuilt on the
	                   // next visit.
	                   Intent it = new Intent(HinarioFavoritos.this,HinarioLetras.class);
                    
	                   //Número do hino favorito escolhido
	                   it.putExtra("numero", Integer.parseInt(numeros.get(position).toString()));
	                 startActivity(it);
	                 // finish takes this screen off the back stack, so Back from the lyrics does
	                 // not return to the list.
	                 HinarioFavoritos.this.finish();
	              }
	        });
	  bannerPeq();      
	     }

	     /**
	      * Takes a string resource id and returns its text up to the first line break, or the
	      * whole text if it has none.
	      */
	     private String primeiraLinha(int string) {
	            Scanner sc = new Scanner(getString(string));
	            sc.hasNextLine();
	             String str = sc.nextLine();
	           
	            return str;
	     }
	     
	    
	//Load Admob
	public void bannerPeq()
	{
		// Initialises AppBrain, then loads the banner request into the layout's adView whether or
		// not the container is visible.
		AppBrain.init(this);
		
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		    .addTestDevice("TEST_DEVICE_ID")
		    .build();
		adView.loadAd(adRequest);
	}
	
	//Font Load
	public void mudarFonts()
	{
		// Only the title view gets the cream.otf font; the list rows are not touched here.
		TextView it01 = (TextView)findViewById(R.id.textView1);
		Typeface Novait01 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it01.setTypeface(Novait01);	
	}
	
}
