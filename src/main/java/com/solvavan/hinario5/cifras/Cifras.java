/*
 * Shows a song's chord text from the app assets in a WebView inside a ScrollView, with an
 * interstitial and a banner ad loaded on start. The asset file name comes from the "cifras" intent
 * extra: accents are stripped, spaces become underscores, and the result is lowercased. play flips
 * a shared flag and starts a Worker. isToPlay exposes that flag, and updateScrollView moves the
 * view down by discrete pixels on the UI thread. The seek bar sets discrete, so the scroll speed
 * can change while scrolling runs.
 */
package com.solvavan.hinario5.cifras;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;

import com.appbrain.AppBrain;
import com.solvavan.hinario5.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.Normalizer;

public class Cifras extends AppCompatActivity {
    private static final int PIXELS_TO_SCROLL = 1;
    private boolean play = false;
    int discrete = 1;
    int start = 1;
    int end = 10;
    int start_position = 0;
    private ScrollView svTest;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private InterstitialAd interstitial;
    private boolean interstitialCanceled = false;

    /**
     * NFD splits each accented letter into a base letter plus a non-ASCII combining mark, which is
     * then dropped. For example, "Louvor Ação" becomes "Louvor_Acao". A null name makes Normalizer
     * throw NullPointerException.
     */
    public static String removerAcentos(String nome) {
        return Normalizer.normalize(nome, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").replaceAll(" ", "_");
    }

    public void bannerGra() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AD_UNIT_ID);

        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // The interstitial is shown as soon as it finishes loading, unless
                // interstitialCanceled is set.
                if (!interstitialCanceled) {
                    interstitial.show();
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    public void bannerPeq() {
        AppBrain.init(this);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("TEST_DEVICE_ID")
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_hino_cifrado);
        bannerGra();
        bannerPeq();
        int hino;
        start = 1;
        end = 10;
        SeekBar sbControle = (SeekBar) findViewById(R.id.sbControle);
        sbControle.setProgress(start_position);
        sbControle.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) { }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) { }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int temp, boolean fromUser) {
                        // The step is the seek bar progress offset by start, so it never drops
                        // below 1 pixel. For example, progress 0 gives 1 and progress 4 gives 5.
                        discrete = start + temp;
                    }
                });


        svTest = (ScrollView) findViewById(R.id.sv_test);
        svTest.setSmoothScrollingEnabled(true);
        WebView myHTML = (WebView) findViewById(R.id.myHTML);
        hino = getIntent().getIntExtra("bt", -1);
        String cifra = getIntent().getStringExtra("cifras");
        // The name must match an asset file exactly, so it is normalized the same way the assets
        // are named before the path is built.
        cifra = removerAcentos(cifra);
        cifra = cifra.toLowerCase();
        String url = "file:///android_asset/" + cifra + ".txt";
        Log.e("cifras >>>>>>>>>>>>>>10", url);
        myHTML.loadUrl(url);
    }

    public void play(View view) {
        Button btPlay = (Button) findViewById(R.id.btPlay);
        play = !play;
        // A click coming from the WebView always forces play off, so tapping the content stops
        // scrolling, while other views toggle it.
        play = view.getId() != R.id.myHTML ? play : false;
        // The label is reset first and changed to STOP only when play is on. Each switch-on starts
        // a new Worker.
        btPlay.setText("PLAY");
        if (play) {
            (new Worker(this)).start();
            btPlay.setText("STOP");
        }
    }

    public boolean isToPlay() {
        return play;
    }

    /**
     * The scroll is posted to the UI thread because ScrollView may only be changed there, which
     * lets callers on other threads use this method. It reads discrete at run time, so seek bar
     * changes take effect on the next step.
     */
    public void updateScrollView() {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        svTest.smoothScrollTo(svTest.getScrollX(), svTest.getScrollY() + discrete);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling finishes this activity, the list screen is started
        // explicitly.
        Intent it = new Intent(this, X_ListarCifras.class);
        startActivity(it);
    }
}
