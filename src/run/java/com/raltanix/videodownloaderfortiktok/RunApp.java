/*
 * Drives the app through a Robolectric runner and keeps its own stack of ActivityControllers in
 * screens as the device's task. run opens the splash from a launcher intent, then handles each
 * action line by calling act, settle and report in that order. This lets the main looper and any
 * started or finished activities come to rest before the screen is printed. settle turns intents
 * fired by the app into opened controllers, records intents for other packages in otherApps, and
 * closes finished activities, resuming the screen beneath. report flushes otherApps and new
 * toasts, then prints the front screen's views and saves a PNG of it.
 */
package com.raltanix.videodownloaderfortiktok;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import adservice.AdServiceStandIn;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as a phone would, under Robolectric: the ad-service stand-in with stubs/adservice.json, then
 * the launcher activity; it reads the user's actions, one a line, from the file named by -Dactions, and after
 * each prints the screen and saves its picture in target/screens. Not a test: README's run command starts it.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = RunApp.TaskShadow.class)
public class RunApp {

    /** The device's part of finishAffinity: every activity of the task closes. */
    @Implements(Activity.class)
    public static class TaskShadow extends ShadowActivity {
        /**
         * Static and never reset during a run. Once it is set, every later settle pass removes all
         * screens, and run reports each remaining action as not done.
         */
        static boolean taskFinished;

        @Implementation
        @Override
        protected void finishAffinity() {
            // This flag, rather than each activity's isFinishing, is what makes settle close the
            // screens below the caller too.
            taskFinished = true;
            super.finishAffinity();
        }
    }

    /**
     * Ordered bottom to top, so the last controller is the front screen that current, act and
     * report use.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Descriptions of intents aimed at other packages since the last report; report prints them
     * and then clears the list.
     */
    private final List<String> otherApps = new ArrayList<>();
    /**
     * The request answered most recently. A second grant or deny aimed at the same request prints
     * that none is pending instead of delivering the result twice.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * The number of shown toasts that report has already printed. report prints entries from this
     * index onward and leaves it at the list's size.
     */
    private int toasts;
    /**
     * Counts the calls to report and numbers both the printed heading and the picture file; the
     * launch is step 1.
     */
    private int step;

