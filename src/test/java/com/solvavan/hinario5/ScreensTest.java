/*
 * Walks through each secondary screen from the menu: favourites, playlist, general index, quiz,
 * contact form, doctrine points, suitable hymns, correlation and chord sheets. Rows are tapped
 * through the ListView shadow and the intent this starts is read back, while marks made on hymn
 * screens reach the favourites and playlist lists through shared preferences. Some checks look
 * into screens directly, through public fields, a private field, or R classes searched by name, so
 * renaming those ids or fields breaks these tests.
 */
package com.solvavan.hinario5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvavan.hinario5.cifras.Cifras;
import com.solvavan.hinario5.cifras.X_ListarCifras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestSupport {

    /**
     * List rows show only the first line of each hymn string, so expected titles are built the
     * same way; nextLine throws on an empty string.
     */
    private static String firstLine(android.content.Context context, int stringId) {
        return new Scanner(context.getString(stringId)).nextLine();
    }

    /** Taps a row of the list as the user does. */
    private static Intent tap(android.app.Activity activity, ListView list, int position) {
        // performItemClick goes through the list's click listener, so the screen's own handler
        // builds the intent, as it would for a real tap.
        shadowOf(list).performItemClick(position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void favouritesListMarkedHymnsAndOpenTheTappedOne() {
        // Hymns are marked in the order 12, then 3, yet the list must show them by number, 3
        // first.
        hymn(12).findViewById(R.id.btFavorito).performClick();
        hymn(3).findViewById(R.id.btFavorito).performClick();
        HinarioFavoritos favourites = follow(menu(), R.id.btFAVORITO);
        ListView list = favourites.findViewById(R.id.listView1);
        assertEquals(2, list.getCount());
        assertEquals(firstLine(favourites, R.string.hino03), list.getItemAtPosition(0));
        assertEquals(firstLine(favourites, R.string.hino12), list.getItemAtPosition(1));
        // Row 1 is hymn 12, so the tap must send 12 in "numero".
        assertEquals(12, tap(favourites, list, 1).getIntExtra("numero", 0));
    }

    @Test
    public void playlistPlaysEachHymnInTurnAndStops() {
        HinarioPlaylist empty = follow(menu(), R.id.btPLAYLIST);
        // With the playlist empty, play must do nothing and leave its own button shown.
        empty.findViewById(R.id.btn_play).performClick();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.btn_play).getVisibility());

        hymn(5).findViewById(R.id.btPlaylist).performClick();
        hymn(40).findViewById(R.id.btPlaylist).performClick();
        // The two hymn screens' players are dropped, so index 0 is the playlist's first player.
        players.clear();
        ActivityController<HinarioPlaylist> screen = start(click(menu(), R.id.btPLAYLIST));
        HinarioPlaylist playlist = screen.get();
        ListView list = playlist.findViewById(R.id.listView1);
        assertEquals(firstLine(playlist, R.string.hino05), list.getItemAtPosition(0));
        assertEquals(firstLine(playlist, R.string.hino40), list.getItemAtPosition(1));

        playlist.findViewById(R.id.btn_play).performClick();
        assertEquals(R.raw.h005, players.get(0).getSourceResId());
        // After 1100 ms the one-second h005 has ended, and the playlist must have made and started
        // a second player for h040.
        play(1100);
        assertEquals(R.raw.h040, players.get(1).getSourceResId());
        assertEquals(STARTED, players.get(1).getState());
        playlist.findViewById(R.id.btn_stop).performClick();
        assertEquals(PAUSED, players.get(1).getState());
        assertEquals(View.VISIBLE, playlist.findViewById(R.id.btn_play).getVisibility());

        assertEquals(40, tap(playlist, list, 1).getIntExtra("numero", 0));
        // Destroying the screen must release the player that is current.
        screen.pause().stop().destroy();
        assertEquals(END, players.get(1).getState());
    }

    @Test
    public void generalIndexListsAllHymnsAndOpensTheTappedOne() {
        IndiceGeral index = follow(menu(), R.id.btINDICE);
        ListView list = index.getListView();
        // 480 rows run from hino01 at position 0 to hino480 at 479; tapping 479 opens hymn 480,
        // position plus one.
        assertEquals(480, list.getCount());
        assertEquals(firstLine(index, R.string.hino01), list.getItemAtPosition(0));
        assertEquals(firstLine(index, R.string.hino480), list.getItemAtPosition(479));
        Intent opened = tap(index, list, 479);
        assertEquals(HinarioLetras.class.getName(), opened.getComponent().getClassName());
        assertEquals(480, opened.getIntExtra("numero", 0));
    }

    @Test
    public void quizPlaysAHymnAndCountsHitsAndMisses() throws Exception {
        HinarioQuiz quiz = follow(menu(), R.id.btQUIZ);
        RadioButton[] options = {quiz.r01, quiz.r02, quiz.r03, quiz.r04, quiz.r05};
        // This relies on the raw ids of hymn audio being consecutive from h001, so a hymn's number
        // is its id minus h001's plus one; for example, h001 gives 1.
        int played = lastPlayer().getSourceResId() - R.raw.h001 + 1;
        assertEquals(STARTED, lastPlayer().getState());
        boolean offered = false;
        // One of the five options must read "Hino <n>" for the hymn that is playing.
        for (RadioButton option : options) {
            offered |= option.getText().toString().equals("Hino " + played);
        }
        assertTrue(offered);

        // Next before an answer only asks for one.
        quiz.btProximo.performClick();
        assertEquals("Selecione as op\u00e7\u00f5es abaixo do hino que esta tocando", ShadowToast.getTextOfLatestToast());
        // The player count is noted here so the next real advance can be shown to make a new one.
        int made = players.size();

        // The private field n holds the 1-based position of the right option, which is read by
        // reflection, so options[n - 1] is the right answer.
        java.lang.reflect.Field correct = HinarioQuiz.class.getDeclaredField("n");
        correct.setAccessible(true);
        options[correct.getInt(quiz) - 1].performClick();
        assertEquals("ACERTOU, PARAB\u00c9NS", ShadowToast.getTextOfLatestToast());
        assertEquals(quiz.getString(R.string.quizText_formatA, 1, 0), quiz.txtPlacarA.getText().toString());

        // After a hit, next must play a new hymn, which makes at least one more player.
        quiz.btProximo.performClick();
        assertTrue(players.size() > made);
        int next = lastPlayer().getSourceResId() - R.raw.h001 + 1;
        // The radio-button fields are read again for the new round.
        options = new RadioButton[] {quiz.r01, quiz.r02, quiz.r03, quiz.r04, quiz.r05};
        // n % 5 picks the option after the right one, wrapping from the fifth to the first, so the
        // answer is always wrong: with n = 5 it picks options[0], while the right one is
        // options[4].
        options[correct.getInt(quiz) % 5].performClick();
        // A miss must name the right hymn number, and the miss score format then shows 1 hit and 1
        // miss.
        assertEquals("ERROU. HINO CORRETO: " + next, ShadowToast.getTextOfLatestToast());
        assertEquals(quiz.getString(R.string.quizText_formatE, 1, 1), quiz.txtPlacarE.getText().toString());

        quiz.btSair.performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void contactSendsTheFormattedReportByEmail() {
        // The form opened from hymn 9 must send the first contact type, the typed text and "9"
        // through the subject and body formats.
        HinarioContato contact = follow(hymn(9), R.id.btErro);
        ((EditText) contact.findViewById(R.id.DescrevaMsg)).setText("Falta um verso");
        Intent mail = click(contact, R.id.EnviarEmail);
        String type = contact.getResources().getStringArray(R.array.tipocontato)[0];
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(contact.getString(R.string.feedbackmessagesubject_format, type), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(contact.getString(R.string.feedbackmessagebody_format, type, "Falta um verso", "9"), mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("9"));
    }

    @Test
    public void contactRefusesAnEmptyDescription() {
        HinarioContato contact = follow(hymn(9), R.id.btErro);
        // With an empty description, sending starts nothing, shows a toast and must move focus to
        // the description field.
        assertNull(click(contact, R.id.EnviarEmail));
        assertEquals("Campo do ERRO est\u00e1 v\u00e1zio", ShadowToast.getTextOfLatestToast());
        assertTrue(contact.findViewById(R.id.DescrevaMsg).hasFocus());
    }

    @Test
    public void eachPointButtonOpensItsOwnDialog() throws Exception {
        Pontos_de_Ens_Dou points = follow(menu(), R.id.btPONTOS);
        // Ids and strings are found by name: button PED01 to PED23, title string TPED01 and so on,
        // and message string PED01 and so on, so each of the 23 needs all three; %02d turns 1 into
        // PED01.
        for (int i = 1; i <= 23; i++) {
            String name = String.format("PED%02d", i);
            points.findViewById(R.id.class.getField(name).getInt(null)).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(points.getString(R.string.class.getField("T" + name).getInt(null)), shadowOf(dialog).getTitle().toString());
            assertEquals(points.getString(R.string.class.getField(name).getInt(null)), shadowOf(dialog).getMessage().toString());
        }
    }

    @Test
    public void suitableHymnsShowTheirTitledSections() {
        HinarioApropriados suitable = follow(menu(), R.id.btHA);
        // titles and sections are parallel arrays, and every view in both must hold some text.
        int[] titles = {R.id.tituloAbertura, R.id.tituloOracao, R.id.tituloPalavra, R.id.tituloEncerramento};
        int[] sections = {R.id.Abertura, R.id.Oracao, R.id.Palavra, R.id.Encerramento};
        for (int i = 0; i < titles.length; i++) {
            assertTrue(((TextView) suitable.findViewById(titles[i])).length() > 0);
            assertTrue(((TextView) suitable.findViewById(sections[i])).length() > 0);
        }
    }

    @Test
    public void correlationShowsItsText() {
        HinarioCorrelacao correlation = follow(menu(), R.id.btCORRELACAO);
        ViewGroup content = correlation.findViewById(android.R.id.content);
        // The text is found by position, as the first child of the content root's first child, so
        // the layout must keep this nesting.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(correlation.getString(R.string.correlacao), text.getText().toString());
    }

    @Test
    public void chordSheetOpensItsAssetAndScrollsWhilePlaying() throws Exception {
        X_ListarCifras sheets = follow(menu(), R.id.btCIFRAS);
        ListView list = sheets.getListView();
        // The title in row 1 becomes the asset name cancao_de_exemplo.txt once its accents are
        // removed, its spaces become underscores and it is lowercased.
        assertEquals("Can\u00e7\u00e3o de Exemplo", list.getItemAtPosition(1));
        Cifras sheet = open(tap(sheets, list, 1));
        WebView page = sheet.findViewById(R.id.myHTML);
        assertEquals("file:///android_asset/cancao_de_exemplo.txt", shadowOf(page).getLastLoadedUrl());
        try (InputStream asset = sheet.getAssets().open("cancao_de_exemplo.txt")) {
            assertNotNull(asset);
        }

        // Robolectric's WebView lays out no text: a tall view stands for the page's text.
        ScrollView scroll = sheet.findViewById(R.id.sv_test);
        // A 5000-pixel view becomes the scroll's only child, giving the scroll room to move.
        View text = new View(sheet);
        text.setMinimumHeight(5000);
        scroll.removeAllViews();
        scroll.addView(text);
        ((SeekBar) sheet.findViewById(R.id.sbControle)).setProgress(4);
        // Once the seek bar is set to 4, play must turn into STOP and start the worker.
        Button play = sheet.findViewById(R.id.btPlay);
        play.performClick();
        assertEquals("STOP", play.getText().toString());
        // The worker runs on its own thread, so the loop sleeps and idles the main looper up to 50
        // times, about 2.5 s, until scrollY reaches 15.
        for (int i = 0; i < 50 && scroll.getScrollY() < 15; i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(scroll.getScrollY() >= 15);
        // Every step must move a multiple of 5 pixels at this seek-bar setting.
        assertEquals(0, scroll.getScrollY() % 5);
        // Stop must bring the label back; two 300 ms waits, each about three worker intervals,
        // must then leave scrollY unchanged, so the worker has ended.
        play.performClick();
        assertEquals("PLAY", play.getText().toString());
        Thread.sleep(300);
        idle();
        int stopped = scroll.getScrollY();
        Thread.sleep(300);
        idle();
        assertEquals(stopped, scroll.getScrollY());

        // Back must start the chord list again instead of only finishing.
        sheet.onBackPressed();
        assertEquals(X_ListarCifras.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removerAcentosDropsMarksAndJoinsWords() {
        // Marks are dropped and spaces become underscores, while letter case is kept.
        assertEquals("Cancao_de_Exemplo", Cifras.removerAcentos("Can\u00e7\u00e3o de Exemplo"));
        assertEquals("Hino_5", Cifras.removerAcentos("Hino 5"));
    }
}
