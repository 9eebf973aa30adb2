package com.lordelio.android.tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.lordelio.android.tv.model.api.ApiPostList;
import com.lordelio.android.tv.ui.activity.MainActivity;
import com.lordelio.android.tv.worker.service.ApiTaskService;
import com.lordelio.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AppManager;
import unnamed.DbOpenHelper;
import unnamed.EventBus;
import unnamed.JsonUtils;
import unnamed.PostStore;

/**
 * Shared set-up of the Robolectric tests: a fresh store per test, the stub server and its data,
 * the main screen from the launcher, and waits that run what the app started.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Robolectric gives each test a new application and database, but the static store stays on
     * the first one, and activities left open by earlier tests stay on the event bus: closes the
     * store, opens a new one on this test's application (returned) and drops every bus subscriber.
     */
    public static PostStore freshStore() {
        DbOpenHelper helper = ReflectionHelpers.getField(PostStore.getInstance(), "dbHelper");
        if (helper != null) {
            helper.close();
        }
        ReflectionHelpers.setStaticField(PostStore.class, "instance", new PostStore());
        ReflectionHelpers.<Map<?, ?>>getField(EventBus.getDefault(), "handlersByType").clear();
        AppManager.getInstance().init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().getAppInfo().lastRefreshTime = 0L;
        return PostStore.getInstance();
    }

    /** A fresh store and the stub server on 18080 over data (null: the default data file). */
    public static StubServer startServer(File data) {
        freshStore();
        return data == null ? StubServer.start(18080) : StubServer.start(18080, data);
    }

    /** A temporary server data file holding json. */
    public static File dataFile(String json) throws IOException {
        File file = File.createTempFile("server-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The lists given, alpha holding a1-a4 and beta b1-b2 (a2 and b2 Vimeo, the rest YouTube). */
    public static File deckData(String lists) throws IOException {
        return dataFile("{\"lists\":[" + lists + "],\"posts\":{"
                + "\"alpha\":[" + post("a1", "Cat opens doors", "youtube") + "," + post("a2", "City at night", "vimeo") + ","
                + post("a3", "Sandcastle", "youtube") + "," + post("a4", "Bicycle chain", "youtube") + "],"
                + "\"beta\":[" + post("b1", "Street piano", "youtube") + "," + post("b2", "Drum circle", "vimeo") + "]},"
                + "\"vimeo\":{},\"feedback_types\":{},\"broadcasts\":[]}");
    }

    /** A post as the API sends it, 2:05 long with 1.5K views, starting at 7 s; type null leaves out the video. */
    public static String post(String id, String title, String type) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"d\",\"og_title\":\"o\",\"og_description\":\"od\","
                + "\"created\":1500000000,\"content\":\"c\",\"url\":\"http://127.0.0.1:18080/p/" + id + "\",\"shorten_url\":\"http://s/" + id + "\","
                + "\"social\":{\"external_views\":1500,\"tweets\":1,\"fb_likes\":2,\"fb_shares\":3},"
                + "\"thumbnails\":{\"thumbnail_720w\":\"x\",\"thumbnail_480w\":\"http://127.0.0.1:18080/img/" + id + ".png\",\"thumbnail_240w\":\"x\"}"
                + (type == null ? "" : ",\"video\":{\"id\":\"v" + id + "\",\"type\":\"" + type + "\",\"external_id\":\"ext-" + id
                + "\",\"duration\":125,\"starttime\":7,\"endtime\":125}") + "}";
    }

    /** A post titled "Title id". */
    public static String post(String id, String type) {
        return post(id, "Title " + id, type);
    }

    /** The posts parsed as a page from the server. */
    public static ApiPostList.ApiPosts[] apiPosts(String... posts) {
        return JsonUtils.fromJson("{\"posts\":[" + String.join(",", posts) + "]}", ApiPostList.class).posts;
    }

    /** Runs the services the app started and the main looper until done holds, or fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Robolectric.buildService(ApiTaskService.class, started).create().startCommand(0, 1);
            }
            idle(50);
            Thread.sleep(20);
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper on through millis of its clock. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** MainActivity started from the launcher intent and set up. */
    public static ActivityController<MainActivity> launchMain() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    /** The top card of the main screen's deck, null while there is none. */
    public static View topCard(Activity main) {
        ViewGroup deck = (ViewGroup) main.findViewById(R.id.tinder_view);
        return deck == null || deck.getChildCount() == 0 ? null : deck.getChildAt(deck.getChildCount() - 1);
    }

    /** Taps the top card of the main screen's deck and returns the intent that the app started. */
    public static Intent tapTopCard(Activity main) {
        View deck = main.findViewById(R.id.tinder_view);
        long down = SystemClock.uptimeMillis();
        deck.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 160, 150, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 160, 150, 0));
        return shadowOf(main).getNextStartedActivity();
    }

    /** The main screen's list navigation: the first Spinner in the activity's window. */
    public static Spinner navigation(Activity activity) {
        return spinnerIn(activity.getWindow().getDecorView());
    }

    private static Spinner spinnerIn(View view) {
        if (view instanceof Spinner) {
            return (Spinner) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Spinner found = spinnerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Makes the YouTube app installed. */
    public static void installYoutube() {
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
    }

    /** The fragment shown under tag, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, String tag) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Presses a button of the alert dialog shown under tag, and lets 3 s pass. */
    public static void press(FragmentActivity activity, String tag, int button) {
        ((AlertDialog) ((DialogFragment) fragment(activity, tag)).getDialog()).getButton(button).performClick();
        idle(3000);
    }
}
