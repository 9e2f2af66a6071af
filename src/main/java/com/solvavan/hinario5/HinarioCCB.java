/*
 * Main menu screen. onCreate inflates the main layout, loads a banner, applies the cream.otf font
 * to eleven buttons, shows any "mensagem" intent extra and subscribes to the "test" messaging
 * topic, then wires each menu button to another screen or action. Two search fields take a number:
 * hymns 1 to 480 open HinarioLetras and choruses 1 to 6 open HinarioLetrasCoros, each with an int
 * "numero" extra. The back key may show an interstitial before closing. The ServiceConnection and
 * OnClickListener callbacks the class implements have empty bodies.
 */
package com.solvavan.hinario5;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.solvavan.hinario5.cifras.X_ListarCifras;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

public class HinarioCCB extends Activity implements ServiceConnection, OnClickListener {
     // Create the preferences
     public static final String PREFS_NAME = "Preferences";
     private SharedPreferences settings;
     private SharedPreferences.Editor editor;
     private AdView adView;
     private int order;
     private int orderP;
     TextView texto;
     
    //FIREBASE
     public FirebaseAnalytics mFirebaseAnalytics;
     private static NotificationManager mNotificationManager;

    /**
     * Same check as the other screens: true only when an active network exists and is connected or
     * connecting.
     */
    public boolean isOnline()
    {
        ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        return connMgr.getActiveNetworkInfo() != null &&
        connMgr.getActiveNetworkInfo().isConnectedOrConnecting();
    }
	/**
	 * Asks AppBrain to maybe show an interstitial tied to this activity, then finishes instead of
	 * calling super, so the screen closes either way.
	 */
	@Override
	public void onBackPressed() {
	
		// Mostra o anuncio interticial
		AppBrain.getAds().maybeShowInterstitial(HinarioCCB.this);
		
		// fecha o activit
		finish();
       
	   }
	//Mensagem recebida e inscrição no tópico FIREBASE
	public void gravarToke()
	{
		// Fills tvToke with the "mensagem" string extra from the launching intent; getStringExtra
		// gives null when that extra is absent.
		TextView eTitulo = (TextView)findViewById(R.id.tvToke);
		eTitulo.setText(getIntent().getStringExtra("mensagem"));
        // Subscribes this install to the "test" topic so messages sent to that topic reach it,
        // then requests the instance id token.
        FirebaseMessaging.getInstance().subscribeToTopic("test");
		FirebaseInstanceId.getInstance().getToken();
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bannerPeq, mudarFonts and gravarToke, since all three find views in the
        // main layout.
        setContentView(R.layout.main);
        //Admob Google
        bannerPeq();      
        //load fontes
        mudarFonts();
        //FIREBASE
		gravarToke();
        
        // Any exception while getting the analytics instance is swallowed, leaving
        // mFirebaseAnalytics null.
        try
        {
        	// Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            
        }catch(Exception e){}
        
       
        
       
      //DOUTRINA
        Button btDOU = (Button)findViewById(R.id.btDOUTRINA);
        // Builds a new dialog on each tap, holding the doctrine text from the pontosdedoutrina
        // string resource.
        btDOU.setOnClickListener(new OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
                 // setup the alert builder
                 AlertDialog alertDialog = new AlertDialog.Builder(HinarioCCB.this).create();

                 // title
                 alertDialog.setTitle("PONTOS DE DOUTRINA");

                 // message
                 alertDialog.setMessage(getString(R.string.pontosdedoutrina));

                 // The FECHAR listener is empty; the dialog still closes because AlertDialog
                 // buttons dismiss it after their listener runs.
                 alertDialog.setButton("FECHAR",new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                     }
                 });

