package com.tl.touchongirl.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.ui.AdsConfig;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stub.AppLauncher;
import stub.StubServer;

/** The tests' side of the host: the stub server, launching activities and running the main looper. */
public class Host {
    /**
     * Static, so one server on one port serves every test in the JVM.
     */
    public static StubServer server;

    /** Points the app at the stub server, started once, and gives it the splash answer's ids. */
    public static void useStubServer() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port, which url() reads back.
            server = new StubServer(0, Paths.get("stubs/data.tsv"));
        }
        // Reset on every call because tests overwrite serverUrl and moreAppId, e.g. with port 1 or
        // id "9".
        AdsConfig.serverUrl = server.url();
        AdsConfig.moreAppId = "7";
        AdsConfig ads = new AdsConfig();
        ads.appId = "205123456";
        // Wrapped in an ArrayList because singletonList cannot grow.
        SplashAct.adsList = new ArrayList<>(Collections.singletonList(ads));
    }

    /** Runs the main looper, a few milliseconds at a time, until done holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // A limit of 20 seconds. After it, the final assert fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Advances the looper clock 10 ms per pass. The sleep gives Volley's worker threads
            // real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        // done is checked once more, so a condition met on the last pass still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    public static <T extends Activity> T launch(Class<T> type) throws Exception {
        return type.cast(AppLauncher.launch(intent(type)));
    }

    public static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Starts the activity that from asked for last, checking that it is of the given type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Consumes the recorded intent, so the same start is not returned twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return type.cast(AppLauncher.launch(intent));
    }
}
