/*
 * Runs a listening quiz: each round picks a random hymn not drawn before, plays its audio and
 * offers five radio options, one naming that hymn. montarLayout rebuilds the screen and round
 * state, montaQuestao spreads the five candidates over the buttons and records the correct one in
 * n, and onClick scores the first pick. jogada is true until an answer is given, and btProximo
 * starts a new round only once it is false. The counters certou and erro and the list of drawn
 * hymns persist across rounds for the life of the activity.
 */
package com.solvavan.hinario5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.Scanner;
import java.util.Vector;

public class HinarioQuiz extends Activity implements View.OnClickListener {

	Button btProximo;
	Button btSair;
	TextView txtPlacarA;
	TextView txtPlacarE;
	private String statsFormat;
	/**
	 * Every hymn number drawn so far; created once in onCreate, so repeats are refused across all
	 * rounds.
	 */
	private Vector lista;
	private int certou = 0;
	private int erro = 0;
	/**
	 * The five candidate numbers of the current round, correct hymn at index 0.
	 */
	private Vector list;
	private int number;
	/**
	 * Which radio button, 1 to 5, shows the correct hymn this round.
	 */
	private int n;
	private int tocar;
	private boolean jogada = true;
	RadioButton r01;
	RadioButton r02;
	RadioButton r03;
	RadioButton r04;
	RadioButton r05;
	private AdView adView;
	MediaPlayer sound;
	
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lista = new Vector();
		montarLayout();
		mudarFonts();
	}

	/**
	 * Called for each new round: setContentView inflates fresh views, so every view field and
	 * listener is looked up and set again here, and mudarFonts must follow.
	 */
	private void montarLayout() {
		setContentView(R.layout.hinario_quiz);
		
		final LinearLayout layoutAdmob = (LinearLayout) findViewById(R.id.llAdmob);
		if (!isOnline()) {
			layoutAdmob.setVisibility(View.GONE);
		} else {
			layoutAdmob.setVisibility(View.VISIBLE);
		}
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID").build();    
		adView.loadAd(adRequest);
		
		txtPlacarA = (TextView) findViewById(R.id.textPlacarA);
		txtPlacarE = (TextView) findViewById(R.id.textPlacarE);
		Log.e("New Layout", "Novo Layout");
		jogada = true;
		upDataPlacar();
				
		btProximo = (Button) findViewById(R.id.btProximo);
		btSair = (Button) findViewById(R.id.btSair);

		r01 = (RadioButton) findViewById(R.id.r01);
		r02 = (RadioButton) findViewById(R.id.r02);
		r03 = (RadioButton) findViewById(R.id.r03);
		r04 = (RadioButton) findViewById(R.id.r04);
		r05 = (RadioButton) findViewById(R.id.r05);
		r01.setClickable(true);
		r02.setClickable(true);
		r03.setClickable(true);
		r04.setClickable(true);
		r05.setClickable(true);

		list = new Vector();

		// sorteia um hino que ainda nao saiu
		number = new Random().nextInt(480) + 1;
		// A number already in lista discards this draw; montarLayout is called afresh for another
		// and this call returns.
		for (int i=0; i<lista.size();i++) {
			if (Integer.parseInt(lista.get(i).toString())==number) {
				montarLayout();
				return;
			}
		}

		this.lista.add(number);

		// Index 0 always holds the correct hymn. The four others are drawn independently from the
		// 479 other hymns, so they never equal it but can equal each other.
		list.add(number);
		// With number 480 and offset 0 this gives 480 % 480 + 1 = 1; with number 5 and offset 478
		// it gives 483 % 480 + 1 = 4.
		list.add((number + new Random().nextInt(479)) % 480 + 1);
		list.add((number + new Random().nextInt(479)) % 480 + 1); // aleatorios
		list.add((number + new Random().nextInt(479)) % 480 + 1);
		list.add((number + new Random().nextInt(479)) % 480 + 1);

		montaQuestao();
		tocarHino();

		r01.setOnClickListener(this);
		r02.setOnClickListener(this);
		r03.setOnClickListener(this);
		r04.setOnClickListener(this);
		r05.setOnClickListener(this);

		btSair.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				onBackPressed();
			}
		});
		btProximo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (jogada) {
					Toast.makeText(
							HinarioQuiz.this,
							"Selecione as opções abaixo do hino que esta tocando",
							Toast.LENGTH_LONG).show();
				} else {
					// Stops and releases this round's player before the next round creates
					// another; exceptions from either call are ignored.
					try {
						sound.stop();
						sound.release();
					} catch (Exception e) {
					}
					montarLayout();
					mudarFonts();
				}
			}
		});
	}

	/**
	 * Looks up the raw id for "h" plus the three-digit number, for example "h045" for hymn 45, and
	 * starts playback at once.
	 */
	private void tocarHino() {
		sound = new MediaPlayer();
		int stringId = 0;
		try {

			Field f = R.raw.class.getField("h" + formatNumber(number));
			stringId = f.getInt(null);

		} catch (Exception e) {
			Log.e("MyTag", "Failure to get drawable id.", e);
		}

		sound = MediaPlayer.create(this, stringId);
		sound.start();

	}

	// distribui as opcoes a partir de uma posicao aleatoria; n guarda a opcao correta
	private void montaQuestao() {

		// Clears the previous round's choice before new labels are set.
		r01.setChecked(false);
		r02.setChecked(false);
		r03.setChecked(false);
		r04.setChecked(false);
		r05.setChecked(false);

		// Options are read from list cyclically starting at c, and n becomes the button that gets
		// index 0. With c = 2, buttons 1 to 5 show indices 2, 3, 4, 0, 1, and the wrap after
		// button 3 sets n to 4; with c = 0 no wrap occurs and n stays 1.
		int c = new Random().nextInt(5);
		n = 1;
		r01.setText(titleString(list.get(c).toString()));
		if (c == 4) {
			c = c-4;
			n = 2;
		} else {
			c++;
		}
		
		r02.setText(titleString(list.get(c).toString()));
		if (c == 4) {
			c = c-4;
			n = 3;
		} else {
			c++;
		}
		
		r03.setText(titleString(list.get(c).toString()));
		if (c == 4) {
			c = c-4;
			n = 4;
		} else {
			c++;
		}
		
		r04.setText(titleString(list.get(c).toString()));
		if (c == 4) {
			c = c-4;
			n = 5;
		} else {
			c++;
		}
		
		r05.setText(titleString(list.get(c).toString()));

	}

	/**
	 * Pads numbers below 10 to match names such as "hino07", then returns "Hino " followed by the
	 * first whitespace-separated token of that text.
	 */
	private String titleString(String n) {
		String number = n;
		if (Integer.parseInt(n) < 10)
			number = "0" + n;

		Log.e("Error", number);
		int stringId = 0;
		try {
			Field f = R.string.class.getField("hino" + number);
			stringId = f.getInt(null);
		} catch (Exception e) {
			Log.e("MyTag", "Failure to get drawable id.", e);
		}
		Scanner sc = new Scanner(getString(stringId));

		// numero sequencial do hino
		sc.hasNextLine();
		String nomeH = "Hino " + sc.next();

		return nomeH;
	}

	/**
	 * Left-pads to three digits: 7 gives "007", 45 gives "045", 480 stays "480". The loop bound
	 * uses n, not the growing numero, so the count of zeros stays fixed.
	 */
	public String formatNumber(int n) {

		String numero = String.valueOf(n);

		if (String.valueOf(n).length() < 3) {
			for (int i = 0; i < (3 - String.valueOf(n).length()); i++) {
				numero = "0" + numero;
			}
		}

		Log.e("TAG", "h" + numero + ".mid");
		return numero;
	}

	public void onClick(View item) {

		// Only the first pick of a round counts; the flag flips and all five buttons stop taking
		// clicks.
		if (jogada) {
			jogada = false;
			r01.setClickable(false);
			r02.setClickable(false);
			r03.setClickable(false);
			r04.setClickable(false);
			r05.setClickable(false);
			switch (item.getId()) {

			// A correct pick returns right after scoring; a wrong one breaks out to the shared
			// miss path below.
			case R.id. r01:
				if (n == 1) {
					Toast.makeText(this, "ACERTOU, PARABÉNS", Toast.LENGTH_LONG)
							.show();
					certou++;
					upDataPlacar();
					return;
				}
				break;

			case R.id.r02:
				if (n == 2) {
					Toast.makeText(this, "ACERTOU, PARABÉNS", Toast.LENGTH_LONG)
							.show();
					certou++;
					upDataPlacar();
					return;
				}
				break;

			case R.id. r03:
				if (n == 3) {
					Toast.makeText(this, "ACERTOU, PARABÉNS", Toast.LENGTH_LONG)
							.show();
					certou++;
					upDataPlacar();
					return;
				}
				break;

			case R.id. r04:
				if (n == 4) {
					Toast.makeText(this, "ACERTOU, PARABÉNS", Toast.LENGTH_LONG)
							.show();
					certou++;
					upDataPlacar();
					return;
				}
				break;

			case R.id. r05:
				if (n == 5) {
					Toast.makeText(this, "ACERTOU, PARABÉNS", Toast.LENGTH_LONG)
							.show();
					certou++;
					upDataPlacar();
					return;
				}
				break;

			default:
				break;
			}

			// The message gives the number of the correct hymn, list index 0, not its title.
			Toast.makeText(this,
					"ERROU. HINO CORRETO: " + list.get(0).toString(),
					Toast.LENGTH_LONG).show();
			erro++;
			upDataPlacar();

		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Both format strings receive the same two arguments, hits then misses.
	 */
	private void upDataPlacar() {

		statsFormat = getString(R.string.quizText_formatA);

		String stringA = String.format(statsFormat, certou, erro);
		txtPlacarA.setText(stringA);

		statsFormat = getString(R.string.quizText_formatE);

		String stringE = String.format(statsFormat, certou, erro);
		txtPlacarE.setText(stringE);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops and releases the current round's player; exceptions from either call are ignored.
		if (sound != null) {
			try {
				sound.stop();
				sound.release();
			} catch (Exception e) {
			}
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		if (sound != null) {
		}
	}
	
    /**
     * Applies the "cream.otf" asset typeface to the score labels, the caption, the five options
     * and both buttons; it must run after every montarLayout because the views are new.
     */
    public void mudarFonts() {
    	TextView it01 = (TextView) findViewById(R.id.textPlacarA);
    	Typeface Novait01 = Typeface.createFromAsset(getAssets(), "cream.otf");
    	it01.setTypeface(Novait01);
    	
    	TextView it02 = (TextView) findViewById(R.id.textPlacarE);
    	Typeface Novait02 = Typeface.createFromAsset(getAssets(), "cream.otf");
    	it02.setTypeface(Novait02);
    	
    	TextView it03 = (TextView) findViewById(R.id.textView1);
    	Typeface Novait03 = Typeface.createFromAsset(getAssets(), "cream.otf");
    	it03.setTypeface(Novait03);
    	
    	RadioButton it04 = (RadioButton) findViewById(R.id.r01);
    	Typeface Novait04 = Typeface.createFromAsset(getAssets(), "cream.otf");
    	it04.setTypeface(Novait04);
    	
    	RadioButton it05 = (RadioButton) findViewById(R.id.r02);
    	Typeface Novait05 = Typeface.createFromAsset(getAssets(), "cream.otf");
    	it05.setTypeface(Novait05);
    	
    	RadioButton it06 = (RadioButton) findViewById(R.id.r03);
    	Typeface Novait06 = Typeface.createFromAsset(getAssets(), "cream.otf");
    	it06.setTypeface(Novait06);
    	
    	RadioButton it07 = (RadioButton) findViewById(R.id.r04);
    	Typeface Novait07 = Typeface.createFromAsset(getAssets(), "cream.otf");
    	it07.setTypeface(Novait07);
    	
    	RadioButton it08 = (RadioButton) findViewById(R.id.r05);
    	Typeface Novait08 = Typeface.createFromAsset(getAssets(), "cream.otf");
    	it08.setTypeface(Novait08);
    	
    	Button it09 = (Button) findViewById(R.id.btSair);
    	Typeface Novait09 = Typeface.createFromAsset(getAssets(), "cream.otf");
    	it09.setTypeface(Novait09);
    	
    	Button it10 = (Button) findViewById(R.id.btProximo);
    	Typeface Novait10 = Typeface.createFromAsset(getAssets(), "cream.otf");
    	it10.setTypeface(Novait10);
    }

}
