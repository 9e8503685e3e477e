/*
 * Drives a start screen that fills a grid of image cards from the remote config in xnsvideo_data,
 * shows native, banner and interstitial ads from whichever network each config mode names, and
 * fetches lists of promoted apps from HOST_URL in the background. Tapping the start button either
 * shows a loaded interstitial, whose close callback then opens Snaptube_MainActivity, or opens
 * that screen at once. A timer thread started in onCreate opens VD_LoadImageActivity after
 * interad_duration milliseconds unless a navigation path interrupts it first. The three fetch
 * tasks share the success field and fill lists that setupAdRecycler and the static AdData lists
 * expose. onCreate must assign mContext before setupClickListeners starts those tasks.
 */
package com.raltanix.videodownloaderfortiktok;

import static com.raltanix.videodownloaderfortiktok.VD_MyApplication.xnsvideo_data;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.raltanix.videodownloaderfortiktok.activity.Snaptube_MainActivity;
import com.startapp.android.publish.ads.banner.Mrec;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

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

public class VD_Start_ActivityTWO extends Activity {


    private static final int PERMISSION_REQUEST_CODE_READ = 2;
    /**
     * PERMISSION_REQUEST_CODE and REQUEST_CODE_ASK_PERMISSIONS share the value 1, so a result
     * filed under either code reaches the same branch in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    /**
     * Key of the boolean that checkFirstLaunch sets in the SharedPreferences file named after this
     * app's package.
     */
    private static String INSTALL_PREF = "install_pref_infius";
    /**
     * Base address for three form-POST endpoints used below: one counter for installs and clicks,
     * and two ad-list queries.
     */
    public static final String HOST_URL = "http://ads.example/prank_adservice/";
    private SharedPreferences pref;
    /**
     * Broadcast action that CloseReceiver answers by finishing this activity, so other screens can
     * close it with a broadcast.
     */
    public static final String ACTION_CLOSE = "ACTION_CLOSE";

    /**
     * The same instance is registered in setupClickListeners and unregistered in onDestroy.
     */
    private CloseReceiver firstReceiver;
    Button btnTapToStart;
    Button btn_playgame;


    /**
     * Created only by loadAppnextInterstitial, which onCreate calls when taptostarttwomode is
     * appnext.
     */
    Interstitial interstitial_Ad;

    /**
     * Both fields refer to this activity and are assigned near the end of onCreate. Code that runs
     * before that assignment sees null.
     */
    private Context mContext;
    private Activity activity;

