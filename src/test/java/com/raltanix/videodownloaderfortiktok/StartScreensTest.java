package com.raltanix.videodownloaderfortiktok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import adservice.AdServiceStandIn;

import com.raltanix.videodownloaderfortiktok.activity.Snaptube_MainActivity;
import com.startapp.android.publish.ads.banner.Mrec;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class StartScreensTest extends StandInTestBase {

    private static final String MAIN = Snaptube_MainActivity.class.getName();

    /**
     * Replaced on every openTwo call, so visibility, click and lifecycle steps always act on the
     * latest second screen.
     */
    private ActivityController<VD_Start_ActivityTWO> two;

    /** VD_Start_ActivityTWO with the configuration as the tests changed it. */
    private VD_Start_ActivityTWO openTwo() throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        loadConfig();
        two = Robolectric.buildActivity(VD_Start_ActivityTWO.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return two.get();
    }

    private int visibility(int id) {
        return two.get().findViewById(id).getVisibility();
    }

    private void click(int id) {
        two.get().findViewById(id).performClick();
    }

    private void offline() {
        // With no active network the app treats itself as offline, which the Connect Internet
        // toasts below rely on.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void startButtonWaitsForTheConfigThenOpensTheSecondScreenAndBackThanks() throws Exception {
        // Only the data is served here: the first screen fetches the config itself and keeps its
        // button disabled until the config arrives.
        serve();
        VD_Start_Activity start = Robolectric.buildActivity(VD_Start_Activity.class).setup().get();
        Button button = start.findViewById(R.id.start);
        assertFalse(button.isEnabled());
        await(button::isEnabled);
        // The whole config array is loaded; the test file holds two entries.
        assertEquals(2, VD_MyApplication.xnsvideo_data.size());
        button.performClick();
        assertEquals(VD_Start_ActivityTWO.class.getName(), startedClass());
        // startedClass already took the second screen's intent above, so the next started screen
        // must be the thank-you one.
        start.onBackPressed();
        assertEquals(VD_ThankyouActivity.class.getName(), startedClass());
    }

    @Test
    public void modesShowAndHideGameGroupsAndAds() throws Exception {
        entry(0).put("check_oddgamemode", "off").put("check_evengamemode", "qureka")
                .put("check_threegamemode", "gamezop").put("starttwonativemode", "off")
                .put("starttwobannermode", "off").put("startappnativemode", "start");
        openTwo();
        // The odd group is off, so its views are gone, and so are both ad layouts, since the
        // native and banner modes are off; the even (qureka) and three (gamezop) groups and the
        // Mrec holder stay visible.
        for (int id : new int[] {R.id.playgame, R.id.ic_chhotabheem, R.id.btncard1, R.id.btncard4, R.id.btncard7,
                R.id.ad_layout1, R.id.ad_layout}) {
            assertEquals(View.GONE, visibility(id));
        }
        for (int id : new int[] {R.id.ic_eigtpool, R.id.btncard2, R.id.btncard5, R.id.ic_golddigger, R.id.btncard3,
                R.id.btncard6, R.id.mainLayout}) {
            assertEquals(View.VISIBLE, visibility(id));
        }
        RelativeLayout mrec = two.get().findViewById(R.id.mainLayout);
        assertTrue(mrec.getChildAt(0) instanceof Mrec);
    }

    @Test
    public void nativeAdFillsTheTemplateAndOffHidesTheMrec() throws Exception {
        // admob fills the native template, while the Mrec mode off hides the layout that would
        // hold the Mrec.
        entry(0).put("starttwonativemode", "admob").put("startappnativemode", "off");
        openTwo();
        assertEquals(View.VISIBLE, visibility(R.id.my_mid_template));
        assertEquals(View.GONE, visibility(R.id.mainLayout));
    }

    @Test
    public void offlineScreenAndTapToStartToastConnectInternet() throws Exception {
        offline();
        openTwo();
        // The toast already shows when the screen opens offline; it is reset so the tap's own
        // toast can be told apart.
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(R.id.lin_start1);
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
        // Offline, the tap opens no screen at all.
        assertNull(startedClass());
    }

    @Test
    public void tapToStartShowsALoadedInterstitialOrOpensTheMainScreen() throws Exception {
        // Each row pairs a tap-to-start mode with the id key its interstitial reads, e.g. appnext
        // reads fb_taptostarttwointer. Each row runs once with a filled id and once with an empty
        // one, so a shown ad and a failed load must both end on the main screen.
        String[][] cases = {{"admob", "admob_interid"}, {"fb", "fb_taptostarttwointer"},
                {"appnext", "fb_taptostarttwointer"}, {"off", "admob_interid"}};
        for (String[] mode : cases) {
            for (String id : new String[] {"test-id", ""}) {
                // Cleared as resetAppState does between tests, so each round starts from only the
                // entries its own load brings.
                VD_MyApplication.xnsvideo_data.clear();
                VD_SplashScreen.xnsvideo_data.clear();
                entry(0).put("taptostarttwomode", mode[0]).put(mode[1], id);
                openTwo();
                assertNull(mode[0] + " id '" + id + "' opened a screen untapped", startedClass());
                click(R.id.lin_start1);
                // Ad answers and close callbacks are posted to the main thread, so the tap's
                // result arrives only after the looper runs.
                await(() -> shadowOf(app).peekNextStartedActivity() != null);
                assertEquals(mode[0] + " id '" + id + "'", MAIN, startedClass());
            }
        }
    }

    @Test
    public void gameButtonsOpenTheirGroupsUrlInChromeAndUnknownModesNothing() throws Exception {
        entry(0).put("check_oddgamemode", "gamezop").put("check_evengamemode", "qureka")
                .put("check_threegamemode", "three");
        openTwo();
        // Rows follow the urls below: row 0 is the odd mode (gamezop), row 1 the even mode
        // (qureka), row 2 the third mode ("three", which uses three_url). So btncard5 opens
        // qureka_url.
        int[][] buttons = {{R.id.playgame, R.id.btncard7}, {R.id.btncard5, R.id.ic_eigtpool},
                {R.id.btncard6, R.id.ic_golddigger}};
        String[] urls = {"gamezop_url", "qureka_url", "three_url"};
        for (int group = 0; group < 3; group++) {
            for (int button : buttons[group]) {
                click(button);
                Intent intent = nextStarted();
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals("com.android.chrome", intent.getPackage());
                assertEquals(Uri.parse(entry(0).getString(urls[group])), intent.getData());
                // The Chrome custom tab intent must carry the app's primary color as its toolbar
                // color.
                assertEquals(ContextCompat.getColor(app, R.color.colorPrimary),
                        intent.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
            }
        }
        // The app's loaded entry is changed directly rather than the served data; an unrecognised
        // odd mode must open nothing.
        VD_MyApplication.xnsvideo_data.get(0).check_oddgamemode = "unknown";
        click(R.id.ic_chhotabheem);
        assertNull(nextStarted());
    }

    @Test
    public void privacyPolicyAndMoreAppsOpenTheirPages() throws Exception {
        openTwo();
        click(R.id.policy);
        assertEquals(Uri.parse(entry(0).getString("privacypolicy")), nextStarted().getData());
        click(R.id.more);
        Intent more = nextStarted();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse(entry(0).getString("moreapps")), more.getData());
    }

    @Test
    public void promotedAppsFillTheRowAndAClickOpensTheStoreAndIsCounted() throws Exception {
        openTwo();
        RecyclerView row = two.get().findViewById(R.id.ad_recycle_view);
        // The promoted apps load asynchronously; the row holds three, and the exit and
        // interstitial lists fill to three as well.
        await(() -> row.getAdapter() != null && row.getChildCount() == 3);
        await(() -> VD_Start_ActivityTWO.AdData.arrAdDataExit.size() == 3
                && VD_Start_ActivityTWO.AdData.arrAdDataInterstitial.size() == 3);
        String key = "click " + PACKAGE + " -> com.example.testapp2 adtype 1";
        // Taken as a baseline, so the check needs only one more click, whatever was counted
        // before.
        int before = AdServiceStandIn.counts().getOrDefault(key, 0);

        row.getChildAt(1).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.testapp2"), nextStarted().getData());
        await(() -> AdServiceStandIn.counts().getOrDefault(key, 0) == before + 1);

        // no market app: the store's web page
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.testapp3"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        row.getChildAt(2).performClick();
        assertEquals(web.getData(), nextStarted().getData());
    }

    @Test
    public void timerOpensTheGameScreenUnlessBackStopsIt() throws Exception {
        // A 300 ms timer with the gamezop mode opens the game-loading screen without any tap.
        entry(0).put("interad_duration", "300").put("chkintergamead", "gamezop");
        openTwo();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(VD_LoadImageActivity.class.getName(), startedClass());

        // A 1000 ms timer is stopped by back: back opens the first screen, and 1500 ms later
        // nothing else has started.
        entry(0).put("interad_duration", "1000");
        openTwo();
        two.get().onBackPressed();
        assertEquals(VD_Start_Activity.class.getName(), startedClass());
        pass(1500);
        assertNull(startedClass());
    }

    @Test
    public void comingBackToTheSecondScreenStartsItAnew() throws Exception {
        openTwo();
        // Restarting the stopped screen makes it launch a fresh copy of itself.
        two.pause().stop().restart();
        Intent again = nextStarted();
        assertEquals(VD_Start_ActivityTWO.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void thankYouOkClosesTheSecondScreenAndFinishesItself() throws Exception {
        openTwo();
        // The OK tap closes the second screen too; that may happen later, so the test waits for
        // it.
        VD_ThankyouActivity thanks = Robolectric.buildActivity(VD_ThankyouActivity.class).setup().get();
        thanks.findViewById(R.id.ok).performClick();
        await(() -> two.get().isFinishing());
        assertTrue(thanks.isFinishing());
    }
}
