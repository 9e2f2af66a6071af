/*
 * Shows a screen of 23 buttons, each of which opens a dialog with a fixed title and message taken
 * from string resources, plus an ad banner. onCreate inflates the layout, applies a custom font
 * through mudarFonts, requests an ad, and hides or shows the ad container depending on isOnline.
 * Every button click goes to pontos, which maps the clicked view's id to one title and message
 * resource pair. The font setup and the click handler both rely on the same button ids PED01 to
 * PED23, so the layout, the switch cases and the font list have to stay in step.
 */
package com.solvavan.hinario5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * A plain framework Activity, not an AppCompat one, so dialogs and views use the platform classes
 * directly; its only state is the context field and an ad view field, and everything else is
 * looked up from the inflated layout.
 */
public class Pontos_de_Ens_Dou extends Activity {
    /**
     * Set to the activity itself near the end of onCreate, so it is null for any code that runs
     * before that assignment.
     */
    Context mContext;

    /**
     * Reports whether the system has an active network that is connected or still connecting; it
     * is called once from onCreate to decide the ad container's visibility.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null check runs first and && short-circuits, so the second getActiveNetworkInfo call
        // only happens when a network exists; isConnectedOrConnecting means a link that is still
        // being brought up already counts as online.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }
    private AdView adView;


    /**
     * Startup order matters here: the layout must be inflated before any findViewById, because
     * lookups before setContentView return null and the later setTypeface or loadAd calls would
     * throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ponto_de_ens_dou);
        // Runs straight after inflation so the custom font is in place before the screen is first
        // drawn.
        mudarFonts();

        // This local variable is the one the ad is loaded into; the cast assumes the layout's
        // adView id is an AdView, otherwise a ClassCastException is thrown here.
        AdView adView = (AdView) findViewById(R.id.adView);
        // addTestDevice marks the emulator, and the device id given as a string, as test devices,
        // so requests from them are served test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("TEST_DEVICE_ID")
                .build();
        // loadAd returns at once and fetches in the background; it is called before the
        // connectivity check, so the request is made whether or not the device is online.
        adView.loadAd(adRequest);
        mContext = this;

        // The container around the banner; only its visibility depends on connectivity, not
        // whether an ad is requested.
        LinearLayout layoutAdmob = (LinearLayout) findViewById(R.id.llAdmob);

        // GONE removes the container from layout so it takes no space when offline; the else
        // branch sets VISIBLE explicitly so the state never depends on the layout's default.
        if (!isOnline()) {
            layoutAdmob.setVisibility(View.GONE);
        } else {
            layoutAdmob.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared click handler for all 23 buttons; its public, single-View-argument signature is the
     * shape an android:onClick handler needs, and it picks the dialog only from the clicked view's
     * id.
     */
    public void pontos (View v){
        // Each case follows the same steps: create an empty dialog, set title and message from the
        // matching TPEDnn and PEDnn resources, add one close button, show it, then break.
        switch (v.getId()) {

            case R.id.PED01:

                // create() builds the dialog straight away with nothing set; title, message and
                // button are filled in on the dialog object afterwards, which must happen before
                // show().
                AlertDialog alertDialog01 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                // setTitle takes the resource id and resolves it itself, while setMessage is given
                // the already resolved string from getString; both end up showing resource text.
                alertDialog01.setTitle( R.string.TPED01);
                alertDialog01.setMessage(getString(R.string.PED01));

                // This deprecated setButton overload fills the dialog's positive button slot; the
                // listener body is empty because an AlertDialog closes itself after any of its
                // buttons is tapped, so nothing more is needed to dismiss it.
                alertDialog01.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                // Each click builds and shows a new dialog, so nothing is kept between clicks and
                // no field refers to it.
                alertDialog01.show();

                // Without this break, control would fall into the PED02 case and stack a second
                // dialog on top of the first.
                break;

            // Same steps as the PED01 case, pairing the TPED02 title with the PED02 message; the
            // id in the case label and the resource names must match by number.
            case R.id.PED02:

                AlertDialog alertDialog02 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog02.setTitle( R.string.TPED02);
                alertDialog02.setMessage(getString(R.string.PED02));

                alertDialog02.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog02.show();

                break;

            // Third button; like the others, a wrong resource name here is a compile error, while
            // a wrong pairing only shows the wrong text at run time.
            case R.id.PED03:

                AlertDialog alertDialog03 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog03.setTitle( R.string.TPED03);
                alertDialog03.setMessage(getString(R.string.PED03));

                alertDialog03.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog03.show();

                break;

            case R.id.PED04:

                AlertDialog alertDialog04 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog04.setTitle( R.string.TPED04);
                alertDialog04.setMessage(getString(R.string.PED04));

                alertDialog04.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog04.show();

                break;

            case R.id.PED05:

                AlertDialog alertDialog05 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog05.setTitle( R.string.TPED05);
                alertDialog05.setMessage(getString(R.string.PED05));

                alertDialog05.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog05.show();

                break;

            case R.id.PED06:

                AlertDialog alertDialog06 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog06.setTitle( R.string.TPED06);
                alertDialog06.setMessage(getString(R.string.PED06));

                alertDialog06.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog06.show();

                break;

            // The case labels are R.id constants, which must be compile-time constants for this
            // switch to build.
            case R.id.PED07:

                AlertDialog alertDialog07 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog07.setTitle( R.string.TPED07);
                alertDialog07.setMessage(getString(R.string.PED07));

                alertDialog07.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog07.show();

                break;

            case R.id.PED08:

                AlertDialog alertDialog08 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog08.setTitle( R.string.TPED08);
                alertDialog08.setMessage(getString(R.string.PED08));

                alertDialog08.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog08.show();

                break;

            case R.id.PED09:

                AlertDialog alertDialog09 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog09.setTitle( R.string.TPED09);
                alertDialog09.setMessage(getString(R.string.PED09));

                alertDialog09.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog09.show();

                break;

            case R.id.PED10:

                AlertDialog alertDialog10 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog10.setTitle( R.string.TPED10);
                alertDialog10.setMessage(getString(R.string.PED10));

                alertDialog10.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog10.show();

                break;

            case R.id.PED11:

                AlertDialog alertDialog11 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog11.setTitle( R.string.TPED11);
                alertDialog11.setMessage(getString(R.string.PED11));

                alertDialog11.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog11.show();

                break;

            // Cases are independent, so their order does not matter; the switch jumps to the
            // matching id.
            case R.id.PED12:

                AlertDialog alertDialog12 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog12.setTitle( R.string.TPED12);
                alertDialog12.setMessage(getString(R.string.PED12));

                alertDialog12.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog12.show();

                break;

            case R.id.PED13:

                AlertDialog alertDialog13 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog13.setTitle( R.string.TPED13);
                alertDialog13.setMessage(getString(R.string.PED13));

                alertDialog13.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog13.show();

                break;

            case R.id.PED14:

                AlertDialog alertDialog14 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog14.setTitle( R.string.TPED14);
                alertDialog14.setMessage(getString(R.string.PED14));

                alertDialog14.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog14.show();

                break;

            case R.id.PED15:

                AlertDialog alertDialog15 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog15.setTitle( R.string.TPED15);
                alertDialog15.setMessage(getString(R.string.PED15));

                alertDialog15.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog15.show();

                break;

            case R.id.PED16:

                AlertDialog alertDialog16 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog16.setTitle( R.string.TPED16);
                alertDialog16.setMessage(getString(R.string.PED16));

                alertDialog16.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog16.show();

                break;

            // Same pattern for PED17; the variable names differ per case only because each case
            // declares its own local dialog in the one shared switch scope.
            case R.id.PED17:

                AlertDialog alertDialog17 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog17.setTitle( R.string.TPED17);
                alertDialog17.setMessage(getString(R.string.PED17));

                alertDialog17.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog17.show();

                break;

            case R.id.PED18:

                AlertDialog alertDialog18 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog18.setTitle( R.string.TPED18);
                alertDialog18.setMessage(getString(R.string.PED18));

                alertDialog18.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog18.show();

                break;

            case R.id.PED19:

                AlertDialog alertDialog19 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog19.setTitle( R.string.TPED19);
                alertDialog19.setMessage(getString(R.string.PED19));

                alertDialog19.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog19.show();

                break;

            case R.id.PED20:

                AlertDialog alertDialog20 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog20.setTitle( R.string.TPED20);
                alertDialog20.setMessage(getString(R.string.PED20));

                alertDialog20.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog20.show();

                break;

            case R.id.PED21:

                AlertDialog alertDialog21 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog21.setTitle( R.string.TPED21);
                alertDialog21.setMessage(getString(R.string.PED21));

                alertDialog21.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog21.show();

                break;

            case R.id.PED22:

                AlertDialog alertDialog22 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog22.setTitle( R.string.TPED22);
                alertDialog22.setMessage(getString(R.string.PED22));

                alertDialog22.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog22.show();

                break;

            // Last handled id; a button with PED24 or any new id would need its own case here and
            // its own entry in mudarFonts.
            case R.id.PED23:

                AlertDialog alertDialog23 = new AlertDialog.Builder(
                        Pontos_de_Ens_Dou.this).create();

                alertDialog23.setTitle( R.string.TPED23);
                alertDialog23.setMessage(getString(R.string.PED23));

                alertDialog23.setButton("FECHAR",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog23.show();

                // Ends the final case so it does not run on into the default branch.
                break;






            // Any view id not listed, for example a new button wired to pontos without a matching
            // case, falls here and no dialog appears.
            default:
                break;

        }
    }

    /**
     * Applies the custom font to the header TextView and to all 23 buttons; it must run after
     * setContentView, since each findViewById depends on the inflated layout, and a missing id
     * yields null and a NullPointerException at setTypeface.
     */
    public void mudarFonts(){


//Font do texto

        TextView  itt01  =  (TextView) findViewById(R.id.pd);
        // createFromAsset loads the font file from the app's assets folder and throws a
        // RuntimeException if the file is not there, which would stop onCreate.
        Typeface Novaitt01 = Typeface.createFromAsset(getAssets(), "cream.otf");
        itt01.setTypeface(Novaitt01);

        // Buttons get the same typeface as the header; each line pair is a lookup by id, a new
        // Typeface load from the same asset, then the assignment.
        Button it01 = (Button) findViewById(R.id.PED01);
        Typeface Novait01 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it01.setTypeface(Novait01);

        Button it02 = (Button) findViewById(R.id.PED02);
        Typeface Novait02 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it02.setTypeface(Novait02);

        Button it03 = (Button) findViewById(R.id.PED03);
        Typeface Novait03 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it03.setTypeface(Novait03);

        Button it04 = (Button) findViewById(R.id.PED04);
        Typeface Novait04 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it04.setTypeface(Novait04);

        Button it05 = (Button) findViewById(R.id.PED05);
        Typeface Novait05 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it05.setTypeface(Novait05);

        Button it06 = (Button) findViewById(R.id.PED06);
        Typeface Novait06 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it06.setTypeface(Novait06);

        Button it07 = (Button) findViewById(R.id.PED07);
        Typeface Novait07 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it07.setTypeface(Novait07);

        Button it08 = (Button) findViewById(R.id.PED08);
        Typeface Novait08 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it08.setTypeface(Novait08);

        Button it09 = (Button) findViewById(R.id.PED09);
        Typeface Novait09 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it09.setTypeface(Novait09);

        // A Typeface object is created per view here, giving 24 loads of the same file over the
        // whole method; all of them render the same.
        Button it10 = (Button) findViewById(R.id.PED10);
        Typeface Novait10 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it10.setTypeface(Novait10);

        Button it11 = (Button) findViewById(R.id.PED11);
        Typeface Novait11 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it11.setTypeface(Novait11);

        Button it12 = (Button) findViewById(R.id.PED12);
        Typeface Novait12 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it12.setTypeface(Novait12);

        Button it13 = (Button) findViewById(R.id.PED13);
        Typeface Novait13 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it13.setTypeface(Novait13);

        Button it14 = (Button) findViewById(R.id.PED14);
        Typeface Novait14 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it14.setTypeface(Novait14);

        Button it15 = (Button) findViewById(R.id.PED15);
        Typeface Novait15 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it15.setTypeface(Novait15);

        Button it16 = (Button) findViewById(R.id.PED16);
        Typeface Novait16 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it16.setTypeface(Novait16);

        Button it17 = (Button) findViewById(R.id.PED17);
        Typeface Novait17 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it17.setTypeface(Novait17);

        Button it18 = (Button) findViewById(R.id.PED18);
        Typeface Novait18 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it18.setTypeface(Novait18);

        Button it19 = (Button) findViewById(R.id.PED19);
        Typeface Novait19 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it19.setTypeface(Novait19);

        Button it20 = (Button) findViewById(R.id.PED20);
        Typeface Novait20 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it20.setTypeface(Novait20);

        Button it21 = (Button) findViewById(R.id.PED21);
        Typeface Novait21 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it21.setTypeface(Novait21);

        Button it22 = (Button) findViewById(R.id.PED22);
        Typeface Novait22 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it22.setTypeface(Novait22);

        // The final entry matches the last switch case in pontos, keeping the set of styled
        // buttons and the set of handled buttons identical.
        Button it23 = (Button) findViewById(R.id.PED23);
        Typeface Novait23 = Typeface.createFromAsset(getAssets(), "cream.otf");
        it23.setTypeface(Novait23);

      }
}