                 alertDialog.show();
        	}
        });
       
        //INDICE GERAL
        Button btINDICE = (Button)findViewById(R.id.btINDICE);
        // Opens the general index; the same explicit Intent plus startActivity pattern serves the
        // playlist, correlation, pontos, cifras, apropriados, favourites and quiz buttons below.
        btINDICE.setOnClickListener(new OnClickListener() {
	        	
        	@Override
        	public void onClick(View v) {
        		Intent it = new Intent(HinarioCCB.this,IndiceGeral.class);
            	startActivity(it);
        	}
        });
        
     //PLAYLIST
        Button btPLAYLIST = (Button)findViewById(R.id.btPLAYLIST);
        btPLAYLIST.setOnClickListener(new OnClickListener() {
	        	
        	@Override
        	public void onClick(View v) {
        		Intent it = new Intent(HinarioCCB.this,HinarioPlaylist.class);
            	startActivity(it);
        	}
        });
        
        
       //Acionar CORRELAÇÂO
        Button btCORREL = (Button)findViewById(R.id.btCORRELACAO);
        btCORREL.setOnClickListener(new OnClickListener() {
	        	
        	@Override
        	public void onClick(View v) {
        		Intent it = new Intent(HinarioCCB.this,HinarioCorrelacao.class);
            	startActivity(it);
        	}
        });
        
        //Acionar Pontos
        Button btPONTOS = (Button)findViewById(R.id.btPONTOS);
        btPONTOS.setOnClickListener(new OnClickListener() {
	        	
        	@Override
        	public void onClick(View v) {
        		Intent it = new Intent(HinarioCCB.this,Pontos_de_Ens_Dou.class);
            	startActivity(it);
        	}
        });
						
		// Cifras
        Button btCIFRAS = (Button) findViewById(R.id.btCIFRAS);
		btCIFRAS.setOnClickListener(new OnClickListener() {
 
			@Override
			public void onClick(View v) {
				// X_ListarCifras comes from the cifras subpackage, unlike the other targets, which
				// sit in this package.
				Intent it = new Intent(HinarioCCB.this, X_ListarCifras.class);
				startActivity(it);
			}
 
		});
	
 
        //Acionar Hinario apropriado CCB
        Button botao_btAPROPRIADOS = (Button)findViewById(R.id.btHA);
        botao_btAPROPRIADOS.setOnClickListener(new OnClickListener() {
	        	
        	@Override
        	public void onClick(View v) {
        		Intent it = new Intent(HinarioCCB.this,HinarioApropriados.class);
            	startActivity(it);
        	}
        });
       
       
 
      //FAVORITOS
        Button btFAVORITO = (Button)findViewById(R.id.btFAVORITO);
        btFAVORITO.setOnClickListener(new OnClickListener() {
         	
     		@Override
     		public void onClick(View v) {
     	 		Intent it = new Intent(HinarioCCB.this,HinarioFavoritos.class);
         		startActivity(it);
     		}
 		});
 		
 		// Loja
        Button bntLOJA = (Button)findViewById(R.id.btLOJA);
        // Delegates to Zap, which shares a store link rather than opening a screen of this app.
        bntLOJA.setOnClickListener(new OnClickListener() {
         	
     		@Override
     		public void onClick(View v) {
     			Zap();
     		}
 		});
      
 		// Quiz...
        Button btQUIZ = (Button)findViewById(R.id.btQUIZ);
        // The quiz opens the same way as the other menu entries, with nothing passed in the
        // Intent.
        btQUIZ.setOnClickListener(new OnClickListener() {
         	
     		@Override
     		public void onClick(View v) {
        		Intent it = new Intent(HinarioCCB.this,HinarioQuiz.class);
            	startActivity(it);
   
     		}
 		});
      
        //Action with BUSCAR
        EditText edbuscar = (EditText)findViewById(R.id.editTextBuscar);
        // This is the chorus field, read again below as buscarC; the hymn search clears it after a
        // launch.
        EditText edbuscarC = (EditText)findViewById(R.id.editTextBuscarC);
   		Button btBuscar = (Button)findViewById(R.id.btBuscar);
    
   		Button button = (Button)findViewById(R.id.btBuscarC);
   		
   		btBuscar.setOnClickListener(new OnClickListener() {
   			
			@Override
			public void onClick(View v) {
				// An empty field shows a toast and opens nothing. Numbers above 480, and zero,
				// give "Hino Inexistente", as does any number of ten digits or more, which an int may not hold.
				if(edbuscar.getText().toString().equals(""))
				{
					Toast.makeText(HinarioCCB.this, "Campo de Vázio", Toast.LENGTH_LONG).show();
				} 
				else if(edbuscar.length()<10 && Integer.parseInt(edbuscar.getText().toString())<=480 && Integer.parseInt(edbuscar.getText().toString())!=0)
				{
					Intent it = new Intent(HinarioCCB.this,HinarioLetras.class);					
			        	
			        int numero = Integer.parseInt(edbuscar.getText().toString());
			        
					it.putExtra("numero", numero);
				    startActivity(it);
				    // Both search fields are cleared after a launch so they are empty when the
				    // user comes back.
				    edbuscar.setText("");
				    edbuscarC.setText("");
				} else
				{
					Toast.makeText(HinarioCCB.this, "Hino Inexistente", Toast.LENGTH_LONG).show();
				}
			}
		});
        
   		//Action with BUSCAR Coro
        final EditText buscarC = (EditText)findViewById(R.id.editTextBuscarC);
   		Button btBuscarC = (Button)findViewById(R.id.btBuscarC);
   		
   		btBuscarC.setOnClickListener(new OnClickListener() {
   			
			@Override
			public void onClick(View v) {
				if(buscarC.getText().toString().equals(""))
				{
					Toast.makeText(HinarioCCB.this, "Campo de Vázio", Toast.LENGTH_LONG).show();
				} 
				else if(buscarC.length()<10 && Integer.parseInt(buscarC.getText().toString())<=6 && Integer.parseInt(buscarC.getText().toString())!=0)
				{
					Intent it = new Intent(HinarioCCB.this,HinarioLetrasCoros.class);					
			        	
			        int numero = Integer.parseInt(buscarC.getText().toString());
			        
					it.putExtra("numero", numero);
				    startActivity(it);
				    // Clears the hymn field too, through the edbuscar reference captured from
				    // onCreate.
				    edbuscar.setText("");
				    buscarC.setText("");
				} else
				{
					Toast.makeText(HinarioCCB.this, "Corro Inexistente", Toast.LENGTH_LONG).show();
				}
			}
		});
        

   				
    }
