/*
 * Application subclass that installs MultiDex when attached and, on request, fetches an ad
 * configuration over HTTP. A caller hands a StartAdListener to requestAppConfig, which posts this
 * app's package name to a fixed endpoint and returns at once. The JSON reply is parsed in the
 * async callback into one AdConfig2 per data entry in the process-wide static list, while the
 * first entry's ids and links are copied into AdConfig's static fields. The listener is told only
 * after every entry has parsed, so code that reads the list or AdConfig should wait for
 * onDataLoaded.
 */
package com.raltanix.videodownloaderfortiktok;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VD_MyApplication extends Application {

    /**
     * These mode strings are fields, not locals, so after a fetch each holds the value from the
     * last data entry: with entries A and B, startappmode ends as B's value while AdConfig holds
     * A's ids. They are read only within the loop pass that sets them.
     */
    String startappnativemode ,startappmode, startonenativemode, starttwonativemode, homeactnativeadmode, howtousenativeadmode,downloadnativeadmode, howtousesmallnativeadmode, exitnativemode
            , mainbannermode, startonebannermode, starttwobannermode, gallerybanneradmode, splashmode ,taptostartmode ,taptostartbackmode ,
            taptostarttwomode  ,threebtnevenmode, threebtnoddmode, watermarkbtnmode  ,threebtnshowingmode, exityesmode ;

    /**
     * Shared by the whole process. Each successful fetch replaces it with one item per data
     * entry, so two fetches of a three-entry response leave three items.
     */
    public static ArrayList<AdConfig2> xnsvideo_data=new ArrayList<>();
    /**
     * One client per Application instance, reused by every fetch; requests are asynchronous, so
     * more than one can be in flight at the same time.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();

    /**
     * Starts at 0 and takes each parsed reply's success flag; a reply that throws before that read
     * leaves the previous value in place.
     */
    int success = 0;
    /**
     * Read when a reply arrives, not when the request is sent: if requestAppConfig is called twice
     * before the first reply, both replies notify the second listener.
     */
    private StartAdListener startAdListener;
    /**
     * Like the mode fields, ends up holding the last data entry's value after a fetch.
     */
    boolean  check_localad;

    @Override
    public void onCreate() {
        // Startup adds nothing here; the config fetch runs only when requestAppConfig is called.
        super.onCreate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded on platform versions without built-in multidex support.
        MultiDex.install(this);
    }

    /**
     * Stores the listener, which may be null, in which case the fetch updates the data without
     * telling anyone, and starts the request. It returns before any data is available.
     */
    public void requestAppConfig(StartAdListener startAdListener) {
        this.startAdListener = startAdListener;
        fetchAppConfig();
    }

    // Loads the remote ad configuration and notifies the listener once it has been stored.
    private void fetchAppConfig() {
        RequestParams params = new RequestParams();
        // The only request parameter is this app's package name, sent as the form field
        // packagename.
        params.put("packagename", getApplicationContext().getPackageName());
        // post returns at once and onSuccess below runs later. Only the JSONObject overload of
        // onSuccess is overridden, and the listener is called from nowhere else, so a network
        // error, an error status or a body that is not a JSON object never reaches it.
        client_snaptube.post("https://config.example/adservice/appguide/config.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Logs the whole reply at error level on every success.
                Log.e("Response : ", response.toString());
                try {
                    // Re-parses the reply's string form into a new object before reading the
                    // integer success flag; a missing success key throws and skips everything
                    // below.
                    JSONObject respObj = new JSONObject(String.valueOf(response));
                    success = respObj.getInt("success");

                    // Any success value other than 1 leaves the list, AdConfig and the mode fields
                    // as they were and does not call the listener.
                    if (success == 1) {
                        JSONArray jArray = respObj.getJSONArray("data");
                        // The list is cleared before parsing starts. If an entry later throws, the
                        // list keeps only the entries parsed before it: with three entries and a
                        // bad second one, it holds one item and the listener is not called.
                        xnsvideo_data.clear();
                        // An empty data array leaves the list empty and AdConfig unchanged, yet
                        // the listener is still called.
                        for (int i = 0; i < jArray.length(); i++) {
                            // getJSONObject throws if an array element is not an object, which
                            // ends the parse at that element.
                            JSONObject jo_inside = jArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + jo_inside);

                            // Every key read from here on is required: getBoolean and getString
                            // throw JSONException on a missing key, which ends the loop for this
                            // entry and all later ones.
                            check_localad = jo_inside.getBoolean("check_localad");

                            String check_oddgamemode = jo_inside.getString("check_oddgamemode");
                            String check_evengamemode = jo_inside.getString("check_evengamemode");
                            String check_threegamemode = jo_inside.getString("check_threegamemode");

                            String gamezop_url = jo_inside.getString("gamezop_url");
                            String qureka_url = jo_inside.getString("qureka_url");
                            String three_url = jo_inside.getString("three_url");

                            String chkintergamead = jo_inside.getString("chkintergamead");
                            String interad_duration = jo_inside.getString("interad_duration");

                            String admob_interid = jo_inside.getString("admob_interid");
                            String admob_bannerid = jo_inside.getString("admob_bannerid");
                            String admob_nativeid = jo_inside.getString("admob_nativeid");

                            String image1 =jo_inside.getString("image1");
                            String image2 =jo_inside.getString("image2");
                            String image3 =jo_inside.getString("image3");
                            String image4 =jo_inside.getString("image4");
                            String image5 =jo_inside.getString("image5");
                            String image6 =jo_inside.getString("image6");
                            String image7 =jo_inside.getString("image7");
                            String image8 =jo_inside.getString("image8");
                            String image9 =jo_inside.getString("image9");
                            String image10 =jo_inside.getString("image10");

                            String btn1 =jo_inside.getString("btn1");
                            String btn2 =jo_inside.getString("btn2");
                            String btn3 =jo_inside.getString("btn3");
                            String btn4 =jo_inside.getString("btn4");
                            String btn5 =jo_inside.getString("btn5");
                            String btn6 =jo_inside.getString("btn6");
                            String btn7 =jo_inside.getString("btn7");
                            String btn8 =jo_inside.getString("btn8");
                            String btn9 =jo_inside.getString("btn9");
                            String btn10 =jo_inside.getString("btn10");
                            String btn11 =jo_inside.getString("btn11");
                            String btn12 =jo_inside.getString("btn12");

                            String banner_game1 =jo_inside.getString("banner_game1");

                            String card1 =jo_inside.getString("card1");
                            String card2 =jo_inside.getString("card2");
                            String card3 =jo_inside.getString("card3");


                            String exitrect1 =jo_inside.getString("exitrect1");
                            String exitrect2 =jo_inside.getString("exitrect2");

                            // From here the mode values go into the shared fields, while each
                            // paired fb_ value stays a local used only for this entry's item.
                            startappnativemode = jo_inside.getString("startappnativemode");
                            startappmode = jo_inside.getString("startappmode");
                            String startappid = jo_inside.getString("startappid");

                            startonenativemode = jo_inside.getString("startonenativemode");
                            String fb_startonenativead = jo_inside.getString("fb_startonenativead");

                            starttwonativemode = jo_inside.getString("starttwonativemode");
                            String fb_starttwonativead = jo_inside.getString("fb_starttwonativead");

                            homeactnativeadmode = jo_inside.getString("homeactnativeadmode");
                            String fb_homeactnativead = jo_inside.getString("fb_homeactnativead");

                            howtousenativeadmode = jo_inside.getString("howtousenativeadmode");
                            String fb_howtousenativead = jo_inside.getString("fb_howtousenativead");

                            downloadnativeadmode = jo_inside.getString("downloadnativeadmode");
                            String fb_downloadactnativead = jo_inside.getString("fb_downloadactnativead");

                            howtousesmallnativeadmode = jo_inside.getString("howtousesmallnativeadmode");
                            String fb_howtousesmallnativead = jo_inside.getString("fb_howtousesmallnativead");

                            exitnativemode = jo_inside.getString("exitnativemode");
                            String fb_exitnativead = jo_inside.getString("fb_exitnativead");

                            startonebannermode = jo_inside.getString("startonebannermode");
                            String fb_startonebannerad = jo_inside.getString("fb_startonebannerad");

                            starttwobannermode = jo_inside.getString("starttwobannermode");
                            String fb_starttwobannerad = jo_inside.getString("fb_starttwobannerad");

                            mainbannermode = jo_inside.getString("mainbannermode");
                            String fb_mainbannerad = jo_inside.getString("fb_mainbannerad");

                            gallerybanneradmode = jo_inside.getString("gallerybanneradmode");
                            String fb_gallerybannerad = jo_inside.getString("fb_gallerybannerad");

                            splashmode = jo_inside.getString("splashmode");
                            String fb_splash_inter = jo_inside.getString("fb_splash_inter");

                            taptostartmode = jo_inside.getString("taptostartmode");
                            String fb_taptostartinter = jo_inside.getString("fb_taptostartinter");

                            taptostartbackmode = jo_inside.getString("taptostartbackmode");
                            String fb_taptostartbackinter = jo_inside.getString("fb_taptostartbackinter");

                            taptostarttwomode = jo_inside.getString("taptostarttwomode");
                            String fb_taptostarttwointer = jo_inside.getString("fb_taptostarttwointer");

                            threebtnevenmode = jo_inside.getString("threebtnevenmode");
                            String fb_threebtneveninter = jo_inside.getString("fb_threebtneveninter");

                            threebtnoddmode = jo_inside.getString("threebtnoddmode");
                            String fb_threebtnoddinter = jo_inside.getString("fb_threebtnoddinter");

                            watermarkbtnmode = jo_inside.getString("watermarkbtnmode");
                            String fb_watermarkbtninter = jo_inside.getString("fb_watermarkbtninter");

                            threebtnshowingmode = jo_inside.getString("threebtnshowingmode");
                            String fb_threebtnshowinginter = jo_inside.getString("fb_threebtnshowinginter");

                            exityesmode = jo_inside.getString("exityesmode");
                            String fb_exityesinter = jo_inside.getString("fb_exityesinter");

                            String moreapps = jo_inside.getString("moreapps");
                            String privacypolicy = jo_inside.getString("privacypolicy");

                            // One AdConfig2 per data entry, added in array order, so index 0
                            // matches entry 0.
                            AdConfig2 data = new AdConfig2();
                            // Each value read above has one matching setter call below; a new key
                            // must be both read and set, or it never reaches the list.
                            data.setCheck_localad(check_localad);

                            data.setStartappnativemode(startappnativemode);
                            data.setStartappmode(startappmode);
                            data.setStartonenativemode(startonenativemode);
                            data.setStarttwonativemode(starttwonativemode);
                            data.setHowtousenativeadmode(howtousenativeadmode);
                            data.setDownloadnativeadmode(downloadnativeadmode);
                            data.setExitnativemode(exitnativemode);

                            data.setMainbannermode(mainbannermode);

                            data.setGallerybanneradmode(gallerybanneradmode);
                            data.setHowtousesmallnativeadmode(howtousesmallnativeadmode);
                            data.setHomeactnativeadmode(homeactnativeadmode);
                            data.setStartonebannermode(startonebannermode);
                            data.setStarttwobannermode(starttwobannermode);
                            data.setSplashmode(splashmode);
                            data.setTaptostartmode(taptostartmode);
                            data.setTaptostartbackmode(taptostartbackmode);
                            data.setTaptostarttwomode(taptostarttwomode);
                            data.setThreebtnevenmode(threebtnevenmode);
                            data.setExityesmode(exityesmode);
                            data.setThreebtnoddmode(threebtnoddmode);
                            data.setWatermarkbtnmode(watermarkbtnmode);
                            data.setThreebtnshowingmode(threebtnshowingmode);
                            data.setCheck_oddgamemode(check_oddgamemode);
                            data.setCheck_evengamemode(check_evengamemode);
                            data.setCheck_threegamemode(check_threegamemode);
                            data.setGamezop_url(gamezop_url);
                            data.setQureka_url(qureka_url);
                            data.setThree_url(three_url);
                            data.setChkintergamead(chkintergamead);
                            data.setInterad_duration(interad_duration);
                            data.setImage1(image1);
                            data.setImage2(image2);
                            data.setImage3(image3);

                            data.setImage4(image4);
                            data.setImage5(image5);
                            data.setImage6(image6);

                            data.setImage7(image7);
                            data.setImage8(image8);
                            data.setImage9(image9);

                            data.setImage10(image10);
                            data.setBtn1(btn1);
                            data.setBtn2(btn2);
                            data.setBtn3(btn3);
                            data.setBtn4(btn4);

                            data.setBtn5(btn5);
                            data.setBtn6(btn6);
                            data.setBtn7(btn7);
                            data.setBtn8(btn8);

                            data.setBtn9(btn9);
                            data.setBtn10(btn10);
                            data.setBtn11(btn11);
                            data.setBtn12(btn12);

                            data.setBanner_game1(banner_game1);
                            data.setCard1(card1);
                            data.setCard2(card2);
                            data.setCard3(card3);

                            data.setExitrect1(exitrect1);
                            data.setExitrect2(exitrect2);

                            data.setStartappid(startappid);

                            data.setAdmob_interid(admob_interid);
                            data.setAdmob_bannerid(admob_bannerid);
                            data.setAdmob_nativeid(admob_nativeid);

                            data.setFb_threebtnoddinter(fb_threebtnoddinter);
                            data.setFb_watermarkbtninter(fb_watermarkbtninter);
                            data.setFb_howtousenativead(fb_howtousenativead);
                            data.setFb_downloadactnativead(fb_downloadactnativead);
                            data.setFb_startonebannerad(fb_startonebannerad);
                            data.setFb_starttwobannerad(fb_starttwobannerad);
                            data.setFb_mainbannerad(fb_mainbannerad);
                            data.setFb_gallerybannerad(fb_gallerybannerad);
                            data.setFb_startonenativead(fb_startonenativead);
                            data.setFb_starttwonativead(fb_starttwonativead);
                            data.setFb_exitnativead(fb_exitnativead);
                            data.setFb_howtousesmallnativead(fb_howtousesmallnativead);
                            data.setFb_homeactnativead(fb_homeactnativead);
                            data.setFb_splash_inter(fb_splash_inter);
                            data.setFb_taptostartinter(fb_taptostartinter);
                            data.setFb_taptostartbackinter(fb_taptostartbackinter);
                            data.setFb_taptostarttwointer(fb_taptostarttwointer);
                            data.setFb_threebtneveninter(fb_threebtneveninter);
                            data.setFb_threebtnshowinginter(fb_threebtnshowinginter);
                            data.setFb_exityesinter(fb_exityesinter);
                            data.setMoreapps(moreapps);
                            data.setPrivacypolicy(privacypolicy);

                            // The first entry supplies the global ad ids.
                            if (i == 0) {

                                // With entries A and B, AdConfig gets A's three admob ids,
                                // moreapps, startappid and privacypolicy, and B's values appear
                                // only in list item 1. If a later fetch fails before entry 0 is
                                // done, these static fields keep their old values.
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;

                                AdConfig.MOREAPPS = moreapps;
                                AdConfig.STARTAPPAD = startappid;
                                AdConfig.PRIVACY_POLICY = privacypolicy;

                                // Set to true each time entry 0 parses, whatever its earlier value
                                // was.
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }
                            // Added only after every read and, for entry 0, after AdConfig is set,
                            // so an entry that throws adds nothing and the list order matches the
                            // array order.
                            xnsvideo_data.add(data);


                        }
                        // Runs once per successful reply, after the whole array. A null listener
                        // is skipped.
                        if (startAdListener != null) {
                            startAdListener.onDataLoaded();
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed. The list keeps what was added before the
                    // failure, AdConfig keeps whatever was set, and the listener is not called, so
                    // a waiting caller gets no signal.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Single callback with no arguments. Results are not passed to it; they are already in
     * xnsvideo_data and AdConfig when it fires.
     */
    public interface StartAdListener {
        void onDataLoaded();
    }
}
