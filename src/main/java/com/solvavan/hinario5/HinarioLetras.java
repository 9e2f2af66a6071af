/*
 * Shows one hymn with its lyrics, audio, ads and per-hymn toggles; the hymn is chosen by the int
 * extra "numero", which defaults to 1. onCreate sets the layout first so later lookups by id find
 * their views. It then loads the lyrics by reflecting over R.string, restores the saved text size,
 * builds a MediaPlayer from a raw resource and wires the buttons. Favourite and playlist flags are
 * kept in the "Preferences" SharedPreferences under keys built from num, and BotaoFavorito and
 * BotaoPlaylist reread them to set each icon. Pressing back starts an interstitial load and stops
 * the audio.
 */
package com.solvavan.hinario5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import java.lang.reflect.Field;
import java.util.Timer;

public class HinarioLetras extends Activity {

	/**
	 * Ad unit for the interstitial created in bannerGra.
	 */
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Pixel bounds for the text-size buttons: growing stops once a step would reach 80 px and
	 * shrinking once a step would reach 18 px.
	 */
	static final int MAX_FONT_SIZE = 80;

	static final int MIN_FONT_SIZE = 18;

	static final int NONE = 0;

	// Botões
	Button btnWhatsapp;
	Button btnSkype;
	Button btnTwitter;
	Button btnFacebook;
	Button btnLinkedin;

	ImageButton Amais, Amenos;

	/**
	 * Read in onAdLoaded; while false, the interstitial is shown as soon as it finishes loading.
	 */
	private boolean interstitialCanceled = false;

	NativeExpressAdView mAdView;
	VideoController mVideoController;

	private AdView adView;
	private AdView adView2;

	Context mContext;
	Timer waitTimer;
	Intent shareIntent;
	private InterstitialAd interstitial;

	public static final String PREFS_NAME = "Preferences";
	/**
	 * Reassigned from getSharedPreferences at each use, as is editor below.
	 */
	private SharedPreferences settings;
	private SharedPreferences.Editor editor;

	/**
	 * Hymn number from the intent, used to build preference keys, resource names and the extra
	 * passed to the corrections screen.
	 */
	private int num;
	/**
	 * Scratch flag used by both the favourite and the playlist code; each use reloads it from
	 * preferences before reading it.
	 */
	private boolean BOOL;
	/**
	 * Created in onCreate and released in onDestroy.
	 */
	private MediaPlayer sound;

	/**
	 * Creates a new interstitial on each call and requests an ad. The listener shows it only once
	 * it has loaded, so it appears asynchronously, after onBackPressed has already started
	 * finishing the activity.
	 */
	public void bannerGra() {

		interstitial = new InterstitialAd(HinarioLetras.this);

		// Defina o ID da unidade do bloco de anúncio intersticial, criado na AdMob
		interstitial.setAdUnitId(AD_UNIT_ID);

		interstitial.setAdListener(new AdListener() {

			public void onAdLoaded() {
				if (!interstitialCanceled) {
					interstitial.show();
				}
			}

		});
		// Criar solicitação de anúncio
		AdRequest adRequest = new AdRequest.Builder().build();

		// Inicia o carregamento do anúncio intersticial
		interstitial.loadAd(adRequest);

	}

	/**
	 * Sets the favourite icon from the stored flag "hino"+num, which reads false when absent; for
	 * example num 12 reads key "hino12". Also overwrites settings and BOOL as a side effect.
	 */
	public void BotaoFavorito() {

		ImageButton btFavorito = (ImageButton) findViewById(R.id.btFavorito);

		settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		BOOL = settings.getBoolean("hino" + num, false);

		if (BOOL) {

			btFavorito.setImageResource(R.drawable.favorite_ok);

		} else {

			btFavorito.setImageResource(R.drawable.favorite);
		}
	}