//Inicio Funções
    
	//WHATSAPP
	public void Zap()
	{
		PackageManager pacman = getPackageManager();
		try {
			// Checks for the com.whatsapp package first; if it is absent, getPackageInfo throws
			// and the catch shows a toast instead of launching.
			pacman.getPackageInfo("com.whatsapp",PackageManager.GET_META_DATA);
			 
			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");
			//Intent de compartilhar o hinario
			String text = "Baixe o Melhor Hinário 5 da CCB: "+ getString(R.string.linkLOJA);
			
			// setPackage restricts the share intent to that one app, so no chooser appears and the
			// text goes straight to it.
			waIntent.setPackage("com.whatsapp");
			
			// The body is the fixed prefix followed by the linkLOJA string resource.
			waIntent.putExtra(Intent.EXTRA_TEXT, text);
			startActivity(waIntent);
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(this, "Please install WhatsApp", 
			Toast.LENGTH_SHORT).show();
		}
	}
	
//Load para o admob
public void bannerPeq()
{
	// Called from onCreate, so AppBrain is initialised before any back press reaches
	// maybeShowInterstitial.
	AppBrain.init(this);
	
	// Look up the AdView as a resource and load a request.
	AdView adView = (AdView) this.findViewById(R.id.adView);
	// The emulator and one named device get test ads; every other device gets live ads.
	AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("TEST_DEVICE_ID")
	    .build();
	// The request loads into the adView placed in the main layout.
	adView.loadAd(adRequest);
}

	/**
	 * These three callbacks have empty bodies, so taps routed to the activity itself and service
	 * bind or unbind events do nothing.
	 */
	@Override
	public void onClick(View v) {
		
	}
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		
	}
	@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	
	//FONTES	
	public void mudarFonts()
	{
		//Pontos de Doutrina
		Button it01 = (Button)findViewById(R.id.btDOUTRINA);
		// Each of the eleven buttons, the two search buttons included, gets its own Typeface built
		// from the cream.otf asset.
		Typeface Novait01 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it01.setTypeface(Novait01);
		//Indice geral
		Button it02 = (Button)findViewById(R.id.btINDICE);
		Typeface Novait02 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it02.setTypeface(Novait02);
		//Correlacao
		Button it03 = (Button)findViewById(R.id.btCORRELACAO);
		Typeface Novait03 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it03.setTypeface(Novait03);
		//Pontos
		Button it04 = (Button)findViewById(R.id.btPONTOS);
		Typeface Novait04 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it04.setTypeface(Novait04);
		//Hinario Apropriado
		Button it05 = (Button)findViewById(R.id.btHA);
		Typeface Novait05 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it05.setTypeface(Novait05);
		//Hinos Favoritos
		Button it06 = (Button)findViewById(R.id.btFAVORITO);
		Typeface Novait06 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it06.setTypeface(Novait06);
		//Quiz
		Button it07 = (Button)findViewById(R.id.btQUIZ);
		Typeface Novait07 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it07.setTypeface(Novait07);
		//Botão buscar hino
		Button it08 = (Button)findViewById(R.id.btBuscar);
		Typeface Novait08 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it08.setTypeface(Novait08);
		//Botão buscar coros
		Button it09 = (Button)findViewById(R.id.btBuscarC);
		Typeface Novait09 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it09.setTypeface(Novait09);
		//PLAYLIST
		Button it10 = (Button)findViewById(R.id.btPLAYLIST);
		Typeface Novait10 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it10.setTypeface(Novait10);
		//Cifras
		Button it11 = (Button)findViewById(R.id.btCIFRAS);
		Typeface Novait11 = Typeface.createFromAsset(getAssets(), "cream.otf");
		it11.setTypeface(Novait11);
	}
}
