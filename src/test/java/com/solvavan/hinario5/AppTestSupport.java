package com.solvavan.hinario5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts screens as the app does: from the main menu, with the intents that it sends. */
abstract class AppTestSupport {
    /** The media players that the screens made, in order. */
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void audioPlaysForOneSecond() {
        // The host's part: which media the device can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    ShadowMediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Intent intent) {
        return AppTestSupport.<T>start(intent).get();
    }

    /** Lets the playing media run for the given time. */
    static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static HinarioCCB menu() {
        return Robolectric.buildActivity(HinarioCCB.class).setup().get();
    }

    /** Clicks the view and gives the intent that the click started, or null. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T follow(Activity activity, int id) {
        return open(click(activity, id));
    }

    /** Types text in a search field of the menu and presses its button. */
    static Intent search(HinarioCCB menu, int field, int button, String text) {
        ((EditText) menu.findViewById(field)).setText(text);
        return click(menu, button);
    }

    static HinarioLetras hymn(int number) {
        return open(search(menu(), R.id.editTextBuscar, R.id.btBuscar, String.valueOf(number)));
    }

    /** Lets the splash's timer, which runs on a thread of its own, post to the main looper. */
    static void waitForSplash(Activity splash) throws InterruptedException {
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
