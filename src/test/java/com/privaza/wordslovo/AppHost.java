/*
 * Before each test, System.out is pointed at an in-memory buffer, the app is launched through
 * Start.launch, and launch's output is cleared; after each test the original stream goes back. The
 * buffer is never cleared again within a test, so printed returns everything written since launch,
 * and expected texts must list all messages in order.
 */
package com.privaza.wordslovo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The tests' host: WordSlovo launched as the start does, with what the stand-ins print kept. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Saved before the swap so that restore can put it back after every test.
     */
    private final PrintStream stdout = System.out;
    protected ActivityController<WordSlovo> controller;
    protected WordSlovo activity;

    @Before
    public void launch() throws Exception {
        // Autoflush is on, so each println reaches the buffer immediately.
        System.setOut(new PrintStream(out, true));
        controller = Start.launch();
        activity = controller.get();
        // Reset after launch so that start-up output never appears in a test's assertions.
        out.reset();
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    /** What the stand-ins printed, once the main looper's pending work has run. */
    protected String printed() {
        // Draining first lets posted work, such as runOnUiThread blocks and ad callbacks, print
        // before the buffer is read.
        shadowOf(Looper.getMainLooper()).idle();
        return out.toString();
    }
}