    /**
     * Created only by loadAdMobInterstitial. The tap handler shows it when it is loaded, and its
     * onAdClosed callback navigates and then preloads the next ad.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd1;

    LinearLayout lin_see_all;
    TextView txt_nav;

    /**
     * Asks for both permissions in one dialog, and the results arrive in
     * onRequestPermissionsResult under PERMISSION_REQUEST_CODE. It passes the activity field, so
     * it must run after onCreate assigns it.
     */
    private void requestStoragePermissions() {
        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE);
    }

    /**
     * Wires the start, privacy and more-apps buttons, registers CloseReceiver, and starts the
     * background network tasks. onCreate calls it last, after mContext is set, because those tasks
     * and the offline toast use mContext.
     */
    private void setupClickListeners() {
        btnTapToStart = findViewById(R.id.lin_start1);
        btnTapToStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, a tap only shows a toast, and the timer thread keeps running.
                if (isNetworkAvailable()) {
                    // taptostarttwomode picks the interstitial network. Any value other than the
                    // four handled here makes the tap do nothing. Each branch that shows an ad
                    // leaves navigation to that ad's close callback.
                    if (xnsvideo_data.get(0).taptostarttwomode.equals("admob")) {
                        // When ADMOB_FETCH_IDS is false, loadAdMobInterstitial never loads an ad,
                        // so the tap goes straight to the main screen.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {
                                // Interrupting the timer makes its wait throw
                                // InterruptedException, so VD_LoadImageActivity is not opened
                                // after the user has moved on. CLEAR_TOP removes any activities
                                // stacked above an existing Snaptube_MainActivity in the task.
                                VD_Start_ActivityTWO.this.thread.interrupt();
                                Intent intent = new Intent(VD_Start_ActivityTWO.this,
                                        Snaptube_MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                VD_Start_ActivityTWO.this.startActivity(intent);
                            }
                        } else {
                            VD_Start_ActivityTWO.this.thread.interrupt();
                            Intent intent = new Intent(VD_Start_ActivityTWO.this,
                                    Snaptube_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            VD_Start_ActivityTWO.this.startActivity(intent);
                        }
                    } else if (xnsvideo_data.get(0).taptostarttwomode.equals("fb")) {
                        // fbinterstitialAd is assigned only in loadFbInterstitial, so it stays
                        // null when onCreate took another branch or the device was offline. The
                        // null check covers that case.
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            VD_Start_ActivityTWO.this.thread.interrupt();
                            Intent intent = new Intent(VD_Start_ActivityTWO.this,
                                    Snaptube_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            VD_Start_ActivityTWO.this.startActivity(intent);
                        }
                    } else if (xnsvideo_data.get(0).taptostarttwomode.equals("appnext")) {
                        // An ad that has not loaded, including one whose load failed through the
                        // ignored error callback, sends the user straight on.
                        if (interstitial_Ad.isAdLoaded()) {
                            interstitial_Ad.showAd();
                        } else {
                            VD_Start_ActivityTWO.this.thread.interrupt();
                            Intent intent = new Intent(VD_Start_ActivityTWO.this,
                                    Snaptube_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            VD_Start_ActivityTWO.this.startActivity(intent);
                        }

                    } else if (xnsvideo_data.get(0).taptostarttwomode.equals("off")) {
                        // The off mode skips ads entirely and navigates at once.
                        VD_Start_ActivityTWO.this.thread.interrupt();
                        Intent intent = new Intent(VD_Start_ActivityTWO.this,
                                Snaptube_MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        VD_Start_ActivityTWO.this.startActivity(intent);
                    }
                } else {
                    Toast.makeText(mContext, "Connect Internet", Toast.LENGTH_SHORT).show();

                }
            }


        });
        // Opens the privacy policy address from AdConfig with whatever app handles ACTION_VIEW for
        // it.
        privacy = findViewById(R.id.policy);
        privacy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.PRIVACY_POLICY));
                startActivity(in);


            }
        });


        more = findViewById(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first attempt lets the system resolve a handler directly. On
                // ActivityNotFoundException the same intent is retried through a chooser.
                try {
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.MOREAPPS));
                    startActivity(in);
                } catch (ActivityNotFoundException ignored) {
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.MOREAPPS));
                    startActivity(Intent.createChooser(in, null));
                }

            }
        });

        // Registered during onCreate rather than in onStart, so it stays active for the whole life
        // of the activity until onDestroy unregisters it.
        IntentFilter filter = new IntentFilter(ACTION_CLOSE);

        firstReceiver = new CloseReceiver();

        registerReceiver(firstReceiver, filter);


        //Tasks


        if (!checkFirstLaunch()) {
            // checkFirstLaunch returns false only while the stored flag is still unset, so the
            // install counter is posted on the first run and not on later ones.
            new SendInstallCountTask().execute();
        }

        // On the default AsyncTask executor these run one at a time in the order started. Each
        // one's onPostExecute calls setupAdRecycler on the UI thread.
        new Start12AdsFetchTask().execute();
        new StartAdsFetchTask().execute();
        new InterstitialFetchTask().execute();

    }

    /**
     * Looks up the views that loadAppnextNative fills. onCreate calls it right after
     * setContentView, so the fields are set before any ad callback can arrive.
     */
    private void initAppnextNativeViews() {
        nativeAdView = findViewById(R.id.na_view);
        progressBar = findViewById(R.id.progressBar);
        imageView = findViewById(R.id.na_icon);
        textView = findViewById(R.id.na_title);
        mediaView = findViewById(R.id.na_media);
        button = findViewById(R.id.install);
        rating = findViewById(R.id.rating);
        description = findViewById(R.id.description);
    }

    /**
     * Runs after each of the three fetch tasks, so it may build the strip up to three times. It
     * tests the shared success flag, written by whichever fetch parsed a response last, together
     * with arrAdDataStart, which only fetchStart12Ads fills. For example, if the 12-ads response
     * held no items but a later fetch set success to 1, the size check still routes to
     * handleNoAds.
     */
    private void setupAdRecycler() {
        boolean hasAds = (success == 1 && arrAdDataStart.size() > 0);

        if (hasAds) {
            ad_recycle_view = findViewById(R.id.ad_recycle_view);
            ad_recycle_view.setHasFixedSize(true);
            // Layout-frozen mode postpones layout requests and drops scroll and touch events until
            // the RecyclerView is unfrozen.
            ad_recycle_view.setLayoutFrozen(true);

            // single-row grid scrolling horizontally
            LinearLayoutManager mLayoutManager =
                    new GridLayoutManager(VD_Start_ActivityTWO.this, 1);

            // GridLayoutManager extends LinearLayoutManager, so the orientation setter is
            // reachable through this variable type.
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ad_recycle_view.setLayoutManager(mLayoutManager);
            // A new adapter over the same list object is built on every call and replaces the
            // previous one.
            AdListAdapter mAdListAdapter = new AdListAdapter(mContext, arrAdDataStart);
            ad_recycle_view.setAdapter(mAdListAdapter);

            // Open the store page of the clicked app
            ItemClickHelper.addTo(ad_recycle_view).setOnItemClickListener(
                    (recyclerView, position, v) ->
                            openStore(arrAdDataStart.get(position).getAppName(),
                                    arrAdDataStart.get(position).getPackageName())
            );

        } else {
            handleNoAds();
        }
    }

    private void handleNoAds() {
    }



    /**
     * Binds AdData items to vd_adview_listitem rows, showing each app's icon and name. Clicks are
     * handled by the ItemClickHelper attached in setupAdRecycler, not by the adapter.
     */
    public class AdListAdapter extends RecyclerView.Adapter<AppViewHolder> {
        ArrayList<AdData> data = new ArrayList<AdData>();
        int layoutResourceId;
        Context context;

        public AdListAdapter(Context context, ArrayList<AdData> data) {

            this.data = data;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
            // attachToRoot is false because the RecyclerView adds the row to itself.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vd_adview_listitem, parent, false);
            return new AppViewHolder(v);
        }


        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            AdData item = data.get(position);
            // Picasso loads the icon URL asynchronously into the row's image view. It uses the
            // outer activity's mContext, not the adapter's context field.
            Picasso.with(mContext).load(item.getAppIcon()).into(holder.appicon);


            holder.appname.setText(item.getAppName());
            // setTextSize with a bare number uses scaled pixels, and it overrides the layout's
            // size on every bind.
            holder.appname.setTextSize(12);


        }
    }

    /**
     * Holds the last response body from postClickCount or postInstallCount, and is read only for
     * their log lines.
     */
    String result = "";

    /**
     * These lists are filled by fetchStart12Ads, fetchStartAds and fetchInterstitialAds
     * respectively. Entries are appended and never cleared.
     */
    ArrayList<AdData> arrAdDataStart = new ArrayList<>();
    ArrayList<AdData> arrAdDataExit = new ArrayList<>();
    ArrayList<AdData> arrAdDataInterstitial = new ArrayList<>();

    /**
     * Runs on a SendClickCountTask background thread. It posts three form fields: this app's
     * package, the clicked package, and a fixed adtype of 1. Protocol and IO errors are swallowed,
     * so a failed post leaves result unchanged and the user sees nothing.
     */
    private void postClickCount(String clickedPackageName) {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "updatedownloadcount.php");

        //Post Data
        try {

            // The initial capacity of 2 is only a sizing hint, and the list grows to hold the
            // third pair.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("frompackagename", mContext.getPackageName()));
            nameValuePair.add(new BasicNameValuePair("clickedpackagename", clickedPackageName));
            nameValuePair.add(new BasicNameValuePair("adtype", "1"));

            //Encoding POST data
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
            //making POST request.
            HttpResponse response = httpClient.execute(httpPost);
            // write response to log
            String responseBody = EntityUtils.toString(response.getEntity());

            result = responseBody;


            Log.i("Response : ", "" + result);


        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
    }

    /**
     * Sends only this app's package name to the same counter endpoint. It runs only from
     * SendInstallCountTask, on a background thread.
     */
    private void postInstallCount() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "updatedownloadcount.php");

        //Post Data
        try {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
            nameValuePair.add(new BasicNameValuePair("packagename", mContext.getPackageName()));

            //Encoding POST data
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
            //making POST request.
            HttpResponse response = httpClient.execute(httpPost);
            // write response to log
            String responseBody = EntityUtils.toString(response.getEntity());

            result = responseBody;


            Log.i("Response : ", "" + result);


        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } finally {
            // Shutting down the connection manager releases the client's connections whether the
            // request succeeded or threw.
            httpClient.getConnectionManager().shutdown();
        }
    }


    /**
     * Returns the stored flag as it was before this call. The flag defaults to false, and when it
     * reads false it is written as true with a synchronous commit. So the first run gets false and
     * every later run gets true.
     */
    private boolean checkFirstLaunch() {
        SharedPreferences appPrefs = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_PRIVATE);

        boolean firstLaunch = appPrefs.getBoolean(INSTALL_PREF, false);

        if (!firstLaunch)
            appPrefs.edit().putBoolean(INSTALL_PREF, true).commit();

        return firstLaunch;
    }



    /**
     * Finishes this activity when an ACTION_CLOSE broadcast arrives. As an inner class it reaches
     * the activity through VD_Start_ActivityTWO.this.
     */
    class CloseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("FirstReceiver", "FirstReceiver");
            // The filter admits only ACTION_CLOSE, so this check confirms the action before
            // finishing.
            if (intent.getAction().equals(ACTION_CLOSE)) {
                VD_Start_ActivityTWO.this.finish();
            }

        }
    }

    /**
     * Returns true when either permission is granted, so onCreate requests them only when both are
     * denied. For example, camera granted and storage denied gives true, and no dialog is shown.
     */
    private boolean hasPermissions() {
        int res1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int res2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);

        return (res1 == PackageManager.PERMISSION_GRANTED || res2 == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Written by all three fetch methods from the response's success field and read by
     * setupAdRecycler. It stays 0 if no response ever parses.
     */
    int success = 0;

    /**
     * Posts the package name to the all-ads endpoint and expects JSON with an integer success and,
     * when it is 1, a data array of objects with app_name, package_name and app_icon. Items go to
     * arrAdDataExit, which AdData.setExitAds publishes as the static exit list. Any network or
     * JSON error ends the method silently, keeping the items parsed before it.
     */
    private void fetchStartAds() {

        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "getalladsnew.php");

        //Post Data
        try {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(3);
            nameValuePair.add(new BasicNameValuePair("packagename", mContext.getPackageName()));


            //Encoding POST data
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
            //making POST request.
            HttpResponse response = httpClient.execute(httpPost);
            // write response to log
            String responseBody = EntityUtils.toString(response.getEntity());


            Log.i("Response : ", "" + responseBody);
            // getInt throws JSONException when success is missing or not numeric, so success keeps
            // its previous value in that case.
            JSONObject json = new JSONObject(responseBody);
            success = json.getInt("success");
            if (success == 1) {
                AdData mAdData = null;
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    String appname = obj.getString("app_name");
                    String packagename = obj.getString("package_name");
                    String appicon = obj.getString("app_icon");
                    mAdData = new AdData();
                    mAdData.setAppName(appname);
                    mAdData.setPackageName(packagename);
                    mAdData.setAppIcon(appicon);
                    arrAdDataExit.add(mAdData);
                    // This is called on every iteration, but it stores the same list reference
                    // each time, so the static field ends up pointing at the full list.
                    AdData.setExitAds(arrAdDataExit);


                }

            }


        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }

    /**
     * Sends the same request to the same endpoint as fetchStartAds and parses the response the
     * same way. The items go to arrAdDataInterstitial and the static interstitial list instead.
     */
    private void fetchInterstitialAds() {


        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "getalladsnew.php");

        //Post Data
        try {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(11);
            nameValuePair.add(new BasicNameValuePair("packagename", mContext.getPackageName()));


            //Encoding POST data
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
            //making POST request.
            HttpResponse response = httpClient.execute(httpPost);
            // write response to log
            String responseBody = EntityUtils.toString(response.getEntity());


            Log.i("Response : ", "" + responseBody);
            JSONObject json = new JSONObject(responseBody);
            success = json.getInt("success");
            if (success == 1) {
                AdData mAdData = null;
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    String appname = obj.getString("app_name");
                    String packagename = obj.getString("package_name");
                    String appicon = obj.getString("app_icon");
                    mAdData = new AdData();
                    mAdData.setAppName(appname);
                    mAdData.setPackageName(packagename);
                    mAdData.setAppIcon(appicon);
                    arrAdDataInterstitial.add(mAdData);
                    AdData.setInterstitialAds(arrAdDataInterstitial);


                }

            }


        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }

    /**
     * Queries the 12-ads endpoint with the same request and JSON shape. It fills arrAdDataStart,
     * the only list the recycler strip displays.
     */
    private void fetchStart12Ads() {

        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "get12adsnew.php");

        //Post Data
        try {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(3);
            nameValuePair.add(new BasicNameValuePair("packagename", mContext.getPackageName()));


            //Encoding POST data
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
            //making POST request.
            HttpResponse response = httpClient.execute(httpPost);
            // write response to log
            String responseBody = EntityUtils.toString(response.getEntity());


            Log.i("Response : ", "" + responseBody);
            JSONObject json = new JSONObject(responseBody);
            success = json.getInt("success");
            if (success == 1) {
                AdData mAdData = null;
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    String appname = obj.getString("app_name");
                    String packagename = obj.getString("package_name");
                    String appicon = obj.getString("app_icon");
                    mAdData = new AdData();
                    mAdData.setAppName(appname);
                    mAdData.setPackageName(packagename);
                    mAdData.setAppIcon(appicon);
                    arrAdDataStart.add(mAdData);
                    AdData.setStartAds(arrAdDataStart);


                }

            }


        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }

    ImageView ic_chhotabheem, ic_eigtpool, ic_golddigger, btncard1, btncard2, btncard3, btncard4, btncard5, btncard6, btncard7;

    /**
     * Timer started in onCreate. Every path that leaves for another screen interrupts it first.
     */
    Thread thread;

    Random ran, ran1, ran2, ran3, ran4, ran5, ran6, ran7, ran8;
    /**
     * Each array holds one URL read from xnsvideo_data when the activity object is constructed.
     * That list must therefore already hold an entry at index 0 before this class is instantiated.
     */
    String img[] = {VD_MyApplication.xnsvideo_data.get(0).btn1};

    String img1[] = {VD_MyApplication.xnsvideo_data.get(0).btn2};

    String img2[] = {VD_MyApplication.xnsvideo_data.get(0).btn3};

    String img3[] = {VD_MyApplication.xnsvideo_data.get(0).btn4};

    String img4[] = {VD_MyApplication.xnsvideo_data.get(0).btn5};

    String img5[] = {VD_MyApplication.xnsvideo_data.get(0).btn6};

    String img6[] = {VD_MyApplication.xnsvideo_data.get(0).btn7};

    String img7[] = {VD_MyApplication.xnsvideo_data.get(0).btn8};

    String img8[] = {VD_MyApplication.xnsvideo_data.get(0).btn9};

    RelativeLayout startappnatieve_mainLayout;
    VD_TemplateView template1;
    ColorDrawable background;
    MediaView mediaView;
    Button button;
    ProgressBar progressBar;
    ImageView imageView;
    TextView textView, rating, description;
    NativeAdView nativeAdView;
    /**
     * Builds the screen in a fixed order: views, card images, ads chosen by config modes, the
     * timer thread, card click handlers, and then mContext and activity, permissions and
     * setupClickListeners. Ad and card visibility are decided only when the device is online and
     * AdConfig.isActive_adMob is set. Otherwise the views keep their layout defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which throws if they are
        // requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.vd_startactivity2);
        template1 = findViewById(R.id.my_mid_template);
        initAppnextNativeViews();

        btn_playgame = findViewById(R.id.playgame);
        startappnatieve_mainLayout = findViewById(R.id.mainLayout);
        ic_chhotabheem = findViewById(R.id.ic_chhotabheem);
        ic_eigtpool = findViewById(R.id.ic_eigtpool);
        ic_golddigger = findViewById(R.id.ic_golddigger);
        btncard1 = findViewById(R.id.btncard1);
        btncard2 = findViewById(R.id.btncard2);
        btncard3 = findViewById(R.id.btncard3);
        btncard4 = findViewById(R.id.btncard4);
        btncard5 = findViewById(R.id.btncard5);
        btncard6 = findViewById(R.id.btncard6);
        btncard7 = findViewById(R.id.btncard7);
        // Every img array has length 1, so nextInt(1) always returns 0 and each card shows its
        // single configured URL. For example, index = ran.nextInt(1) = 0 selects img[0], the btn1
        // value.
        ran = new Random();
        int index = ran.nextInt(img.length);
        ran1 = new Random();
        int index1 = ran1.nextInt(img1.length);
        ran2 = new Random();
        int index2 = ran2.nextInt(img2.length);
        ran3 = new Random();
        int index3 = ran3.nextInt(img3.length);
        ran4 = new Random();
        int index4 = ran4.nextInt(img4.length);
        ran5 = new Random();
        int index5 = ran5.nextInt(img5.length);
        ran6 = new Random();
        int index6 = ran6.nextInt(img6.length);
        ran7 = new Random();
        int index7 = ran7.nextInt(img7.length);
        ran8 = new Random();
        int index8 = ran8.nextInt(img8.length);
        // The mapping is not in order: btn1 goes to ic_chhotabheem, btn2 to btncard5, btn3 to
        // ic_eigtpool, btn4 to btncard7, btn5 to ic_golddigger, btn6 to btncard6, btn7 to
        // btncard2, btn8 to btncard3 and btn9 to btncard4.
        Picasso.with(getApplicationContext()).load(img[index]).into(ic_chhotabheem);
        Picasso.with(getApplicationContext()).load(img1[index1]).into(btncard5);
        Picasso.with(getApplicationContext()).load(img2[index2]).into(ic_eigtpool);
        Picasso.with(getApplicationContext()).load(img3[index3]).into(btncard7);
        Picasso.with(getApplicationContext()).load(img4[index4]).into(ic_golddigger);
        Picasso.with(getApplicationContext()).load(img5[index5]).into(btncard6);
        Picasso.with(getApplicationContext()).load(img6[index6]).into(btncard2);
        Picasso.with(getApplicationContext()).load(img7[index7]).into(btncard3);
        Picasso.with(getApplicationContext()).load(img8[index8]).into(btncard4);

        // btncard1 is the only card loaded straight from the config field card1.
        Picasso.with(getApplicationContext()).load(xnsvideo_data.get(0).card1).into(btncard1);

        // When offline, none of the blocks below run, so ad containers and game cards keep their
        // layout visibility. Their click handlers are still attached further down.
        if (isNetworkAvailable()) {
            if (AdConfig.isActive_adMob) {
                // Each mode string names one network. An unmatched value loads nothing and leaves
                // ad_layout1 visible as laid out.
                if (xnsvideo_data.get(0).starttwonativemode.equals("fb")) {
                    loadFbNativeAd();
                } else if (xnsvideo_data.get(0).starttwonativemode.equals("admob")) {
                    loadAdMobNative();
                } else if (xnsvideo_data.get(0).starttwonativemode.equals("appnext")) {
                    loadAppnextNative();
                } else if (xnsvideo_data.get(0).starttwonativemode.equals("off")) {
                    findViewById(R.id.ad_layout1).setVisibility(View.GONE);
                }

                // The banner mode follows the same rule: only off hides ad_layout, and an unknown
                // value loads nothing.
                if (xnsvideo_data.get(0).starttwobannermode.equals("fb")) {
                    loadFbBanner();
                } else if (xnsvideo_data.get(0).starttwobannermode.equals("admob")) {
                    loadAdMobBanner();
                } else if (xnsvideo_data.get(0).starttwobannermode.equals("appnext")) {
                    loadAppnextBanner();
                } else if (xnsvideo_data.get(0).starttwobannermode.equals("off")) {
                    findViewById(R.id.ad_layout).setVisibility(View.GONE);
                }
                // Only the value start adds the StartApp medium-rectangle view, pinned to the top
                // and centred horizontally in mainLayout.
                if (xnsvideo_data.get(0).startappnativemode.equals("start")) {
                    startappnatieve_mainLayout.setVisibility(View.VISIBLE);
                    Mrec mrec = new Mrec(this);
                    RelativeLayout.LayoutParams layoutParamsOld = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParamsOld.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParamsOld.addRule(RelativeLayout.ALIGN_PARENT_TOP);


                    startappnatieve_mainLayout.addView(mrec, layoutParamsOld);
                } else if (xnsvideo_data.get(0).startappnativemode.equals("off")) {
                    startappnatieve_mainLayout.setVisibility(View.GONE);
                }

                // The interstitial is preloaded here so it can be ready when the start button is
                // tapped. The off mode and unknown values load nothing.
                if (xnsvideo_data.get(0).taptostarttwomode.equals("fb")) {
                    loadFbInterstitial();
                } else if (xnsvideo_data.get(0).taptostarttwomode.equals("admob")) {
                    loadAdMobInterstitial();
                } else if (xnsvideo_data.get(0).taptostarttwomode.equals("appnext")) {
                    loadAppnextInterstitial();
                }

                // Each of three modes controls one group of cards. check_oddgamemode covers the
                // play button, ic_chhotabheem, btncard1, btncard4 and btncard7; check_evengamemode
                // covers ic_eigtpool, btncard2 and btncard5; check_threegamemode covers
                // ic_golddigger, btncard3 and btncard6. The value off hides a group, the three
                // other known values show it, and any other value leaves it unchanged.
                if (xnsvideo_data.get(0).check_oddgamemode.equals("off")) {
                    btn_playgame.setVisibility(View.GONE);
                    ic_chhotabheem.setVisibility(View.GONE);
                    btncard1.setVisibility(View.GONE);
                    btncard4.setVisibility(View.GONE);
                    btncard7.setVisibility(View.GONE);
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    btn_playgame.setVisibility(View.VISIBLE);
                    btncard1.setVisibility(View.VISIBLE);
                    btncard7.setVisibility(View.VISIBLE);
                    btncard4.setVisibility(View.VISIBLE);
                    ic_chhotabheem.setVisibility(View.VISIBLE);
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    btn_playgame.setVisibility(View.VISIBLE);
                    ic_chhotabheem.setVisibility(View.VISIBLE);
                    btncard1.setVisibility(View.VISIBLE);
                    btncard4.setVisibility(View.VISIBLE);
                    btncard7.setVisibility(View.VISIBLE);
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    btn_playgame.setVisibility(View.VISIBLE);
                    ic_chhotabheem.setVisibility(View.VISIBLE);
                    btncard1.setVisibility(View.VISIBLE);
                    btncard4.setVisibility(View.VISIBLE);
                    btncard7.setVisibility(View.VISIBLE);
                }
                if (xnsvideo_data.get(0).check_evengamemode.equals("off")) {

                    ic_eigtpool.setVisibility(View.GONE);
                    btncard2.setVisibility(View.GONE);
                    btncard5.setVisibility(View.GONE);
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {

                    ic_eigtpool.setVisibility(View.VISIBLE);
                    btncard2.setVisibility(View.VISIBLE);
                    btncard5.setVisibility(View.VISIBLE);
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {

                    ic_eigtpool.setVisibility(View.VISIBLE);
                    btncard2.setVisibility(View.VISIBLE);
                    btncard5.setVisibility(View.VISIBLE);
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("three")) {

                    ic_eigtpool.setVisibility(View.VISIBLE);
                    btncard2.setVisibility(View.VISIBLE);
                    btncard5.setVisibility(View.VISIBLE);
                }

                if (xnsvideo_data.get(0).check_threegamemode.equals("off")) {
                    ic_golddigger.setVisibility(View.GONE);
                    btncard3.setVisibility(View.GONE);
                    btncard6.setVisibility(View.GONE);
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    ic_golddigger.setVisibility(View.VISIBLE);
                    btncard3.setVisibility(View.VISIBLE);
                    btncard6.setVisibility(View.VISIBLE);
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    ic_golddigger.setVisibility(View.VISIBLE);
                    btncard3.setVisibility(View.VISIBLE);
                    btncard6.setVisibility(View.VISIBLE);
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    ic_golddigger.setVisibility(View.VISIBLE);
                    btncard3.setVisibility(View.VISIBLE);
                    btncard6.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();

        }
        // Waits for interad_duration milliseconds, then on the UI thread opens
        // VD_LoadImageActivity when chkintergamead is one of the three known values. An interrupt
        // during the wait throws InterruptedException and skips the launch. A duration of 0 makes
        // wait block until interrupted. A non-numeric duration makes parseInt throw
        // NumberFormatException, which this catch does not handle.
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    // wait must be called while holding the monitor of the object it waits on,
                    // here the thread object itself.
                    synchronized (this) {
                        wait(Integer.parseInt(xnsvideo_data.get(0).interad_duration));

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (xnsvideo_data.get(0).chkintergamead.equals("gamezop")) {
                                    Intent intent = new Intent(VD_Start_ActivityTWO.this, VD_LoadImageActivity.class);
                                    startActivity(intent);
                                } else if (xnsvideo_data.get(0).chkintergamead.equals("qureka")) {
                                    Intent intent = new Intent(VD_Start_ActivityTWO.this, VD_LoadImageActivity.class);
                                    startActivity(intent);
                                } else if (xnsvideo_data.get(0).chkintergamead.equals("three")) {
                                    Intent intent = new Intent(VD_Start_ActivityTWO.this, VD_LoadImageActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
        // The five views in the odd group share one dispatch on check_oddgamemode. The values
        // gamezop, qureka and three each open their own configured URL, and any other value does
        // nothing.
        btn_playgame.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopChrome();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaChrome();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeChrome();
                }

            }
        });
        ic_chhotabheem.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopChrome();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaChrome();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeChrome();
                }

            }
        });


        btncard1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopChrome();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaChrome();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeChrome();
                }

            }
        });
        btncard4.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopChrome();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaChrome();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeChrome();
                }

            }
        });
        btncard7.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopChrome();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaChrome();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeChrome();
                }

            }
        });

        // The even-group views dispatch the same way but read check_evengamemode.
        ic_eigtpool.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezopChrome();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQurekaChrome();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreeChrome();
                }

            }
        });
        btncard2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezopChrome();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQurekaChrome();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreeChrome();
                }

            }
        });
        btncard5.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezopChrome();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQurekaChrome();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreeChrome();
                }

            }
        });

        // The third group of views dispatches on check_threegamemode, with the same three target
        // methods.
        ic_golddigger.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    openGamezopChrome();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    openQurekaChrome();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    openThreeChrome();
                }

            }
        });
        btncard3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    openGamezopChrome();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    openQurekaChrome();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    openThreeChrome();
                }

            }
        });
        btncard6.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    openGamezopChrome();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    openQurekaChrome();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    openThreeChrome();
                }

            }
        });
        // These are assigned here, after the listeners above but before requestStoragePermissions
        // and setupClickListeners, the first calls in onCreate that need them.
        mContext = this;
        activity = this;
        // LOLLIPOP is API 21, so runtime permission requests happen only on API 22 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!hasPermissions()) {
                requestStoragePermissions();
            }
        }
        setupClickListeners();
    }

    /**
     * Returns true only when there is an active network that reports both available and connected.
     * A null network, or any exception from the lookup, gives false after logging.
     */
    public boolean isNetworkAvailable() {
        boolean outcome = false;

        try {
            ConnectivityManager cm = ((ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE));

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null
                    && activeNetwork.isAvailable()
                    && activeNetwork.isConnected()) {
                outcome = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }

        return outcome;
    }

    //===========================
    // Facebook Banner
    //===========================
    private LinearLayout adView;

    /**
     * Adds a 320x50 Audience Network banner for the fb_starttwobannerad placement to
     * adViewContainer, then loads it. Any exception, such as a missing container, is ignored, and
     * no banner appears.
     */
    public void loadFbBanner() {
        try {
            RelativeLayout container = findViewById(R.id.adViewContainer);
            AdView adView2 = new AdView(VD_Start_ActivityTWO.this,
                    xnsvideo_data.get(0).fb_starttwobannerad, AdSize.BANNER_320_50);

            //add banner to container
            container.addView(adView2);

            //load defined banner
            adView2.loadAd();

        } catch (Exception ignored) {

        }
    }


    /**
     * Null until loadFbInterstitial runs, which the tap handler checks before use.
     */
    private InterstitialAd fbinterstitialAd;

    /**
     * Creates the interstitial for fb_taptostarttwointer and starts loading it. On dismissal it
     * interrupts the timer, opens the main screen and loads another ad for a later tap. Load
     * errors are ignored, so isAdLoaded stays false and the tap handler navigates directly.
     */
    public void loadFbInterstitial() {
        fbinterstitialAd = new InterstitialAd(VD_Start_ActivityTWO.this, xnsvideo_data.get(0).fb_taptostarttwointer);
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (xnsvideo_data.get(0).check_localad) {
                    VD_Start_ActivityTWO.this.thread.interrupt();
                    Intent intent = new Intent(VD_Start_ActivityTWO.this,
                            Snaptube_MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    VD_Start_ActivityTWO.this.startActivity(intent);
                } else {
                    VD_Start_ActivityTWO.this.thread.interrupt();
                    Intent intent = new Intent(VD_Start_ActivityTWO.this,
                            Snaptube_MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    VD_Start_ActivityTWO.this.startActivity(intent);
                }
                // Reloading after dismissal gives a fresh ad if the user returns and taps again.
                fbinterstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        try {
            fbinterstitialAd.setAdListener(adListener);
            fbinterstitialAd.loadAd();

        } catch (Exception ignored) {

        }
    }

    //==================================
    // FACEBOOK Native Ads
    //==================================

    private NativeAd nativeAd;

    /**
     * Requests one Audience Network native ad for fb_starttwonativead and hands it to
     * populateFbNativeAd once it loads. Errors leave the native area as the layout defines it.
     */
    private void loadFbNativeAd() {

        nativeAd = new NativeAd(VD_Start_ActivityTWO.this,
                xnsvideo_data.get(0).fb_starttwonativead);

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad that belongs to the current request
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                populateFbNativeAd(nativeAd);


            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Request an ad
        nativeAd.loadAd();

    }

    private LinearLayout nativeAdContainer;

    /**
     * Inflates vd_fb_rectangle_layout into native_ad_container, puts an AdChoicesView at index 0
     * so it comes first, fills the text views, and registers the title and call-to-action as the
     * clickable parts. unregisterView first detaches the ad from any views it was registered with
     * earlier.
     */
    private void populateFbNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        nativeAdContainer = findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(VD_Start_ActivityTWO.this);
        adView = (LinearLayout) inflater
                .inflate(R.layout.vd_fb_rectangle_layout, nativeAdContainer, false);
        // The inflated layout is attached before the findViewById calls below, which search the
        // activity's hierarchy and would not find its children otherwise.
        nativeAdContainer.addView(adView);

        ((LinearLayout) findViewById(R.id.native_ad_container)).addView(
                new AdChoicesView(VD_Start_ActivityTWO.this, nativeAd, true), 0);
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia =
                findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext =
                findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE :
                View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    /**
     * Pairs with registerReceiver in setupClickListeners so the receiver does not outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(firstReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // grantResults follow the order of the requested array, so index 0 is
            // WRITE_EXTERNAL_STORAGE and index 1 is CAMERA.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                int value2 = grantResults[1];
            }
        }
    }

    /**
     * Each time the activity returns from the stopped state, it starts the intent that launched it
     * once more.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        Intent intent = getIntent();
        startActivity(intent);

    }

    /**
     * Builds a fresh request and loads it into mInterstitialAd1, which loadAdMobInterstitial must
     * have created and given an ad unit first. It runs once at setup and again after each close,
     * so the next tap can find a loaded ad.
     */
    private void loadAdMobInterstitialRequest() {
        AdRequest.Builder adRequest = new AdRequest.Builder();
        adRequest.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest request = adRequest.build();
        mInterstitialAd1.loadAd(request);
    }

    /**
     * Always creates the interstitial object, but sets its unit id and listener and starts loading
     * only when isActive_adMob and ADMOB_FETCH_IDS are both true. Otherwise isLoaded stays false.
     * Exceptions during setup are ignored.
     */
    public void loadAdMobInterstitial() {
        mInterstitialAd1 = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob && AdConfig.ADMOB_FETCH_IDS) {
            try {
                mInterstitialAd1.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                mInterstitialAd1.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }

                    @Override
                    public void onAdClosed() {
                        if (xnsvideo_data.get(0).check_localad) {
                            VD_Start_ActivityTWO.this.thread.interrupt();
                            Intent intent = new Intent(VD_Start_ActivityTWO.this,
                                    Snaptube_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            VD_Start_ActivityTWO.this.startActivity(intent);
                        } else {
                            VD_Start_ActivityTWO.this.thread.interrupt();
                            Intent intent = new Intent(VD_Start_ActivityTWO.this,
                                    Snaptube_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            VD_Start_ActivityTWO.this.startActivity(intent);
                        }
                        loadAdMobInterstitialRequest();
                    }

                    @Override
                    public void onAdLoaded() {

                    }
                });

                loadAdMobInterstitialRequest();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Runs only when ADMOB_FETCH_IDS is set. It creates a standard banner on the application
     * context, sets the unit id and size before loadAd, and then adds the view to l_adview. Errors
     * are ignored.
     */
    public void loadAdMobBanner() {
        try {
            if (AdConfig.ADMOB_FETCH_IDS) {
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(
                        getApplicationContext());

                AdRequest adRequest2 = new AdRequest.Builder().build();
                adView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);


                adView.loadAd(adRequest2);
                LinearLayout ll = findViewById(R.id.l_adview);
                ll.addView(adView);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Loads one unified native ad for ADMOB_NATIVE_AD. When it arrives, it makes template1 visible
     * and hands it the ad with styles built on the background field. No failure listener is set,
     * so template1 keeps its layout visibility if nothing loads.
     */
    public void loadAdMobNative() {

        AdLoader.Builder builder = new AdLoader.Builder(
                VD_Start_ActivityTWO.this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                template1.setVisibility(View.VISIBLE);

                TemplateStyles styles1;
                TemplateStyles.Builder stylesBuilder = new TemplateStyles.Builder();
                stylesBuilder.setBackground(background);
                styles1 = stylesBuilder.build();
                template1.setStyles(styles1);
                template1.setNativeAd(unifiedNativeAd);


            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds a Custom Tabs intent by hand from the support-library extra keys, pinned to the
     * Chrome package, and opens qureka_url. The options bundle passed to startActivity is null.
     */
    public void openQurekaChrome() {
        Intent defaultIntent = new Intent(Intent.ACTION_VIEW);
        // an empty session extra marks the intent as a Custom Tabs request
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        defaultIntent.putExtras(bundle);
        // an extra is passed to set the toolbar color
        defaultIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(this, R.color.colorPrimary));
        // an extra is passed to enable instant apps
        defaultIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // get the final intent
        IntentBundle intentBundle = new IntentBundle(defaultIntent, null);
        // open the url in Chrome
        intentBundle.intent.setPackage("com.android.chrome");
        intentBundle.intent.setData(
                Uri.parse(VD_MyApplication.xnsvideo_data.get(0).qureka_url));

        ContextCompat.startActivity(this, intentBundle.intent, intentBundle.bundle);

    }

    /**
     * Uses the same Custom Tabs intent as openQurekaChrome, and only the URL source differs, here
     * three_url.
     */
    public void openThreeChrome() {
        Intent defaultIntent = new Intent(Intent.ACTION_VIEW);
        // an empty session extra marks the intent as a Custom Tabs request
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        defaultIntent.putExtras(bundle);
        // an extra is passed to set the toolbar color
        defaultIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(this, R.color.colorPrimary));
        // an extra is passed to enable instant apps
        defaultIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // get the final intent
        IntentBundle intentBundle = new IntentBundle(defaultIntent, null);
        // open the url in Chrome
        intentBundle.intent.setPackage("com.android.chrome");
        intentBundle.intent.setData(
                Uri.parse(VD_MyApplication.xnsvideo_data.get(0).three_url));

        ContextCompat.startActivity(this, intentBundle.intent, intentBundle.bundle);

    }

    /**
     * Builds an Appnext interstitial with the placement id read from fb_taptostarttwointer, the
     * same config field the Audience Network path uses, and starts loading it. Closing the ad
     * interrupts the timer and opens the main screen, and no new ad is requested afterwards. Load
     * errors are ignored, so the tap handler navigates directly.
     */
    public void loadAppnextInterstitial() {
        interstitial_Ad = new Interstitial(VD_Start_ActivityTWO.this, xnsvideo_data.get(0).fb_taptostarttwointer);
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                VD_Start_ActivityTWO.this.thread.interrupt();
                Intent intent = new Intent(VD_Start_ActivityTWO.this,
                        Snaptube_MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                VD_Start_ActivityTWO.this.startActivity(intent);
            }
        });

        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            @SuppressLint("WrongConstant")
            public void adError(String error) {

            }
        });
    }

    /**
     * Requests an Appnext native ad with the placement id from fb_starttwonativead, limited to
     * static caching, any creative type and short low-quality video. On load it reveals
     * nativeAdView, hides the spinner and fills the views found by initAppnextNativeViews. On
     * error it only hides the spinner.
     */
    public void loadAppnextNative() {
        com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(VD_Start_ActivityTWO.this,
                xnsvideo_data.get(0).fb_starttwonativead);
        nativeAd.setPrivacyPolicyColor(0);
        nativeAd.setAdListener(new com.appnext.nativeads.NativeAdListener() {
            @Override
            public void adImpression(com.appnext.nativeads.NativeAd ad) {
                super.adImpression(ad);
            }

            @Override
            public void onAdClicked(com.appnext.nativeads.NativeAd ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd ad, AppnextAdCreativeType creativeType) {
                super.onAdLoaded(ad, creativeType);
                nativeAdView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                ad.downloadAndDisplayImage(getApplicationContext(), imageView, ad.getIconURL());
                textView.setText(ad.getAdTitle());
                ad.setMediaView(mediaView);
                rating.setText(ad.getStoreRating());
                description.setText(ad.getAdDescription());
                ad.registerClickableViews(nativeAdView);
                ad.setNativeAdView(nativeAdView);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onError(com.appnext.nativeads.NativeAd ad, AppnextError error) {
                super.onError(ad, error);
                progressBar.setVisibility(View.GONE);

            }
        });
        nativeAd.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }

    BannerView bannerView1;

    /**
     * Fills the banner1 view from the layout with the placement id in fb_starttwobannerad, starts
     * loading and makes it visible. The error listener only defers to the base class, and
     * exceptions such as a missing view are ignored.
     */
    public void loadAppnextBanner() {
        try {
            bannerView1 = findViewById(R.id.banner1);
            bannerView1.setPlacementId(VD_MyApplication.xnsvideo_data.get(0).fb_starttwobannerad);
            bannerView1.loadAd(new BannerAdRequest());
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener() {
                @SuppressLint("WrongConstant")
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Uses the same Custom Tabs intent as openQurekaChrome, opening gamezop_url instead.
     */
    public void openGamezopChrome() {
        Intent defaultIntent = new Intent(Intent.ACTION_VIEW);
        // an empty session extra marks the intent as a Custom Tabs request
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        defaultIntent.putExtras(bundle);
        // an extra is passed to set the toolbar color
        defaultIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(this, R.color.colorPrimary));
        // an extra is passed to enable instant apps
        defaultIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // get the final intent
        IntentBundle intentBundle = new IntentBundle(defaultIntent, null);
        // open the url in Chrome
        intentBundle.intent.setPackage("com.android.chrome");
        intentBundle.intent.setData(
                Uri.parse(VD_MyApplication.xnsvideo_data.get(0).gamezop_url));

        ContextCompat.startActivity(this, intentBundle.intent, intentBundle.bundle);

    }


    private ImageView imgFreeApp = null;

    /**
     * Replaces the default back behaviour. super is not called, so this activity is not finished;
     * instead the timer is stopped and VD_Start_Activity is started on top.
     */
    @Override
    public void onBackPressed() {
        VD_Start_ActivityTWO.this.thread.interrupt();
        Intent intent = new Intent(VD_Start_ActivityTWO.this, VD_Start_Activity.class);
        startActivity(intent);

    }


    /**
     * The API 23 check is required because Settings.canDrawOverlays exists only from Marshmallow.
     * The boolean it returns is not stored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(this);
            }
        }
    }

    RecyclerView ad_recycle_view;

    private ImageView rate;
    private Button more;
    private Button privacy;

    /**
     * Holds one promoted app's name, package and icon URL, plus three static lists that the fetch
     * methods point at the activity's lists. The setters assign the reference, so later appends to
     * the activity's list are visible through the static field.
     */
    public static class AdData {
        public static ArrayList<AdData> arrAdDataStart = new ArrayList<>();
        public static ArrayList<AdData> arrAdDataInterstitial = new ArrayList<>();
        public static ArrayList<AdData> arrAdDataExit = new ArrayList<>();
        String app_name = "";
        String package_name = "";
        String app_icon = "";

        public static void setExitAds(ArrayList<AdData> arrAdDataExit) {
            AdData.arrAdDataExit = arrAdDataExit;
        }

        public static void setInterstitialAds(ArrayList<AdData> arrAdDataInterstitial) {
            AdData.arrAdDataInterstitial = arrAdDataInterstitial;
        }

        public static void setStartAds(ArrayList<AdData> arrAdDataStart) {
            AdData.arrAdDataStart = arrAdDataStart;
        }


        public String getAppIcon() {
            return app_icon;
        }

        public String getAppName() {
            return app_name;
        }

        public String getPackageName() {
            return package_name;
        }

        public void setAppIcon(String app_icon) {
            this.app_icon = app_icon;
        }

        public void setAppName(String app_name) {
            this.app_name = app_name;
        }

        public void setPackageName(String package_name) {
            this.package_name = package_name;
        }
    }

    /**
     * Runs postClickCount off the UI thread. params[0] must be the clicked package name, as
     * openStore passes it.
     */
    private class SendClickCountTask extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            postClickCount(params[0]);

            return null;
        }

        @Override
        protected void onPostExecute(Void articles) {
            super.onPostExecute(articles);

        }
    }

    /**
     * Runs postInstallCount off the UI thread, and is started only when checkFirstLaunch returns
     * false.
     */
    private class SendInstallCountTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            postInstallCount();
            return null;
        }

        @Override
        protected void onPostExecute(Void articles) {
            super.onPostExecute(articles);

        }
    }

    /**
     * Fetches the exit list in the background, then calls setupAdRecycler in onPostExecute, which
     * runs on the UI thread where the RecyclerView may be touched.
     */
    private class StartAdsFetchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            fetchStartAds();
            return null;
        }

        @Override
        protected void onPostExecute(Void articles) {
            super.onPostExecute(articles);
            setupAdRecycler();

        }
    }

    /**
     * The strip shows this task's data, because fetchStart12Ads is the only fetch that fills
     * arrAdDataStart.
     */
    private class Start12AdsFetchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            fetchStart12Ads();
            return null;
        }

        @Override
        protected void onPostExecute(Void articles) {
            super.onPostExecute(articles);
            setupAdRecycler();

        }
    }


    /**
     * Counts the click in the background first, then opens the package's page through the store
     * app's market scheme. If no app handles that scheme, it falls back to the web store page for
     * the same package id.
     */
    private void openStore(String appName, String packageName) {
        new SendClickCountTask().execute(packageName);
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Fills the interstitial list in the background, then rebuilds the strip from arrAdDataStart
     * and the current success value.
     */
    private class InterstitialFetchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            fetchInterstitialAds();
            return null;
        }

        @Override
        protected void onPostExecute(Void articles) {
            super.onPostExecute(articles);
            setupAdRecycler();

        }
    }


}
