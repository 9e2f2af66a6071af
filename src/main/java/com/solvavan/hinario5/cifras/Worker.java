package com.solvavan.hinario5.cifras;

/**
 * Scrolls the chord sheet while it plays: every INTERVAL_MS it asks the screen for one step, and
 * it ends once the screen stops playing.
 */
public class Worker extends Thread {
    private static final long INTERVAL_MS = 100;
    private final Cifras cifras;

    public Worker(Cifras cifras) {
        this.cifras = cifras;
    }

    @Override
    public void run() {
        while (cifras.isToPlay()) {
            cifras.updateScrollView();
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
