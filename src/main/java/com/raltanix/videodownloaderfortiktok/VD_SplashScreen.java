/*
 * Runs the launch screen. It gets storage permission, posts the package name to a remote config
 * service and stores the returned ad settings, then either shows a splash interstitial or opens
 * VD_Start_Activity directly. The reply lands in the static list xnsvideo_data, whose first entry
 * drives every splash decision; the first entry also fills AdConfig's static fields. A 7-second
 * Timer races the request: when it fires it sets isTimerStarted and opens the start screen, and
 * each response path cancels the timer and only goes on if isTimerStarted is still false. On the
 * first launch only, a background task also posts the package name to a download-count endpoint.
 */
package com.raltanix.videodownloaderfortiktok;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each exit path starts VD_Start_Activity without animation and finishes this activity, except a
 * refused permission request, which only finishes it.
 */
public class VD_SplashScreen extends AppCompatActivity {

    /**
     * Base address for the download-count request; updateDownloadCount appends the script name
     * directly, so the value must keep its trailing slash.
     */
    public static final String HOST_URL = "http://appconfig.example/prank_adservice/";

    /**
     * Set to true by the timeout task just before it opens the start screen. The config handlers
     * check it so they do not open a second start screen or start an ad after the timeout has
     * already navigated. onResume resets it to false.
     */
    boolean isTimerStarted;
    /**
     * Created by scheduleSplashTimeout and stays null until then, hence the null checks. The
     * response handlers cancel and purge it so the 7-second fallback does not fire once they have
     * taken over.
     */
    private Timer tm;
    /**
     * Asynchronous client for the config request in fetchAdConfig; the request's outcome arrives
     * only through the handler passed to post.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    /**
     * Holds the "success" value of the latest config reply; only 1 makes onSuccess read the data
     * array.
     */
    int success = 0;

    private Activity activity;
    private Context mContext;

    /**
     * Passed to requestPermissions and compared in onRequestPermissionsResult, so only this
     * screen's storage request is acted on.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * AdMob interstitial for the splash; it is replaced on every call to loadAdMobInterstitial.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    //Facebook Ads
    private InterstitialAd interstitialAd;
    /**
     * Appnext splash interstitial; the loaded callback and the delayed runnable both reach it
     * through this field.
     */
    private Interstitial appnextinterstitial;
    /**
     * Loading dialog shown while the Facebook interstitial waits to be displayed; the worker
     * thread in onAdLoaded dismisses it.
     */
    private Dialog progressDialog;
    /**
     * Body of the download-count reply. It is written on the InstallCountTask background thread
     * and only logged.
     */
    String result = "";
    /**
     * Key of the flag in the package-named preferences file that records an earlier launch.
     */
    private static String INSTALL_PREF = "install_pref_infius";


    /**
     * Overwritten for each element of the config array, so after the loop it holds the last
     * element's value. The ad callbacks read the copy in xnsvideo_data.get(0) instead.
     */
    boolean check_localad;

    //Modes
    String startappnativemode, startappmode,startonenativemode,starttwonativemode,
            homeactnativeadmode,howtousenativeadmode,downloadnativeadmode,howtousesmallnativeadmode,exitnativemode,
            startonebannermode,starttwobannermode,mainbannermode,gallerybanneradmode,splashmode,taptostartmode,
            taptostartbackmode,taptostarttwomode,threebtnevenmode,threebtnoddmode,watermarkbtnmode,threebtnshowingmode,
            exityesmode;

    /**
     * Entries from the latest config reply, or one all-empty entry after a failed request; the
     * splash code reads index 0 only. The list is static, so it stays with the class after this
     * activity finishes. Each response clears it before adding, so entries are replaced, not
     * appended.
     */
    public static ArrayList<AdConfig2> xnsvideo_data = new ArrayList<>();
    /**
     * Overlay made visible once an AdMob or Appnext interstitial has loaded and hidden just before
     * that ad is shown.
     */
    RelativeLayout admob_showing;

