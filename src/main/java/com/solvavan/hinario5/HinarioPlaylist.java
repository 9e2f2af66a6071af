/*
 * Builds, on creation, a list of the hymns whose "playlist" preference flag is set, showing each
 * by the first line of its text, and plays their audio one after another. onCreate fills strings
 * and numeros; tapping a row opens HinarioLetras for that hymn, while the play and stop buttons
 * drive soundPlaylist. onCompletion releases the finished player and calls soundPlaylist again, so
 * songindex and player form the shared playback state. After the last track, playback stops and
 * songindex returns to 0.
 */
package com.solvavan.hinario5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.Scanner;
import java.util.Vector;

/**
 * Lists the hymns marked in preferences and plays them in order. strings and numeros run in
 * parallel: position k holds the title and the number of the same hymn.
 */
public class HinarioPlaylist extends Activity implements
		MediaPlayer.OnCompletionListener {

	/**
	 * Position in strings and numeros of the track being played or next to play.
	 */
	private int songindex;
	private Vector<String> strings = new Vector<String>();
	/**
	 * Raw Vector of boxed hymn numbers; entries must stay Integer for the %03d format in
	 * soundPlaylist.
	 */
	private Vector numeros = new Vector();
	private SharedPreferences settings;
	private AdView adView;
	public static final String PREFS_NAME = "Preferences";
	/**
	 * Null whenever no track is loaded; soundPlaylist creates one only then, so a paused player is
	 * resumed rather than rebuilt.
	 */
	private MediaPlayer player;
	private Vector<Integer> list;
	private ListView listView;

	/**
	 * True only when an active network exists and is connected or connecting; used to hide the ad
	 * strip offline.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.hinario_playlist);

		final LinearLayout layoutAdmob = (LinearLayout) findViewById(R.id.llAdmob);
		if (!isOnline()) {
			layoutAdmob.setVisibility(View.GONE);
		} else {
			layoutAdmob.setVisibility(View.VISIBLE);
		}

		// monta a lista de hinos selecionados
		Log.e("PlayList", "audio ");
		// Hymns are checked from 1 to 480 in order, so rows stay sorted by hymn number and numeros
		// index k matches row k.
		for (int i = 1; i <= 480; i++) {
			settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			boolean sel = settings.getBoolean("playlist" + i, false);
			if (sel) {
				int stringId = 0;
				Log.e("PlayList", "audio " + stringId);
				try {
					Field f;
					// Names pad numbers below 10 to two digits: 7 gives "hino07", 12 gives
					// "hino12", 250 gives "hino250".
					if (i<10) {			
						f = R.string.class.getField("hino0" + i);
					} else {
						f = R.string.class.getField("hino" + i);
					}
					stringId = f.getInt(null);
				} catch (Exception e) {
					Log.e("MyTag", "Failure to get drawable id.", e);
				}
				
				strings.add(primeiraLinha(stringId));
				numeros.add(i);
			}
		}

		Log.e("PlayList", "audio " + strings.size());
		listView = (ListView) findViewById(R.id.listView1);
		
		MyArrayAdapter adapter = new MyArrayAdapter(this, strings);
		listView.setAdapter(adapter);
		
		AdapterView.OnItemClickListener mMessageClickedHandler = new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				Intent it = new Intent(HinarioPlaylist.this, HinarioLetras.class);
				// Row position maps straight to numeros because both vectors were filled in the
				// same step.
				it.putExtra("numero", Integer.parseInt(numeros.get(position)
						.toString()));
				startActivity(it);
				finish();

			}

		};
		listView.setOnItemClickListener(mMessageClickedHandler);
		listView.setAdapter(adapter);
		bannerPeq();
		// Botoes Play Stop
		final ImageButton play_pause = (ImageButton) findViewById(R.id.btn_play);
		final ImageButton botao_stop = (ImageButton) findViewById(R.id.btn_stop);
		botao_stop.setVisibility(View.GONE);
		play_pause.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With no hymn marked there is nothing to play.
				if (numeros.isEmpty()) {
					return;
				}
				// Starts or resumes at songindex; the buttons swap so that stop shows only while
				// something plays.
				soundPlaylist();
				play_pause.setVisibility(View.GONE);
				botao_stop.setVisibility(View.VISIBLE);
			}
		});

		botao_stop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Pause keeps the player and songindex, so the next play press continues the same
				// track.
				player.pause();
				play_pause.setVisibility(View.VISIBLE);
				botao_stop.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Returns only the first line of the hymn text, used as row title and playback toast.
	 */
	private String primeiraLinha(int idS) {
		Scanner sc = new Scanner(getString(idS));
		// numero sequencial do hino
		sc.hasNextLine();
		String nomeH = sc.nextLine();
		return nomeH;
	}

	public void bannerPeq() {
		AppBrain.init(this);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
	}

	// LISTENER callback para proxima musica no fim da anterior
	public void onCompletion(MediaPlayer mp) {
		player.stop();
		player.release();
		player = null;
		Log.e("PlayList", "Fim do audio");
		// proxima faixa
		songindex = songindex + 1;
		// With 3 marked hymns, finishing index 2 makes songindex 3, equal to the size, which ends
		// the run.
		if (songindex == numeros.size()) {
			// volta ao inicio para permitir tocar a lista de novo
			songindex = 0;

			final ImageButton play_pause = (ImageButton) findViewById(R.id.btn_play);
			final ImageButton botao_stop = (ImageButton) findViewById(R.id.btn_stop);

			play_pause.setVisibility(View.VISIBLE);
			botao_stop.setVisibility(View.GONE);
		} else {
			// player is null here, so soundPlaylist builds a new one for the next hymn.
			soundPlaylist();
		}
	}

	private void soundPlaylist() {

		// Hymn 7 resolves to the raw name "h007" and hymn 125 to "h125".
		if (player == null) {
			// id do audio obtido pelo nome, com o numero do hino em tres digitos
			player = MediaPlayer.create(this, getResources().getIdentifier(
					String.format("h%03d", numeros.get(songindex)), "raw", getPackageName()));
			listView.setSelection(songindex);
		}

		Toast.makeText(this, strings.get(songindex), Toast.LENGTH_LONG)
				.show();
		player.start();
		// onCompletion, set here on each call, is what chains to the next track.
		player.setOnCompletionListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (player != null) {
			player.release();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void onBackPressed() {
		super.onBackPressed();
		// Stops only a playing track; releasing is left to onDestroy.
		if (player != null) {
			if (player.isPlaying())
				player.stop();
		}
		finish();

	}

}
