/*
 * Drives the hymn and chorus screens the way a user would. Each test opens a screen by searching
 * from the menu, presses its buttons, and then checks views, the clipboard, shared preferences and
 * the media players that the base class records in creation order. The base class gives every
 * track a length of one second, so letting 1100 ms pass plays a track to its end. Inside a test, a
 * hymn screen opened a second time reads back the preferences that an earlier one wrote under
 * HinarioLetras.PREFS_NAME.
 */
package com.solvavan.hinario5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HymnTest extends AppTestSupport {

    /**
     * Returns the text as a String, so it compares equal to a resource string.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as hidden.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void hymnScreenShowsPlaysCopiesInvertsAndReports() {
        // hymn(2) types "2" into the menu's hymn field and opens the screen that this starts, so
        // its text must be string hino02 and the first player made must load raw h002.
        HinarioLetras hymn = hymn(2);
        assertEquals(hymn.getString(R.string.hino02), text(hymn, R.id.hino01));
        assertEquals(R.raw.h002, players.get(0).getSourceResId());

        // Play and stop share one spot: each press hides its own button and shows the other, and
        // stop pauses that same first player.
        hymn.findViewById(R.id.btn_play).performClick();
        assertEquals(STARTED, players.get(0).getState());
        assertTrue(shown(hymn, R.id.btn_stop));
        hymn.findViewById(R.id.btn_stop).performClick();
        assertEquals(PAUSED, players.get(0).getState());
        assertTrue(shown(hymn, R.id.btn_play));
        // Played to its end, the hymn can be played again.
        hymn.findViewById(R.id.btn_play).performClick();
        // 1100 ms is longer than the one-second track, so playback ends and the screen must swap
        // back to play; pressing play again must restart the same player.
        play(1100);
        assertTrue(shown(hymn, R.id.btn_play));
        hymn.findViewById(R.id.btn_play).performClick();
        assertEquals(STARTED, players.get(0).getState());

        // Copy must put the hymn's whole string on the clipboard, not just its first line.
        hymn.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) hymn.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(hymn.getString(R.string.hino02), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The inverse button turns the text white on a black background, read here as a
        // ColorDrawable, and swaps itself for btn_negativo, which brings the black text back.
        hymn.findViewById(R.id.btn_negativo_ok).performClick();
        assertEquals(Color.WHITE, ((TextView) hymn.findViewById(R.id.hino01)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) hymn.findViewById(R.id.rlTudo).getBackground()).getColor());
        assertTrue(shown(hymn, R.id.btn_negativo));
        hymn.findViewById(R.id.btn_negativo).performClick();
        assertEquals(Color.BLACK, ((TextView) hymn.findViewById(R.id.hino01)).getCurrentTextColor());
        assertTrue(shown(hymn, R.id.btn_negativo_ok));

        // The report button opens the contact screen with the hymn number, "2", already in the
        // Nome field, and that field is disabled so it can't be edited.
        HinarioContato contact = follow(hymn, R.id.btErro);
        assertEquals("2", text(contact, R.id.Nome));
        assertFalse(contact.findViewById(R.id.Nome).isEnabled());
    }

    @Test
    public void leavingTheHymnReleasesItsPlayer() {
        // start keeps the controller so the test can run the lifecycle down to destroy; the player
        // must then be released, which the shadow reports as END.
        ActivityController<HinarioLetras> hymn = start(search(menu(), R.id.editTextBuscar, R.id.btBuscar, "3"));
        hymn.get().findViewById(R.id.btn_play).performClick();
        hymn.pause().stop().destroy();
        assertEquals(END, players.get(0).getState());
    }

    /**
     * Hymns 1 and 480 bound the range, and 2 checks names below 10, which are padded with a zero
     * (hino01, hino02) while hino480 is not. Each case opens a new screen, so lastPlayer is that
     * screen's player, and every hymn text must start with its number and a space.
     */
    @Test
    public void firstSecondAndLastHymnsGetTheirOwnTextAndAudio() {
        int[][] cases = {{1, R.string.hino01, R.raw.h001}, {2, R.string.hino02, R.raw.h002}, {480, R.string.hino480, R.raw.h480}};
        for (int[] c : cases) {
            HinarioLetras hymn = hymn(c[0]);
            assertEquals(hymn.getString(c[1]), text(hymn, R.id.hino01));
            assertTrue(text(hymn, R.id.hino01).startsWith(c[0] + " "));
            assertEquals(c[2], lastPlayer().getSourceResId());
        }
    }

    @Test
    public void textSizeGrowsAndShrinksWithinItsLimitsAndIsKept() {
        HinarioLetras hymn = hymn(1);
        TextView lyrics = hymn.findViewById(R.id.hino01);
        // Every press must leave the size under MAX_FONT_SIZE, and after 30 presses one more 1.1
        // step must be able to reach it, so growth stops at the last size below the cap.
        for (int i = 0; i < 30; i++) {
            hymn.findViewById(R.id.btAMais).performClick();
            assertTrue(lyrics.getTextSize() < HinarioLetras.MAX_FONT_SIZE);
        }
        float largest = lyrics.getTextSize();
        assertTrue(largest * 1.1f >= HinarioLetras.MAX_FONT_SIZE);
        // A newly opened hymn starts at the size already reached, so the size carries over between
        // screens.
        assertEquals(largest, hymn(2).<TextView>findViewById(R.id.hino01).getTextSize(), 0.01f);

        // Shrinking mirrors growth with a 0.95 factor: sizes stay above MIN_FONT_SIZE until one
        // more step would reach it, and the final size must be stored as the float "hinosize".
        for (int i = 0; i < 60; i++) {
            hymn.findViewById(R.id.btAMenos).performClick();
            assertTrue(lyrics.getTextSize() > HinarioLetras.MIN_FONT_SIZE);
        }
        assertTrue(lyrics.getTextSize() * 0.95f <= HinarioLetras.MIN_FONT_SIZE);
        assertEquals(lyrics.getTextSize(), hymn.getSharedPreferences(HinarioLetras.PREFS_NAME, 0).getFloat("hinosize", 0), 0.01f);
    }

    @Test
    public void favouriteAndPlaylistButtonsToggleTheirOwnKeys() {
        // Favourite and playlist keep separate keys: one favourite press shows the filled icon,
        // while two playlist presses toggle that mark on and off again, back to the plain icon.
        HinarioLetras hymn = hymn(7);
        ImageButton favourite = hymn.findViewById(R.id.btFavorito);
        favourite.performClick();
        assertEquals(R.drawable.favorite_ok, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        hymn.findViewById(R.id.btPlaylist).performClick();
        hymn.findViewById(R.id.btPlaylist).performClick();
        ImageButton playlist = hymn.findViewById(R.id.btPlaylist);
        assertEquals(R.drawable.playlist, shadowOf(playlist.getDrawable()).getCreatedFromResId());

        // Reopened, the screen reads both back.
        HinarioLetras again = hymn(7);
        // Reopening hymn 7 must read both keys back, so the icons match the last state.
        assertEquals(R.drawable.favorite_ok, shadowOf(again.<ImageButton>findViewById(R.id.btFavorito).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.playlist, shadowOf(again.<ImageButton>findViewById(R.id.btPlaylist).getDrawable()).getCreatedFromResId());
        again.findViewById(R.id.btFavorito).performClick();
        // With a default of true, this passes only when "hino7" is stored as false, not when the
        // key is missing.
        assertFalse(again.getSharedPreferences(HinarioLetras.PREFS_NAME, 0).getBoolean("hino7", true));
    }

    @Test
    public void chorusScreenShowsPlaysCopiesInvertsResizesAndReports() {
        // The chorus search has its own field and button; chorus 1 loads string coro01 and raw
        // coro1, whose audio name has no zero padding.
        HinarioLetrasCoros chorus = open(search(menu(), R.id.editTextBuscarC, R.id.btBuscarC, "1"));
        assertEquals(chorus.getString(R.string.coro01), text(chorus, R.id.coro01));
        assertEquals(R.raw.coro1, players.get(0).getSourceResId());
        chorus.findViewById(R.id.btn_play).performClick();
        assertEquals(STARTED, players.get(0).getState());
        play(1100);
        assertTrue(shown(chorus, R.id.btn_play));
        chorus.findViewById(R.id.btn_play).performClick();
        assertEquals(STARTED, players.get(0).getState());
        chorus.findViewById(R.id.btCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) chorus.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(chorus.getString(R.string.coro01), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Inverting the chorus text works as on the hymn screen, swapping to btNegativo.
        chorus.findViewById(R.id.btNegativoOK).performClick();
        assertEquals(Color.WHITE, ((TextView) chorus.findViewById(R.id.coro01)).getCurrentTextColor());
        assertTrue(shown(chorus, R.id.btNegativo));
        float size = ((TextView) chorus.findViewById(R.id.coro01)).getTextSize();
        // One press grows the chorus text by the same 1.1 factor as the hymn text.
        chorus.findViewById(R.id.btAMais).performClick();
        assertEquals(size * 1.1f, ((TextView) chorus.findViewById(R.id.coro01)).getTextSize(), 0.01f);
        HinarioContato contact = follow(chorus, R.id.btErro);
        assertEquals("1", text(contact, R.id.Nome));

        // Chorus 6 is the highest number the chorus search accepts, so it is the last one.
        HinarioLetrasCoros last = open(search(menu(), R.id.editTextBuscarC, R.id.btBuscarC, "6"));
        assertEquals(last.getString(R.string.coro06), text(last, R.id.coro01));
        assertEquals(R.raw.coro6, lastPlayer().getSourceResId());
    }

    @Test
    public void adRowsShowOnlineAndHideOffline() {
        // Each screen with an ad row is opened directly by class, first with the default network
        // and then with none; the ad rows must be visible exactly when the device is online.
        Class<?>[] screens = {HinarioLetras.class, HinarioLetrasCoros.class, HinarioFavoritos.class, HinarioPlaylist.class,
                HinarioQuiz.class, HinarioApropriados.class, Pontos_de_Ens_Dou.class};
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (boolean online : new boolean[] {true, false}) {
            if (!online) {
                // Clearing the active network is the offline case; it stays cleared for the rest
                // of this test, so every screen in the second pass sees no network.
                shadowOf(connectivity).setActiveNetworkInfo(null);
            }
            for (Class<?> screen : screens) {
                Activity activity = open(new Intent(RuntimeEnvironment.getApplication(), screen));
                // The screen's simple name is the assertion message, so a failure names the
                // screen.
                assertEquals(screen.getSimpleName(), online, shown(activity, R.id.llAdmob));
                // Not every layout has the native ad row, so it is checked only when it is found.
                View nativeRow = activity.findViewById(R.id.llAdmobNativo);
                if (nativeRow != null) {
                    assertEquals(screen.getSimpleName(), online, nativeRow.getVisibility() == View.VISIBLE);
                }
            }
        }
    }
}
