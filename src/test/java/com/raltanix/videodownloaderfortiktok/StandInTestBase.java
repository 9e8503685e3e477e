package com.raltanix.videodownloaderfortiktok;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import adservice.AdServiceStandIn;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Serves the tests' own data from the ad-service stand-in and waits for the app's answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {

    static final String PACKAGE = "com.raltanix.videodownloaderfortiktok";

    VD_MyApplication app;
    JSONObject data;

    @Before
    public void resetAppState() throws Exception {
        app = (VD_MyApplication) RuntimeEnvironment.getApplication();
        VD_MyApplication.xnsvideo_data.clear();
        VD_SplashScreen.xnsvideo_data.clear();
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("src/test/resources/adservice-test.json")),
                StandardCharsets.UTF_8));
    }

    JSONObject entry(int index) throws Exception {
        return data.getJSONObject(PACKAGE).getJSONArray("config").getJSONObject(index);
    }

    /** Serves the data as the tests changed it. */
    void serve() throws Exception {
        serveText(data.toString());
    }

    void serveText(String text) throws Exception {
        Path file = Files.createTempFile("adservice", ".json");
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
        AdServiceStandIn.serve(file);
    }

    /** Fetches the app configuration as VD_Start_Activity does; the splash list stays empty. */
    void loadConfig() throws Exception {
        serve();
        boolean[] loaded = {false};
        app.requestAppConfig(() -> loaded[0] = true);
        await(() -> loaded[0]);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits real time while the main looper's clock keeps pace. */
    static void pass(long millis) throws InterruptedException {
        for (long left = millis; left > 0; left -= 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The next of the app's own screens that was opened; intents for other apps are passed over. */
    String startedClass() {
        for (Intent intent; (intent = nextStarted()) != null; ) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }
}
