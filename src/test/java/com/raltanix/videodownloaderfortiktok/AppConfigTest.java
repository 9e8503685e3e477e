/*
 * Checks VD_MyApplication.requestAppConfig against answers served by AdServiceStandIn. It covers
 * three cases: a full answer fills xnsvideo_data and AdConfig and calls the listener; an entry
 * missing a key stops the loading early without calling it; and answers without usable entries
 * change nothing.
 */
package com.raltanix.videodownloaderfortiktok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class AppConfigTest extends StandInTestBase {

    @Test
    public void requestAppConfigStoresEveryEntryThenCallsTheListener() throws Exception {
        loadConfig();
        assertEquals(2, VD_MyApplication.xnsvideo_data.size());
        AdConfig2 first = VD_MyApplication.xnsvideo_data.get(0);
        assertTrue(first.check_localad);
        assertEquals(entry(0).getString("gamezop_url"), first.gamezop_url);
        assertEquals(entry(0).getString("interad_duration"), first.interad_duration);
        assertEquals(entry(0).getString("fb_splash_inter"), first.fb_splash_inter);
        assertEquals(entry(1).getString("admob_interid"), VD_MyApplication.xnsvideo_data.get(1).admob_interid);
        assertEquals(entry(0).getString("admob_nativeid"), AdConfig.ADMOB_NATIVE_AD);
        assertEquals(entry(0).getString("moreapps"), AdConfig.MOREAPPS);
        assertEquals(entry(0).getString("startappid"), AdConfig.STARTAPPAD);
    }

    /**
     * Fires a request whose listener must never run and allows 1.5 s for it. It returns whether
     * any entry was added, so true means the answer was at least partly stored while the listener
     * stayed silent.
     */
    private boolean requestAnswered() throws Exception {
        boolean[] loaded = {false};
        int before = VD_MyApplication.xnsvideo_data.size();
        app.requestAppConfig(() -> loaded[0] = true);
        pass(1500);
        assertFalse("listener called", loaded[0]);
        return VD_MyApplication.xnsvideo_data.size() > before;
    }

    @Test
    public void entryMissingAKeyKeepsEarlierEntriesAndSkipsTheListener() throws Exception {
        entry(1).remove("btn7");
        serve();
        assertTrue(requestAnswered());
        assertEquals(1, VD_MyApplication.xnsvideo_data.size());
    }

    @Test
    public void successOtherThanOneOrAnUnknownPackageLeavesEverythingAlone() throws Exception {
        // Both a body keyed by the package without usable entries and an empty object must add
        // nothing and call no listener.
        serveText(new JSONObject().put(PACKAGE, new JSONObject().put("config", "none")).toString());
        assertFalse(requestAnswered());
        serveText("{}");
        assertFalse(requestAnswered());
    }
}
