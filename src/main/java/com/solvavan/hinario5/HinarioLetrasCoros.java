/*
 * Shows one chorus with its lyrics, audio, banner and native ads, copy and colour inversion; the
 * chorus is chosen by the int extra "numero", default 1. Text sizing works as on the hymn screen,
 * but there are no favourites, no playlist and no saved text size. Resource names are built from
 * the number: the lyrics string name is zero-padded to two digits, while the raw audio name is
 * not. Playback stops and the activity finishes itself on pause and on back, so leaving the screen
 * ends it.
 */
package com.solvavan.hinario5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

public class HinarioLetrasCoros extends Activity {
	static final int NONE = 0;
	static final int ZOOM = 1;
	int mode = NONE;
	ImageButton Amais, Amenos;
	private AdView adView;
	NativeExpressAdView mAdView;
	VideoController mVideoController;

	// Mp3
	private MediaPlayer sound;

	private int ty;
	private String title;

	// Play and Pause Button
	private ImageButton btnPlay, btnPause;
	/**
	 * onCreate declares a local of the same name, and the listeners there use that local rather
	 * than this field.
	 */
	TextView coro01;

	ImageButton btnShowProgress;

	ZoomControls controls;

	/**
	 * True only when an active network exists and is connected or connecting.
	 */
	public boolean isOnline() {

		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isConnectedOrConnecting());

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

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set before mudarFonts and bannerNativo look up views in it.
		setContentView(R.layout.hinario_hinos_coros);

		mudarFonts();

		bannerNativo();

		// AdMob
		// **********************

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID")
				.build();
		adView.loadAd(adRequest);

		final LinearLayout layoutAdmob = (LinearLayout) findViewById(R.id.llAdmob);
		final LinearLayout llAdmobNativo = (LinearLayout) findViewById(R.id.llAdmobNativo);

		// Checked once at creation; offline hides both ad containers for this screen's life.
		if (!isOnline()) {
			layoutAdmob.setVisibility(View.GONE);
			llAdmobNativo.setVisibility(View.GONE);
		} else {
			layoutAdmob.setVisibility(View.VISIBLE);
			llAdmobNativo.setVisibility(View.VISIBLE);
		}

		// TEXT HINO
		// *********

		final TextView coro01 = (TextView) findViewById(R.id.coro01);

		// The text resource name pads the chorus number to two digits, for example 1 gives "coro01".
		coro01.setText(getResources().getIdentifier(String.format("coro%02d", this.getIntent().getIntExtra("numero", 1)), "string", getPackageName()));

		// MP3 CODES
		// *********

		// The raw audio resource name is "coro" and the chorus number, for example "coro1".
		sound = MediaPlayer.create(HinarioLetrasCoros.this, getResources().getIdentifier("coro" + this.getIntent().getIntExtra("numero", 1), "raw", getPackageName()));
		final ImageButton play_pause = (ImageButton) findViewById(R.id.btn_play);
		final ImageButton botao_stop = (ImageButton) findViewById(R.id.btn_stop);