	/**
	 * Requests a native express ad for adView1, with any video starting muted.
	 */
	public void bannerNativo() {
		mAdView = (NativeExpressAdView) findViewById(R.id.adView1);

		// Definir as opções de vídeo
		VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
		// Defina as opções de vídeo para a visualização de anúncio

		mAdView.setVideoOptions(videoOptions);
		// Escutador de eventos de ciclo de vida de vídeo

		mVideoController = mAdView.getVideoController();
		mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mVideoController.hasVideoContent()) {
				}
			}
        });

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	/**
	 * True only when there is an active network that is connected or connecting; with no active
	 * network getActiveNetworkInfo gives null and this returns false.
	 */
	public boolean isOnline() {

		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isConnectedOrConnecting());

	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before mudarFonts and bannerNativo, which look up views in this layout.
		setContentView(R.layout.hinario_hinos);

		mudarFonts();

		bannerNativo();

		// AdMob
		// **********************

		AdView adView = (AdView) findViewById(R.id.adView);
		// The emulator and the listed device receive test ads for this banner.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID")
				.build();
		adView.loadAd(adRequest);

		final LinearLayout layoutAdmob = (LinearLayout) findViewById(R.id.llAdmob);
		final LinearLayout llAdmobNativo = (LinearLayout) findViewById(R.id.llAdmobNativo);

		// Connectivity is checked only once here, so if the device is offline at creation both ad
		// containers stay hidden for this screen's life.
		if (!isOnline()) {
			layoutAdmob.setVisibility(View.GONE);
			llAdmobNativo.setVisibility(View.GONE);
		} else {
			layoutAdmob.setVisibility(View.VISIBLE);
			llAdmobNativo.setVisibility(View.VISIBLE);
		}

		// TEXT HINO
		// *********

		int cap = 0;
		final TextView hino01 = (TextView) findViewById(R.id.hino01);

		// A missing extra falls back to hymn 1.
		num = this.getIntent().getIntExtra("numero", 1);

		try {
			// Define the class we would like to inspect
			Class<?> res = R.string.class;
			// Use the getField(String) method of the class.
			Field field;

			// Single-digit numbers are zero-padded: 7 looks up field "hino07", while 12 looks up
			// "hino12".
			if (num < 10) {
				field = res.getField("hino0" + num);
			} else {
				field = res.getField("hino" + num);
			}
			// The R.string fields are static, so the instance argument is null.
			cap = field.getInt(null);

		} catch (Exception e) {
			// On any lookup failure the error is logged and cap keeps its initial 0.
			Log.e("MyTag", "Failure to get drawable id.", e);
		}
		hino01.setText(getString(cap));

		settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// The saved size is in pixels. On the first visit the default is the view's current size,
		// so applying it leaves the text unchanged.
		float txtSize = settings.getFloat("hinosize", hino01.getTextSize());
		Log.e("NumberSize", txtSize + "");
		// Pixel units match what getTextSize returns; passing sp would rescale the stored value.
		hino01.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);

		Log.e("Number", "" + num);

		BotaoFavorito();

		// MP3 CODES
		// *********

		// The raw audio resource name uses a three-digit number, for example 7 gives "h007".
		sound = MediaPlayer.create(HinarioLetras.this, getResources().getIdentifier(String.format("h%03d", num), "raw", getPackageName()));
		// The play and stop buttons share one spot: exactly one of them is visible at a time.
		final ImageButton play_pause = (ImageButton) findViewById(R.id.btn_play);
		final ImageButton botao_stop = (ImageButton) findViewById(R.id.btn_stop);

		botao_stop.setVisibility(View.GONE);

		play_pause.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sound.start();
				play_pause.setVisibility(View.GONE);
				botao_stop.setVisibility(View.VISIBLE);
			}

		});

		botao_stop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Pause keeps the playback position, so the next play press resumes where it
				// stopped.
				sound.pause();
				play_pause.setVisibility(View.VISIBLE);
				botao_stop.setVisibility(View.GONE);
			}

		});

		sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Back at the start, so the next play press plays the hymn again.
				play_pause.setVisibility(View.VISIBLE);
				botao_stop.setVisibility(View.GONE);
				sound.seekTo(0);
			}
		});

		// Copiar
		// **********************

		final ImageButton btCopy = (ImageButton) findViewById(R.id.btn_copy);

		// Copies the trimmed lyrics; blank text copies nothing and shows no toast. Before
		// Honeycomb the older text ClipboardManager is used; later platforms get a plain-text
		// ClipData labelled "Hino Copiado".
		btCopy.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings({ "deprecation", "unused" })
			@SuppressLint("NewApi")
			public void onClick(View view) {

				// gets the string from the TextView
				String text = hino01.getText().toString().trim();

				// makes sure the string is not empty.
				if (text.length() > 0) {
					if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
						android.text.ClipboardManager clipboardMgr = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						clipboardMgr.setText(text);
						Toast.makeText(HinarioLetras.this, "Hino Copiado", Toast.LENGTH_SHORT).show();
					} else {
						android.content.ClipboardManager clipboardMgr = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("Hino Copiado", text);
						clipboardMgr.setPrimaryClip(clip);
						Toast.makeText(HinarioLetras.this, "Hino Copiado", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		// Negativo das Cores
		// **********************

		ImageButton NegativoOK = (ImageButton) findViewById(R.id.btn_negativo_ok);

		// Switches to white text on black and swaps which colour button is visible; the choice is
		// not saved, so a new screen starts with the layout's colours.
		NegativoOK.setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressWarnings("deprecation")
			public void onClick(View v) {

				TextView hino01 = (TextView) findViewById(R.id.hino01);
				hino01.setTextColor(Color.parseColor("#FFFFFF"));
				RelativeLayout rlTudo = (RelativeLayout) findViewById(R.id.rlTudo);
				rlTudo.setBackgroundColor(Color.parseColor("#000000"));

				((ImageButton) findViewById(R.id.btn_negativo_ok)).setVisibility(View.GONE);
				((ImageButton) findViewById(R.id.btn_negativo)).setVisibility(View.VISIBLE);
			}
		});

		ImageButton Negativo = (ImageButton) findViewById(R.id.btn_negativo);

		// Reverse of the inverted mode: black text on white, with the other button shown.
		Negativo.setOnClickListener(new View.OnClickListener() {

			@Override
			@SuppressWarnings("deprecation")
			public void onClick(View v) {

				TextView hino01 = (TextView) findViewById(R.id.hino01);
				hino01.setTextColor(Color.parseColor("#000000"));
				RelativeLayout rlTudo = (RelativeLayout) findViewById(R.id.rlTudo);
				rlTudo.setBackgroundColor(Color.parseColor("#FFFFFF"));

				((ImageButton) findViewById(R.id.btn_negativo_ok)).setVisibility(View.VISIBLE);
				((ImageButton) findViewById(R.id.btn_negativo)).setVisibility(View.GONE);
			}
		});

		// Tamanho do texto
		// **********************

		Amais = (ImageButton) findViewById(R.id.btAMais);

		Amais.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// A 10% step per press. With a scale above 1, the condition accepts a new size
				// strictly between 18 and 80 px, or one at or below 18. For example 20 px becomes
				// 22 px, but 75 px would become 82.5 px, which is rejected, so the size stays.
				float scale = 1.1f;
				float z = hino01.getTextSize();
				z *= scale;

				if (z < MAX_FONT_SIZE && z > MIN_FONT_SIZE || z >= MAX_FONT_SIZE && scale < 1 || z <= MIN_FONT_SIZE && scale > 1) {
					hino01.setTextSize(TypedValue.COMPLEX_UNIT_PX, z);
					settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					editor = settings.edit();
					// Saves the size read back from the view, so the stored value is the one
					// actually applied, in pixels; onCreate restores it.
					editor.putFloat("hinosize", hino01.getTextSize());
					editor.commit();
				}
			}
		});

		Amenos = (ImageButton) findViewById(R.id.btAMenos);

		Amenos.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// A 5% step per press: 19 px becomes 18.05 px and is kept, but 18.9 px would
				// become about 17.96 px and is refused. The clauses that let a size sit past a
				// bound need the opposite scale.
				float scale = 0.95f;
				float z = hino01.getTextSize();
				z *= scale;

				if (z < MAX_FONT_SIZE && z > MIN_FONT_SIZE || z >= MAX_FONT_SIZE && scale < 1 || z <= MIN_FONT_SIZE && scale > 1) {
					hino01.setTextSize(TypedValue.COMPLEX_UNIT_PX, z);
					settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					editor = settings.edit();
					editor.putFloat("hinosize", hino01.getTextSize());
					editor.commit();
				}
			}
		});

		// Adicionar Playlist
		// **********************

		final ImageButton botaoPlaylist = (ImageButton) findViewById(R.id.btPlaylist);

		// Flips the stored "playlist"+num flag, commits it synchronously, then refreshes the icon
		// from preferences.
		botaoPlaylist.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// BOOL is shared with the favourite button, so read the stored playlist state first
				BOOL = settings.getBoolean("playlist" + num, false);
				if (BOOL) {
					BOOL = false;
				} else {
					BOOL = true;
				}
				editor = settings.edit();
				editor.putBoolean("playlist" + num, BOOL);
				editor.commit();
				BotaoPlaylist();
			}
		});

		// Sets the initial playlist icon for this hymn.
		BotaoPlaylist();

		// Correções
		// **********************

		ImageButton btErro = (ImageButton) findViewById(R.id.btErro);

		btErro.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent(HinarioLetras.this, HinarioContato.class);
				// Sends the number as a String extra under "numero", whereas this activity reads
				// that key as an int.
				it.putExtra("numero", String.valueOf(num));
				startActivity(it);
			}
		});

		// Favoritos
		// **********************

		final ImageButton botaoFavorito = (ImageButton) findViewById(R.id.btFavorito);

		// Same toggle pattern as the playlist button, on key "hino"+num.
		botaoFavorito.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// BOOL is shared with the playlist button, so read the stored favourite state first
				BOOL = settings.getBoolean("hino" + num, false);
				if (BOOL) {
					BOOL = false;
				} else {
					BOOL = true;
				}
				editor = settings.edit();
				editor.putBoolean("hino" + num, BOOL);
				editor.commit();
				BotaoFavorito();
			}
		});

	}

	/**
	 * Mirrors BotaoFavorito for key "playlist"+num and the playlist icons; it likewise overwrites
	 * settings and BOOL.
	 */
	public void BotaoPlaylist() {
		ImageButton btPlaylist = (ImageButton) findViewById(R.id.btPlaylist);

		settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		BOOL = settings.getBoolean("playlist" + num, false);

		if (BOOL) {

			btPlaylist.setImageResource(R.drawable.playlist_ok);

		} else {

			btPlaylist.setImageResource(R.drawable.playlist);

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player created in onCreate; it must not be used after this.
		sound.release();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// The interstitial load starts before the activity finishes, and its listener shows the ad
		// when it arrives.
		bannerGra();

		super.onBackPressed();
		// Runs after super.onBackPressed has begun finishing the activity.
		sound.stop();
	}

	/**
	 * Loads the cream.otf asset typeface and applies it to the lyrics view; it must run after
	 * setContentView.
	 */
	public void mudarFonts() {

		TextView it01 = (TextView) findViewById(R.id.hino01);

		Typeface Novait01 = Typeface.createFromAsset(getAssets(), "cream.otf");

		it01.setTypeface(Novait01);
	}

}
