/*
 * Checks the app's entry points: the launcher and splash, the main menu's buttons and its two
 * number searches, the doctrine and share buttons, and the push-message service with the
 * notification it posts. Most tests build a fresh menu and inspect the intent a click starts
 * instead of following it, and they open a screen only when its views must be checked.
 */
package com.solvavan.hinario5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solvavan.hinario5.cifras.X_ListarCifras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTestSupport {
    /**
     * The test application supplies the package manager, strings and system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensTheSplashWhichOpensTheMenuAndLeaves() throws Exception {
        // The manifest must send the launcher to the splash screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(I_TelaInicialLogo.class.getName(), launch.getComponent().getClassName());
        Activity splash = open(launch);
        // The splash starts nothing at once; its timer runs on its own thread, so waitForSplash
        // sleeps and idles the main looper until the splash finishes.
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitForSplash(splash);
        assertTrue(splash.isFinishing());
        assertEquals(HinarioCCB.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuButtonsOpenTheirScreensAndBackFinishes() {
        HinarioCCB menu = menu();
        int[] buttons = {R.id.btINDICE, R.id.btPLAYLIST, R.id.btCORRELACAO, R.id.btPONTOS, R.id.btCIFRAS,
                R.id.btHA, R.id.btFAVORITO, R.id.btQUIZ};
        Class<?>[] screens = {IndiceGeral.class, HinarioPlaylist.class, HinarioCorrelacao.class, Pontos_de_Ens_Dou.class,
                X_ListarCifras.class, HinarioApropriados.class, HinarioFavoritos.class, HinarioQuiz.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each menu button must use a typeface other than a plain Button's default.
            assertNotEquals(new Button(menu).getTypeface(), ((Button) menu.findViewById(buttons[i])).getTypeface());
            // buttons and screens are parallel arrays, so entry i of one must match entry i of the
            // other.
            Activity screen = follow(menu, buttons[i]);
            assertEquals(screens[i], screen.getClass());
        }
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void hymnSearchOpensTheHymnAndClearsBothFields() {
        HinarioCCB menu = menu();
        ((EditText) menu.findViewById(R.id.editTextBuscarC)).setText("3");
        // The chorus field was filled first to show that a hymn search clears both fields, not
        // only its own.
        Intent intent = search(menu, R.id.editTextBuscar, R.id.btBuscar, "480");
        assertEquals(HinarioLetras.class.getName(), intent.getComponent().getClassName());
        // The number travels as an int in the "numero" extra.
        assertEquals(480, intent.getIntExtra("numero", 0));
        assertEquals("", ((EditText) menu.findViewById(R.id.editTextBuscar)).getText().toString());
        assertEquals("", ((EditText) menu.findViewById(R.id.editTextBuscarC)).getText().toString());
    }

    @Test
    public void chorusSearchOpensTheChorus() {
        HinarioCCB menu = menu();
        Intent intent = search(menu, R.id.editTextBuscarC, R.id.btBuscarC, "6");
        assertEquals(HinarioLetrasCoros.class.getName(), intent.getComponent().getClassName());
        assertEquals(6, intent.getIntExtra("numero", 0));
        assertEquals("", ((EditText) menu.findViewById(R.id.editTextBuscarC)).getText().toString());
    }

    @Test
    public void searchesRefuseEmptyZeroAndPastTheLast() {
        HinarioCCB menu = menu();
        // Empty input gets its own message, while 0, 481 and an 11-digit number all count as
        // missing hymns, so only 1 to 480 is accepted, and a number too big for an int must still
        // get the toast.
        String[][] cases = {{"", "Campo de V\u00e1zio"}, {"0", "Hino Inexistente"}, {"481", "Hino Inexistente"}, {"99999999999", "Hino Inexistente"}};
        for (String[] c : cases) {
            // A refused search starts nothing, so the click yields null.
            assertNull(search(menu, R.id.editTextBuscar, R.id.btBuscar, c[0]));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // The chorus search follows the same rules, with 1 to 6 as its range.
        String[][] chorusCases = {{"", "Campo de V\u00e1zio"}, {"0", "Corro Inexistente"}, {"7", "Corro Inexistente"}, {"99999999999", "Corro Inexistente"}};
        for (String[] c : chorusCases) {
            assertNull(search(menu, R.id.editTextBuscarC, R.id.btBuscarC, c[0]));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void doctrineButtonShowsItsDialog() {
        // The dialog must show string pontosdedoutrina under a fixed title.
        menu().findViewById(R.id.btDOUTRINA).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("PONTOS DE DOUTRINA", shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.pontosdedoutrina), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void shareGoesToWhatsAppOnlyWhenInstalled() {
        HinarioCCB menu = menu();
        // Without the com.whatsapp package, share starts nothing and only shows a toast.
        assertNull(click(menu, R.id.btLOJA));
        assertEquals("Please install WhatsApp", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Once a package record with that name is installed, share must send ACTION_SEND to that
        // package, with text ending in the store link.
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        Intent share = click(menu, R.id.btLOJA);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getString(R.string.linkLOJA)));
    }

    @Test
    public void pushMessageNotifiesAndItsTapShowsTheTextInTheMenu() {
        // The service must be declared in this package for the messaging-event action.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo service = app.getPackageManager().resolveService(push, 0);
        assertEquals(com.solvavan.hinario5.fcm.FirebaseMessagingService.class.getName(), service.serviceInfo.name);
        push.putExtra("message", "Culto hoje");
        // Starting the service with a "message" extra must post notification id 0, titled with the
        // app name.
        Robolectric.buildService(com.solvavan.hinario5.fcm.FirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals(app.getString(R.string.nome_app), shadowOf(notification).getContentTitle().toString());
        // Opening the notification's saved intent must show the message in the menu's tvToke view,
        // and the log must contain "subscribeToTopic test".
        HinarioCCB menu = open(shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals("Culto hoje", ((TextView) menu.findViewById(R.id.tvToke)).getText().toString());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("subscribeToTopic test")));
    }

    @Test
    public void isPackageInstalledKnowsOnlyInstalledPackages() {
        // The app's own package is always installed, which makes it the known case; an unknown
        // name must give false.
        assertTrue(Constants.isPackageInstalled(app.getPackageName(), app));
        assertFalse(Constants.isPackageInstalled("com.example.unknown", app));
    }
}
