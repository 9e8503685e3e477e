/*
 * Launches VD_SplashScreen against AdServiceStandIn and follows it until it reaches
 * VD_Start_Activity. The tests cover the storage permission request, or its absence on older SDKs;
 * the served entries stored in the shared xnsvideo_data list; the choice by splashmode between
 * opening at once and waiting for an ad; and the seven-second fallback. They also check that the
 * install is counted once per saved preference. The @After cancels the splash's private timer so
 * that it cannot start a screen during a later test.
 */
package com.raltanix.videodownloaderfortiktok;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Build;

import adservice.AdServiceStandIn;

import java.util.Timer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

public class SplashTest extends StandInTestBase {

    /**
     * The order matters, because assertArrayEquals compares the requested array element by
     * element.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    private static final String START = VD_Start_Activity.class.getName();

    private ActivityController<VD_SplashScreen> splash;

    /**
     * Passing granted=true grants the permissions first, so the splash skips the request and
     * fetches at once. Each call replaces splash, so cancelSplashTimeout only reaches the latest
     * one.
     */
    private VD_SplashScreen launch(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(STORAGE);
        }
        splash = Robolectric.buildActivity(VD_SplashScreen.class).setup();
        return splash.get();
    }

    // A timer left running would open a screen in a later test.
    @After
    public void cancelSplashTimeout() {
        // Reads the private Timer field tm by reflection; a test that never launched leaves splash
        // null.
        Timer timer = splash == null ? null : ReflectionHelpers.getField(splash.get(), "tm");
        if (timer != null) {
            timer.cancel();
        }
    }

    @Test
    public void launcherIsTheSplashInsideTheApplication() {
        String launcher = app.getPackageManager().getLaunchIntentForPackage(PACKAGE).getComponent().getClassName();
        assertEquals(VD_SplashScreen.class.getName(), launcher);
        assertTrue(launch(false).getApplication() instanceof VD_MyApplication);
    }

    @Test
    public void storagePermissionIsAskedThenFetchesWhenGranted() throws Exception {
        serve();
        VD_SplashScreen activity = launch(false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertTrue(VD_SplashScreen.xnsvideo_data.isEmpty());

        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(request.requestCode, STORAGE, granted);
        // Storing finishes after onRequestPermissionsResult returns, so the test polls until both
        // served entries are present.
        await(() -> VD_SplashScreen.xnsvideo_data.size() == 2);
        assertEquals(START, startedClass());
    }

    @Test
    public void olderAndroidFetchesWithoutAskingForStorage() throws Exception {
        serve();
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK 21, which predates runtime permissions, so no request is made; the finally
        // block restores the real level for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            assertNull(shadowOf(launch(false)).getLastRequestedPermission());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        await(() -> VD_SplashScreen.xnsvideo_data.size() == 2);
        assertEquals(START, startedClass());
    }

    @Test
    public void refusedPermissionFinishesTheSplash() {
        VD_SplashScreen activity = launch(false);
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(1, STORAGE, refused);
        assertTrue(activity.isFinishing());
        assertNull(startedClass());
    }

    @Test
    public void configIsStoredAndModeOffOpensStartAtOnce() throws Exception {
        serve();
        launch(true);
        await(() -> VD_SplashScreen.xnsvideo_data.size() == 2);
        assertEquals(entry(0).getString("btn1"), VD_SplashScreen.xnsvideo_data.get(0).btn1);
        assertEquals(entry(1).getString("splashmode"), VD_SplashScreen.xnsvideo_data.get(1).splashmode);
        assertEquals(entry(0).getString("admob_interid"), AdConfig.ADMOB_INTER_AD);
        assertEquals(entry(0).getString("privacypolicy"), AdConfig.PRIVACY_POLICY);
        assertEquals(START, startedClass());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void eachSplashNetworkReachesStartWithFilledAndEmptyId() throws Exception {
        // Pairs each splashmode with the id field the splash reads for it; "appnext" also uses the
        // fb id.
        String[][] cases = {{"fb", "fb_splash_inter"}, {"admob", "admob_interid"}, {"appnext", "fb_splash_inter"}};
        for (String[] mode : cases) {
            for (String id : new String[] {"test-id", ""}) {
                VD_SplashScreen.xnsvideo_data.clear();
                entry(0).put("splashmode", mode[0]).put(mode[1], id);
                serve();
                launch(true);
                await(() -> !VD_SplashScreen.xnsvideo_data.isEmpty());
                // A non-empty id means the splash waits for an ad, so nothing opens at first and
                // the start screen follows after about 3.5 s. An empty id opens it within 0.5 s.
                if (!id.isEmpty()) {
                    assertNull(mode[0], startedClass());
                    pass(3000);
                }
                pass(500);
                assertEquals(mode[0] + " id '" + id + "'", START, startedClass());
                // Stops this round's timer so that it can't open a screen during the next round.
                cancelSplashTimeout();
            }
        }
    }

    @Test
    public void nonJsonAnswerStoresOneEmptyEntryAndOpensStart() throws Exception {
        serveText("not json");
        launch(true);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(START, startedClass());
        assertEquals(1, VD_SplashScreen.xnsvideo_data.size());
        // A non-JSON answer doesn't leave the list empty: one entry with empty strings is stored.
        assertEquals("", VD_SplashScreen.xnsvideo_data.get(0).splashmode);
        // Seven more seconds pass to show that the timeout doesn't open the start screen a second
        // time.
        pass(7000);
        assertNull("the timeout opened it again", startedClass());
    }

    @Test
    public void unknownModeWaitsForTheSevenSecondTimeout() throws Exception {
        entry(0).put("splashmode", "startapp");
        serve();
        launch(true);
        await(() -> !VD_SplashScreen.xnsvideo_data.isEmpty());
        // Uses real time because the timeout runs on a java.util.Timer. At 5 s, nothing may have
        // opened yet.
        Thread.sleep(5000);
        assertNull(nextStarted());
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(START, startedClass());
    }

    @Test
    public void installIsCountedOnTheFirstLaunchOnly() throws Exception {
        serve();
        String key = "install " + PACKAGE;
        int before = AdServiceStandIn.counts().getOrDefault(key, 0);
        launch(true);
        await(() -> AdServiceStandIn.counts().getOrDefault(key, 0) == before + 1);
        // The saved flag is what makes the second launch skip the count.
        assertTrue(app.getSharedPreferences(PACKAGE, 0).getBoolean("install_pref_infius", false));

        cancelSplashTimeout();
        // The second launch sees the flag and must not post the install again; one second is
        // allowed for any stray request.
        launch(true);
        Thread.sleep(1000);
        assertEquals(before + 1, (int) AdServiceStandIn.counts().get(key));
    }
}