    @Test
    public void run() throws Exception {
        // Served before the launch so that the splash's first request finds an answer.
        AdServiceStandIn.serve(Paths.get("stubs/adservice.json"));
        Files.createDirectories(Paths.get("target/screens"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        open(Robolectric.buildActivity(VD_SplashScreen.class, launcher));
        settle();
        report("launch");
        // Without -Dactions, the example file is read. Blank lines and lines starting with # are
        // skipped, and every other line is split on runs of whitespace, with the first word naming
        // the action.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("actions", "src/run/example.actions")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // Once the last screen has closed, remaining lines are only reported, because
            // current() would fail on an empty list.
            if (screens.isEmpty()) {
                System.out.println("the app is closed; not done: " + line);
                continue;
            }
            act(line.split("\\s+"));
            settle();
            report(line);
        }
    }

    private Activity current() {
        return screens.get(screens.size() - 1).get();
    }

    private void act(String[] words) throws Exception {
        switch (words[0]) {
            case "grant":
            case "deny":
                // Only the front screen's latest request can be answered.
                ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
                if (request == null || request == answered) {
                    System.out.println("no permission request is pending");
                    return;
                }
                answered = request;
                boolean grant = words[0].equals("grant");
                if (grant) {
                    // The permissions are granted to the application first, so later permission
                    // checks agree with the result delivered below; deny leaves them unchanged.
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                }
                int[] results = new int[request.requestedPermissions.length];
                // One result per requested permission, all the same. For example, two storage
                // permissions answered with grant give {GRANTED, GRANTED}.
                Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            case "tap":
                // The form is "tap id [n]", where n counts from 1 over the views with that id in
                // tree order, so "tap start 2" presses the second one.
                tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
                break;
            case "back":
                current().onBackPressed();
                break;
            case "wait":
                // Runs in 100 ms slices: each slice sleeps in real time, advances the looper clock
                // by the same amount, then settles, so "wait 250" gives slices of 100, 100 and 50
                // ms. The real sleep matters for threads the looper clock doesn't drive, such as a
                // java.util.Timer.
                for (long left = Long.parseLong(words[1]); left > 0; left -= 100) {
                    Thread.sleep(Math.min(left, 100));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, 100)));
                    settle();
                }
                break;
            case "offline":
            case "online":
                ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
                // "offline" clears the active network, so the connectivity manager reports none;
                // "online" installs a connected Wi-Fi network info.
                shadowOf(connectivity).setActiveNetworkInfo(words[0].equals("offline") ? null
                        : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
                break;
            default:
                System.out.println("unknown action: " + String.join(" ", words));
        }
    }

    // A finger on the view: the view itself, or its nearest ancestor that takes clicks.
    private void tap(String idName, int nth) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        List<View> found = new ArrayList<>();
        find(current().getWindow().getDecorView(), id, found);
        // An n beyond the number of matching views prints a note and taps nothing.
        if (found.size() < nth) {
            System.out.println("no view " + idName + " " + nth + " on this screen");
            return;
        }
        View view = found.get(nth - 1);
        ViewParent parent = view.getParent();
        // Climbs while the view doesn't take clicks, stopping at the top view, whose parent isn't
        // a View. A tap on a TextView inside a clickable row therefore clicks the row.
        while (!view.isClickable() && parent instanceof View) {
            view = (View) parent;
            parent = view.getParent();
        }
        // Checked on the view that will actually receive the click, after the climb. isShown is
        // false if the view or any ancestor is not visible.
        if (!view.isShown() || !view.isEnabled()) {
            System.out.println(idName + " is not shown or not enabled: nothing happens");
            return;
        }
        view.performClick();
    }

    private static void find(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Follows the device's order: the old front screen pauses, the new one runs through setup up
     * to resume, and only then does the old one stop.
     */
    private void open(ActivityController<? extends Activity> next) {
        ActivityController<? extends Activity> previous = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (previous != null) {
            previous.pause();
        }
        screens.add(next);
        next.setup();
        if (previous != null) {
            previous.stop();
        }
    }

    // The device's part: the activities that the app opens become the screen, finished ones close.
    @SuppressWarnings("unchecked")
    private void settle() throws Exception {
        // Repeats until a pass neither opens nor closes a screen, because creating or closing an
        // activity can post work or start another one. An example is a splash that starts the next
        // screen and finishes itself in the same step.
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            // Drains every started intent in order. Only components in this app's package become
            // screens; implicit intents and intents for other packages are only described.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                ComponentName component = intent.getComponent();
                if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
                    open(Robolectric.buildActivity(type, intent));
                } else {
                    otherApps.add("intent for another app: action " + intent.getAction() + ", data " + intent.getData()
                            + ", package " + intent.getPackage());
                }
                changed = true;
            }
            // Walks from top to bottom so that removing index i doesn't shift the entries still to
            // be checked.
            for (int i = screens.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> screen = screens.get(i);
                if (screen.get().isFinishing() || TaskShadow.taskFinished) {
                    // Only the front screen needs pause and stop. A finished screen lower down was
                    // already stopped by open, so it is only destroyed.
                    boolean top = i == screens.size() - 1;
                    screens.remove(i);
                    if (top) {
                        screen.pause();
                        if (!screens.isEmpty() && !TaskShadow.taskFinished) {
                            // The screen beneath comes back through restart and resume before the
                            // closing one stops, matching the device's order. This is skipped when
                            // the whole task ends.
                            screens.get(screens.size() - 1).restart().resume();
                        }
                        screen.stop();
                    }
                    screen.destroy();
                    changed = true;
                }
            }
        }
    }

    private void report(String action) throws Exception {
        step++;
        System.out.println();
        System.out.println("== " + step + ". " + action + " ==");
        otherApps.forEach(System.out::println);
        otherApps.clear();
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Reads each shadow's text field by reflection, starting at the first toast not yet
        // printed.
        for (; toasts < shown.size(); toasts++) {
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
        if (screens.isEmpty()) {
            System.out.println("the app is closed");
            return;
        }
        Activity activity = current();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        print(decor);
        // The picture has the decor view's laid-out size for the w360dp-h640dp-xhdpi
        // configuration, where one dp is two pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // %02d pads the step number so that files sort in order; step 3 on the splash gives
        // target/screens/03-VD_SplashScreen.png.
        String file = String.format("target/screens/%02d-%s.png", step, activity.getClass().getSimpleName());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }

    private static void print(View view) {
        // Prints only views with an app id. App resource ids have 0x7f as their top byte, which
        // leaves out framework ids and views with no id.
        if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + " "
                    + view.getClass().getSimpleName() + text + (view.isShown() ? " shown" : " gone"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