    /**
     * Loads the AdMob interstitial with the first entry's admob_interid, but only when
     * AdConfig.isActive_adMob is set. After a load the admob_showing overlay stays up for 2000 ms,
     * then the ad is shown. Closing the ad or failing to load it opens VD_Start_Activity and
     * finishes this screen. Any exception thrown during setup is caught and ignored.
     */
    @SuppressLint("MissingPermission")
    private void loadAdMobInterstitial() {
        try {

            // A new instance for each call, so an earlier ad and its listener are no longer
            // referenced from here.
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            if (AdConfig.isActive_adMob) {
                // Index 0 has to exist; onSuccess calls this method only after it has refilled
                // xnsvideo_data.
                mInterstitialAd.setAdUnitId(xnsvideo_data.get(0).admob_interid);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    public void onAdLoaded() {
                        admob_showing.setVisibility(View.VISIBLE);
                        // Shows the ad 2000 ms after the overlay appears. The Handler posts to the
                        // looper of the thread that delivered onAdLoaded.
                        new Handler().postDelayed(new ShowAdRunnable(), 2000);

                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    // Hides the overlay first, then shows the interstitial that has already
                    // loaded.
                    private class ShowAdRunnable implements Runnable {
                        public void run() {
                            admob_showing.setVisibility(View.GONE);
                            mInterstitialAd.show();
                        }
                    }


                    // Either value of check_localad leads to the same launch of VD_Start_Activity.
                    // finish() removes the splash so Back does not return to it.
                    public void onAdClosed() {
                        if (xnsvideo_data.get(0).check_localad) {

                            Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i);
                            finish();
                         }else {
                            Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i);
                            finish();
                        }

                    }

                    // A failed load takes the same route as closing the ad. The timer was already
                    // cancelled before loading began, so this callback is what moves the user on.
                    public void onAdFailedToLoad(int errorCode) {
                        if (xnsvideo_data.get(0).check_localad) {

                            Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i);
                            finish();
                        }else {
                            Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i);
                            finish();
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns whether the app was launched before. The first call returns false and writes true,
     * so every later call returns true. For example, a fresh install returns false and onCreate
     * starts InstallCountTask; the next launch returns true and skips it.
     */
    private boolean checkFirstInstall() {
        final SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        final boolean alreadyInstalled = preferences.getBoolean(INSTALL_PREF, false);

        if (!alreadyInstalled) {
            // commit() writes synchronously, so the flag is stored before onCreate goes on.
            preferences.edit().putBoolean(INSTALL_PREF, true).commit();
        }

        return alreadyInstalled;
    }

    /**
     * Returns true when either storage permission is granted; one of the two is enough to skip the
     * permission dialog.
     */
    private boolean hasStoragePermission() {
        int perm1 = ContextCompat.checkSelfPermission(this.mContext, "android.permission.WRITE_EXTERNAL_STORAGE");
        int perm2 = ContextCompat.checkSelfPermission(this.mContext, "android.permission.READ_EXTERNAL_STORAGE");

        // The OR means a device that granted only READ_EXTERNAL_STORAGE still counts as permitted
        // here.
        return perm1 == PackageManager.PERMISSION_GRANTED || perm2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Posts the package name as form field packagename and handles the JSON reply in the handler's
     * callbacks. onCreate calls this just before scheduleSplashTimeout, so the code depends on the
     * reply arriving asynchronously, after tm is assigned. If tm is still null, the handlers skip
     * the cancel.
     */
    private void fetchAdConfig() {
        RequestParams params = new RequestParams();

        params.put("packagename", this.mContext.getPackageName());
        this.client_snaptube.post("https://appconfig.example/adservice/appguide/apps.php", params, new JsonHttpResponseHandler() {
            // On any failure the list is reset to one entry with every string empty and
            // check_localad false, so code that later reads xnsvideo_data.get(0) still finds an
            // entry. The timer is then cancelled and, unless it has already fired, the start
            // screen opens at once with no splash ad.
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
            // Fallback entry. Its empty splashmode matches none of the modes that onSuccess
            // checks, and no ad is started on this path.
            AdConfig2 data = new AdConfig2();
            data.setCheck_localad(false);
            data.setStartappnativemode("");
            data.setStartappmode("");
            data.setStartonenativemode("");
            data.setStarttwonativemode("");
            data.setHowtousenativeadmode("");
            data.setDownloadnativeadmode("");
            data.setExitnativemode("");
            data.setMainbannermode("");
            data.setGallerybanneradmode("");
            data.setHowtousesmallnativeadmode("");
            data.setHomeactnativeadmode("");
            data.setStartonebannermode("");
            data.setStarttwobannermode("");
            data.setSplashmode("");
            data.setTaptostartmode("");
            data.setTaptostartbackmode("");
            data.setTaptostarttwomode("");
            data.setThreebtnevenmode("");
            data.setExityesmode("");
            data.setThreebtnoddmode("");
            data.setWatermarkbtnmode("");
            data.setThreebtnshowingmode("");

            data.setCheck_oddgamemode("");
            data.setCheck_evengamemode("");
            data.setCheck_threegamemode("");
            data.setGamezop_url("");
            data.setQureka_url("");
            data.setThree_url("");
            data.setChkintergamead("");
            data.setInterad_duration("");
            data.setImage1("");
            data.setImage2("");
            data.setImage3("");
            data.setImage4("");
            data.setImage5("");
            data.setImage6("");
            data.setImage7("");
            data.setImage8("");
            data.setImage9("");
            data.setImage10("");
            data.setBtn1("");
            data.setBtn2("");
            data.setBtn3("");
            data.setBtn4("");
            data.setBtn5("");
            data.setBtn6("");
            data.setBtn7("");
            data.setBtn8("");
            data.setBtn9("");
            data.setBtn10("");
            data.setBtn11("");
            data.setBtn12("");
            data.setBanner_game1("");
            data.setCard1("");
            data.setCard2("");
            data.setCard3("");
            data.setExitrect1("");
            data.setExitrect2("");
            data.setStartappid("");
            data.setAdmob_interid("");
            data.setAdmob_bannerid("");
            data.setAdmob_nativeid("");
            data.setFb_threebtnoddinter("");
            data.setFb_watermarkbtninter("");
            data.setFb_howtousenativead("");
            data.setFb_downloadactnativead("");
            data.setFb_startonebannerad("");
            data.setFb_starttwobannerad("");
            data.setFb_mainbannerad("");
            data.setFb_gallerybannerad("");
            data.setFb_startonenativead("");
            data.setFb_starttwonativead("");
            data.setFb_exitnativead("");
            data.setFb_howtousesmallnativead("");
            data.setFb_homeactnativead("");
            data.setFb_splash_inter("");
            data.setFb_taptostartinter("");
            data.setFb_taptostartbackinter("");
            data.setFb_taptostarttwointer("");
            data.setFb_threebtneveninter("");
            data.setFb_threebtnshowinginter("");
            data.setFb_exityesinter("");
            data.setMoreapps("");
            data.setPrivacypolicy("");

            // Cleared first so the list holds exactly this one fallback entry.
            xnsvideo_data.clear();
            xnsvideo_data.add(data);

            // cancel stops the pending 7-second task and purge removes it from the timer's queue.
            if (tm != null) {
                tm.cancel();
                tm.purge();
            }
            // If the timer already fired, it has opened the start screen itself, so this check
            // prevents a second launch.
            if (!isTimerStarted) {
                Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                finish();
            }

            Log.e("Response : ", res);
            }

            // Parses the reply and, only when success is 1, rebuilds xnsvideo_data from the data
            // array. Every key is read with getString or getBoolean, so one missing key throws
            // JSONException. That aborts parsing, can leave the list empty or partly filled, and
            // leaves the timer to open the start screen after 7 seconds. If success is not 1,
            // nothing else happens here and the same timeout applies.
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());

                try {
                    // Builds a new JSONObject from the text of response, so the reads below work
                    // on a separate copy.
                    JSONObject respObj = new JSONObject(String.valueOf(response));
                    success = respObj.getInt("success");
                    if (success == 1) {
                        JSONArray jsonArray = respObj.getJSONArray("data");
                        // Cleared only after success is confirmed, so a reply whose success is not
                        // 1 keeps the previous entries.
                        xnsvideo_data.clear();
                        // Each array element becomes one AdConfig2 entry, in array order.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", object + "");

                            // Stored in the field as well as in the entry built below.
                            check_localad = object.getBoolean("check_localad");
                            String check_oddgamemode = object.getString("check_oddgamemode");
                            String check_evengamemode = object.getString("check_evengamemode");
                            String check_threegamemode = object.getString("check_threegamemode");
                            String gamezop_url = object.getString("gamezop_url");
                            String qureka_url = object.getString("qureka_url");
                            String three_url = object.getString("three_url");
                            String admob_interid = object.getString("admob_interid");
                            String admob_bannerid = object.getString("admob_bannerid");
                            String admob_nativeid = object.getString("admob_nativeid");
                            String chkintergamead = object.getString("chkintergamead");
                            String interad_duration = object.getString("interad_duration");
                            String image1 = object.getString("image1");
                            String image2 = object.getString("image2");
                            String image3 = object.getString("image3");
                            String image4 = object.getString("image4");
                            String image5 = object.getString("image5");
                            String image6 = object.getString("image6");
                            String image7 = object.getString("image7");
                            String image8 = object.getString("image8");
                            String image9 = object.getString("image9");
                            String image10 = object.getString("image10");
                            String btn1 = object.getString("btn1");
                            String btn2 = object.getString("btn2");
                            String btn3 = object.getString("btn3");
                            String btn4 = object.getString("btn4");
                            String btn5 = object.getString("btn5");
                            String btn6 = object.getString("btn6");
                            String btn7 = object.getString("btn7");
                            String btn8 = object.getString("btn8");
                            String btn9 = object.getString("btn9");
                            String btn10 = object.getString("btn10");
                            String btn11 = object.getString("btn11");
                            String btn12 = object.getString("btn12");
                            String banner_game1 = object.getString("banner_game1");
                            String card1 = object.getString("card1");
                            String card2 = object.getString("card2");
                            String card3 = object.getString("card3");
                            String exitrect1 = object.getString("exitrect1");
                            String exitrect2 = object.getString("exitrect2");
                            startappnativemode = object.getString("startappnativemode");
                            startappmode = object.getString("startappmode");
                            String startappid = object.getString("startappid");
                            startonenativemode = object.getString("startonenativemode");
                            String fb_startonenativead = object.getString("fb_startonenativead");
                            starttwonativemode = object.getString("starttwonativemode");
                            String fb_starttwonativead = object.getString("fb_starttwonativead");
                            homeactnativeadmode = object.getString("homeactnativeadmode");
                            String fb_homeactnativead = object.getString("fb_homeactnativead");
                            howtousenativeadmode = object.getString("howtousenativeadmode");
                            String fb_howtousenativead = object.getString("fb_howtousenativead");
                            downloadnativeadmode = object.getString("downloadnativeadmode");
                            String fb_downloadactnativead = object.getString("fb_downloadactnativead");
                            howtousesmallnativeadmode = object.getString("howtousesmallnativeadmode");
                            String fb_howtousesmallnativead = object.getString("fb_howtousesmallnativead");
                            exitnativemode = object.getString("exitnativemode");
                            String fb_exitnativead = object.getString("fb_exitnativead");
                            startonebannermode = object.getString("startonebannermode");
                            String fb_startonebannerad = object.getString("fb_startonebannerad");
                            starttwobannermode = object.getString("starttwobannermode");
                            String fb_starttwobannerad = object.getString("fb_starttwobannerad");
                            mainbannermode = object.getString("mainbannermode");
                            String fb_mainbannerad = object.getString("fb_mainbannerad");
                            gallerybanneradmode = object.getString("gallerybanneradmode");
                            String fb_gallerybannerad = object.getString("fb_gallerybannerad");
                            splashmode = object.getString("splashmode");
                            String fb_splash_inter = object.getString("fb_splash_inter");
                            taptostartmode = object.getString("taptostartmode");
                            String fb_taptostartinter = object.getString("fb_taptostartinter");
                            taptostartbackmode = object.getString("taptostartbackmode");
                            String fb_taptostartbackinter = object.getString("fb_taptostartbackinter");
                            taptostarttwomode = object.getString("taptostarttwomode");
                            String fb_taptostarttwointer = object.getString("fb_taptostarttwointer");
                            threebtnevenmode = object.getString("threebtnevenmode");
                            String fb_threebtneveninter = object.getString("fb_threebtneveninter");
                            threebtnoddmode = object.getString("threebtnoddmode");
                            String fb_threebtnoddinter = object.getString("fb_threebtnoddinter");
                            watermarkbtnmode = object.getString("watermarkbtnmode");
                            String fb_watermarkbtninter = object.getString("fb_watermarkbtninter");
                            threebtnshowingmode = object.getString("threebtnshowingmode");
                            String fb_threebtnshowinginter = object.getString("fb_threebtnshowinginter");
                            exityesmode = object.getString("exityesmode");
                            String fb_exityesinter = object.getString("fb_exityesinter");
                            String moreapps = object.getString("moreapps");
                            String privacypolicy = object.getString("privacypolicy");

                            // Entry built from the values read above; each JSON key is passed to
                            // the setter of the same name.
                            AdConfig2 data = new AdConfig2();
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

                            // Only the first element fills AdConfig's static ids, and
                            // ADMOB_FETCH_IDS is set to true at the same time. With two elements,
                            // for example, the second element's ids exist only in its own list
                            // entry.
                            if (i == 0) {
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConfig.MOREAPPS = moreapps;
                                AdConfig.STARTAPPAD = startappid;
                                AdConfig.PRIVACY_POLICY = privacypolicy;
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }

                            // Appended after all setters, so entry order matches the array order
                            // and index 0 is the first element.
                            xnsvideo_data.add(data);
                        }

                        // pick the splash interstitial network from the configured mode
                        if (xnsvideo_data.get(0).splashmode.equals("fb")){
                            // Each recognised mode first stops the timeout, so it cannot open the
                            // start screen while an ad loads. It then starts loading only if the
                            // timeout has not already fired. A splashmode other than fb, admob,
                            // appnext or off cancels nothing, so the timer opens the start screen
                            // after 7 seconds.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted){
                                loadFacebookInterstitial();
                            }
                        }else if (xnsvideo_data.get(0).splashmode.equals("admob")){
                            // Same guard as the fb branch; loadAdMobInterstitial reads
                            // admob_interid from the first entry.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted){
                                loadAdMobInterstitial();
                            }
                        }else if (xnsvideo_data.get(0).splashmode.equals("appnext")){
                            // Same guard again; loadAppnextInterstitial takes its placement id
                            // from the fb_splash_inter field.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted){
                                loadAppnextInterstitial();
                            }
                        }else if (xnsvideo_data.get(0).splashmode.equals("off")){
                            // off means no splash ad: the start screen opens at once unless the
                            // timer has already opened it.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }

                            if (!isTimerStarted) {
                                Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(i);
                                finish();
                            }
                        }

                    }
                } catch (JSONException e) {
                    // A parse error is only printed; the timer was not cancelled on this path, so
                    // it still navigates.
                    e.printStackTrace();
                }

            }

            // Adds nothing to the superclass; no cleanup follows either callback.
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Asks for both storage permissions in one dialog; the answer arrives in
     * onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    private void requestStoragePermission() {

        // The array order fixes the result indexes read later: write at 0, read at 1.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Starts the config request and the timeout only when both permissions are granted. A denial
     * of either, or an empty result when the request is interrupted, finishes the activity without
     * opening the start screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The length check covers only the empty-result case before the two indexes are read.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                fetchAdConfig();
                scheduleSplashTimeout();
            } else {
                // Finishing here leaves no splash ad and no start screen.
                finish();
            }
        }
    }

    /**
     * Runs updateDownloadCount in doInBackground, off the main thread, because its HTTP call
     * blocks. The pre and post hooks only call the superclass.
     */
    private class InstallCountTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            updateDownloadCount();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Sends a blocking form POST of the package name to HOST_URL plus updatedownloadcount.php,
     * then stores and logs the reply body. Protocol and I/O errors are swallowed. It must not run
     * on the main thread; InstallCountTask calls it from doInBackground.
     */
    private void updateDownloadCount() {

        HttpClient httpclient = new DefaultHttpClient();

        HttpPost httppost = new HttpPost(HOST_URL + "updatedownloadcount.php");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("packagename", this.mContext.getPackageName()));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpclient.execute(httppost);

            // toString reads the whole reply entity into memory as one string.
            result = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", result + "");

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } finally {
            // Runs on every path, including the swallowed errors, so the client's connections are
            // always shut down.
            httpclient.getConnectionManager().shutdown();
        }
    }

    /**
     * Sets up a full-screen splash without a title bar, then starts the permission, config and
     * timeout chain, and finally the install-count task on a first launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, so keep these first calls in
        // this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vd_activity_splash);

        // Looked up before any ad path can run, since the AdMob and Appnext callbacks toggle it.
        admob_showing = findViewById(R.id.admob_showing);

        // Both are set before any helper runs, because hasStoragePermission, fetchAdConfig,
        // checkFirstInstall and loadAppnextInterstitial read them.
        this.mContext = this;
        this.activity = this;

        // above API 21, check for storage permission first; below it is granted at install
        try {
            // SDK_INT greater than LOLLIPOP means API 22 and up. On those versions the request and
            // the timeout start only once permission is held or granted.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (hasStoragePermission()) {
                    fetchAdConfig();
                    scheduleSplashTimeout();
                } else {
                    requestStoragePermission();
                }
            } else {
                fetchAdConfig();
                scheduleSplashTimeout();
            }
        } catch (Exception e) {
        }

        // The variable holds checkFirstInstall's result, which is true after an earlier launch, so
        // !firstInstall is the first-launch case. Exceptions in the block above are swallowed, so
        // this step always runs.
        boolean firstInstall = checkFirstInstall();
        //first time install
        if (!firstInstall) {
            // Started only once per install, because checkFirstInstall stores its flag on the
            // first call.
            new InstallCountTask().execute();
        }

    }

    /**
     * onResume runs after onCreate, so isTimerStarted is false whenever the screen becomes
     * visible, including after a resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isTimerStarted = false;
    }

    /**
     * Schedules the fallback navigation 7000 ms ahead on a new Timer. The task runs on the Timer's
     * background thread: it sets isTimerStarted so the config and ad paths stand down, then opens
     * the start screen.
     */
    public void scheduleSplashTimeout() {
        TimerTask tasknew = new TimerTask() {
            @Override
            public void run() {
                // Set before the launch so any handler that runs afterwards sees it and does not
                // navigate again.
                isTimerStarted = true;
                Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                finish();
            }
        };
        tm = new Timer();
        // The delay is in milliseconds, so the config request and any ad load have 7 seconds
        // before this fallback fires.
        tm.schedule(tasknew, 7000);
    }

    /**
     * Creates a Facebook interstitial with the first entry's fb_splash_inter placement id and
     * starts the load. Once it has loaded, a transparent, non-cancellable loading dialog appears,
     * and a worker thread waits 2000 ms, shows the ad and dismisses the dialog. Dismissing the ad
     * or an error opens the start screen; exceptions from attaching the listener are only logged.
     */
    public void loadFacebookInterstitial() {
        interstitialAd = new InterstitialAd(getApplicationContext(), xnsvideo_data.get(0).fb_splash_inter);
        interstitialAd.loadAd();
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Either value of check_localad opens the start screen in the same way.
                    if (xnsvideo_data.get(0).check_localad) {

                        Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }else {
                        Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }
                    // Drops the reference after the ad is dismissed.
                    interstitialAd = null;
                }

                @Override
                public void onError(Ad ad, AdError error) {
                    // An error goes to the start screen just as dismissal does; the timer was
                    // cancelled before this load began.
                    if (xnsvideo_data.get(0).check_localad) {

                        Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }else {
                        Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // mContext is this activity, so the dialog belongs to the splash window.
                    progressDialog = new Dialog(mContext);
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.vd_fb_loadingdialog);
                    // Cannot be cancelled, so Back cannot remove the dialog during the 2000 ms
                    // wait.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // A plain thread performs the 2000 ms wait. An exception from the sleep or
                    // from show is printed, and the dialog is dismissed either way.
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog.dismiss();
                        }
                    }).start();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } catch (Exception e) {
            Log.d("Chack290", "Error Aave Che");
        }
    }

    /**
     * Builds an Appnext interstitial for this activity, using the first entry's fb_splash_inter
     * value as its placement id. All callbacks are registered before loadAd is called. After a
     * load the admob_showing overlay stays up for 3000 ms before showAd. Closing the ad or an
     * error opens the start screen, and setup exceptions are printed.
     */
    public void loadAppnextInterstitial() {
        appnextinterstitial = new Interstitial(activity,xnsvideo_data.get(0).fb_splash_inter);
        try {
            appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {
                }
            });

            appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {

                    // Either value of check_localad leads to the same launch of VD_Start_Activity.
                    if (xnsvideo_data.get(0).check_localad) {

                        Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }else {
                        Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }
                }
            });
            appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String s) {
                    // Errors take the same path as closing, so the screen still moves on after the
                    // timer was cancelled.
                    if (xnsvideo_data.get(0).check_localad) {

                        Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }else {
                        Intent i = new Intent(VD_SplashScreen.this, VD_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }
                }
            });
            appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
                    // Same overlay as the AdMob path, held for 3000 ms here instead of 2000 ms.
                    admob_showing.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            admob_showing.setVisibility(View.GONE);
                            appnextinterstitial.showAd();
                        }
                    }, 3000);
                }
            });

            // Called only after every callback is attached, so a fast load or error still reaches
            // its handler.
            appnextinterstitial.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