		// Only the play button shows at start.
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
				// Pause keeps the position, so the next play press resumes from it.
				sound.pause();
				play_pause.setVisibility(View.VISIBLE);
				botao_stop.setVisibility(View.GONE);
			}

		});

		sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Back at the start, so the next play press plays the chorus again.
				play_pause.setVisibility(View.VISIBLE);
				botao_stop.setVisibility(View.GONE);
				sound.seekTo(0);
			}
		});

		// Copiar
		// **********************

		final ImageButton btCopy = (ImageButton) findViewById(R.id.btCopy);

		// Copies the trimmed chorus text; blank text does nothing. Before Honeycomb the older text
		// clipboard API is used, later a plain-text ClipData labelled "Coro Copiado".
		btCopy.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings({ "deprecation" })
			@SuppressLint("NewApi")
			public void onClick(View view) {

				// gets the string from the TextView
				String text = coro01.getText().toString().trim();

				// makes sure the string is not empty.
				if (text.length() > 0) {
					if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
						android.text.ClipboardManager clipboardMgr = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						clipboardMgr.setText(text);
						Toast.makeText(HinarioLetrasCoros.this, "Coro Copiado", Toast.LENGTH_SHORT).show();
					} else {
						android.content.ClipboardManager clipboardMgr = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("Coro Copiado", text);
						clipboardMgr.setPrimaryClip(clip);
						Toast.makeText(HinarioLetrasCoros.this, "Coro Copiado", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		// Negativo das Cores
		// **********************

		ImageButton NegativoOK = (ImageButton) findViewById(R.id.btNegativoOK);

		NegativoOK.setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressWarnings("deprecation")
			public void onClick(View v) {

				// The colour mode is not stored.
				TextView coro01 = (TextView) findViewById(R.id.coro01);
				coro01.setTextColor(Color.parseColor("#FFFFFF"));
				RelativeLayout rlTudo = (RelativeLayout) findViewById(R.id.rlTudo);
				rlTudo.setBackgroundColor(Color.parseColor("#000000"));

				((ImageButton) findViewById(R.id.btNegativoOK)).setVisibility(View.GONE);
				((ImageButton) findViewById(R.id.btNegativo)).setVisibility(View.VISIBLE);
			}
		});

		ImageButton Negativo = (ImageButton) findViewById(R.id.btNegativo);

		// Reverse of the inverted mode: black text on white, with the other button shown.
		Negativo.setOnClickListener(new View.OnClickListener() {

			@Override
			@SuppressWarnings("deprecation")
			public void onClick(View v) {

				TextView coro01 = (TextView) findViewById(R.id.coro01);
				coro01.setTextColor(Color.parseColor("#000000"));
				RelativeLayout rlTudo = (RelativeLayout) findViewById(R.id.rlTudo);
				rlTudo.setBackgroundColor(Color.parseColor("#FFFFFF"));

				((ImageButton) findViewById(R.id.btNegativoOK)).setVisibility(View.VISIBLE);
				((ImageButton) findViewById(R.id.btNegativo)).setVisibility(View.GONE);
			}
		});

		// Tamanho do texto
		// **********************

		Amais = (ImageButton) findViewById(R.id.btAMais);

		Amais.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Same bounds rule as the hymn screen, but the new size lives only in the view.
				// For example 20 px becomes 22 px, while 75 px would become 82.5 px and is
				// refused.
				float scale = 1.1f;
				float z = coro01.getTextSize();
				z *= scale;

				if (z < MAX_FONT_SIZE && z > MIN_FONT_SIZE || z >= MAX_FONT_SIZE && scale < 1 || z <= MIN_FONT_SIZE && scale > 1) {
					coro01.setTextSize(TypedValue.COMPLEX_UNIT_PX, z);
				}
			}
		});

		Amenos = (ImageButton) findViewById(R.id.btAMenos);

		Amenos.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// 5% smaller per press; 18.9 px would become about 17.96 px, which is at or below
				// the lower bound, so the size stays.
				float scale = 0.95f;
				float z = coro01.getTextSize();
				z *= scale;

				if (z < MAX_FONT_SIZE && z > MIN_FONT_SIZE || z >= MAX_FONT_SIZE && scale < 1 || z <= MIN_FONT_SIZE && scale > 1) {
					coro01.setTextSize(TypedValue.COMPLEX_UNIT_PX, z);
				}
			}
		});

		// Correções
		// **********************

		ImageButton btErro = (ImageButton) findViewById(R.id.btErro);

		btErro.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent(HinarioLetrasCoros.this, HinarioContato.class);
				// Rereads the int extra and sends it on as a String under the same key.
				it.putExtra("numero", String.valueOf(HinarioLetrasCoros.this.getIntent().getIntExtra("numero", 1)));
				startActivity(it);
			}
		});

	}

	public void onClick(View v) {

	}

	/**
	 * Stops and releases the player created in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		sound.stop();
		sound.release();
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		sound.stop();
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back stops playback and finishes the activity.
		super.onBackPressed();
		sound.stop();
		finish();
	}

	/**
	 * Applies the cream.otf asset typeface to the chorus view; it must run after setContentView.
	 */
	public void mudarFonts() {

		TextView it01 = (TextView) findViewById(R.id.coro01);

		Typeface Novait01 = Typeface.createFromAsset(getAssets(), "cream.otf");

		it01.setTypeface(Novait01);

	}

	/**
	 * Pixel bounds for the size buttons; as static constants they are visible throughout the class
	 * even though declared last.
	 */
	static final int MAX_FONT_SIZE = 80;

	static final int MIN_FONT_SIZE = 18;

}
