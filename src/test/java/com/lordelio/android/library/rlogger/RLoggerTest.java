/*
 * Tests of the logger that the app wires up. Each test starts the stub server, which also resets
 * the store, and stops it afterwards. In between it fires analytics calls, a crash report or an
 * activity stop, then polls the requests the server received on "/log". awaitLogs drives the app's
 * services and main looper through await until enough matching uploads have arrived. Uploads are
 * told apart by their parameters: "k" for the key, "j" for batched counters, "m" for the message.
 * assertFromThisApp checks "a", "v" and "i" on each one.
 */
package com.lordelio.android.library.rlogger;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.lordelio.android.library.rlogger.provider.BreadcrumbContentProvider;
import com.lordelio.android.tv.component.fav_list.ui.FavListActivity;
import com.lordelio.stub.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import unnamed.Analytics;
import unnamed.Fabric;
import unnamed.UniqueIdProvider;

/** The logger set up by the app sends its events, counters, breadcrumbs and screen times to the log server. */
@RunWith(RobolectricTestRunner.class)
public class RLoggerTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        // null selects the default data file; the call also gives this test a fresh store.
        server = startServer(null);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Every test starts its server on the same port, 18080, so each one must be stopped here.
        server.stop();
    }

    /** The log uploads matching the filter, once there are at least count of them (10 s at most). */
    private List<StubServer.Request> awaitLogs(int count, Predicate<StubServer.Request> filter) throws InterruptedException {
        List<StubServer.Request> found = new ArrayList<>();
        await(() -> {
            // Cleared on each poll so the list holds only the current matches and not repeats from
            // earlier polls.
            found.clear();
            server.received("/log").stream().filter(filter).forEach(found::add);
            return found.size() >= count;
        });
        return found;
    }

    private static Predicate<StubServer.Request> key(String key) {
        // Matches on the "k" parameter; a request without one never matches, since equals(null) is
        // false.
        return r -> key.equals(r.params.get("k"));
    }

    private void assertFromThisApp(StubServer.Request r) {
        assertEquals("android.exampleapp.release", r.params.get("a"));
        assertEquals("1", r.params.get("v"));
        // "i" must be the id UniqueIdProvider gives this application.
        assertEquals(UniqueIdProvider.getUniqueId(app), r.params.get("i"));
    }

    @Test
    public void sharesAreCountedInOneBatchAndExceptionsSentAsEvents() throws Exception {
        // Counts left over by earlier tests in this JVM go out first, on their own.
        RLogger.getInstance().flushBatchCount();
        // 6 BUTTON shares for rc1 and 5 LONGPRESS shares for rc2 should come out as two counters,
        // 6 and 5, in one batch.
        for (int i = 0; i < 6; i++) {
            Analytics.logShareTriggered("rc1", "BUTTON");
        }
        for (int i = 0; i < 5; i++) {
            Analytics.logShareTriggered("rc2", "LONGPRESS");
        }
        Analytics.logException("Player", new IllegalStateException("boom"));

        // Finds the batch by its "j" JSON mentioning rc1; String.valueOf turns a missing "j" into
        // "null", which does not match.
        StubServer.Request batch = awaitLogs(1, r -> String.valueOf(r.params.get("j")).contains("rc1")).get(0);
        assertFromThisApp(batch);
        JSONArray counters = new JSONArray(batch.params.get("j"));
        HashMap<String, Integer> sums = new HashMap<>();
        for (int i = 0; i < counters.length(); i++) {
            // put overwrites, so the check of two keys also shows that each key appears once in
            // the batch.
            sums.put(counters.getJSONObject(i).getString("k"), counters.getJSONObject(i).getInt("c"));
        }
        assertEquals(Integer.valueOf(6), sums.get("USER_ACTION.rc1.TRIGGERED_SHARE.BUTTON"));
        assertEquals(Integer.valueOf(5), sums.get("USER_ACTION.rc2.TRIGGERED_SHARE.LONGPRESS"));
        assertEquals(2, sums.size());

        StubServer.Request event = awaitLogs(1, key("HANDLED_EXCEPTION")).get(0);
        assertFromThisApp(event);
        assertEquals("DEBUG", event.params.get("g"));
        // The message starts with the tag "Player", followed by the exception's toString.
        assertTrue(event.params.get("m").startsWith("Player java.lang.IllegalStateException: boom"));
    }

    @Test
    public void crashOnLastRunSendsThePreviousSessionsBreadcrumbsOnce() throws Exception {
        // Two crumbs of session "previous-run" are inserted through the content provider, in the
        // order the report must keep.
        Uri uri = Uri.parse("content://com.lordelio.android.tv.rlogger/breadcrumb/");
        for (String crumbKey : new String[]{"openList", "playVideo"}) {
            ContentValues crumb = new ContentValues();
            crumb.put(BreadcrumbContentProvider.FIELD_SESSION_ID, "previous-run");
            crumb.put(BreadcrumbContentProvider.FIELD_MESSAGE, new JSONObject().put("key", crumbKey).toString());
            app.getContentResolver().insert(uri, crumb);
        }
        // A crumb of this session is stored a second later and stays out of the report.
        Analytics.logCallerBreadcrumb("onCreate", "RLoggerTest");
        Uri lastUnsent = Uri.parse("content://com.lordelio.android.tv.rlogger/last-unsent-breadcrumb");
        String[] columns = {BreadcrumbContentProvider.FIELD_SESSION_ID, BreadcrumbContentProvider.FIELD_MESSAGE};
        // Waits until a crumb from another session is stored, so the report is made while the
        // current crumb exists and the test can show it is left out.
        await(() -> {
            try (Cursor stored = app.getContentResolver().query(lastUnsent, columns,
                    BreadcrumbContentProvider.FIELD_SESSION_ID + " != ?", new String[]{"previous-run"}, null)) {
                return stored.getCount() > 0;
            }
        });

        // Expects one RCRUMB upload whose "m" JSON has the old session id and its crumbs in
        // insertion order.
        Fabric.reportCrashOnLastRun();
        StubServer.Request report = awaitLogs(1, key("RCRUMB")).get(0);
        assertFromThisApp(report);
        JSONObject message = new JSONObject(report.params.get("m"));
        assertEquals("previous-run", message.getString("sessionId"));
        JSONArray crumbs = message.getJSONArray("crumbs");
        // 2, not 3: the crumb of the current session is excluded.
        assertEquals(2, crumbs.length());
        assertEquals("openList", crumbs.getJSONObject(0).getString("key"));
        assertEquals("playVideo", crumbs.getJSONObject(1).getString("key"));

        // They are marked sent: a second report sends its event but no crumbs.
        Fabric.reportCrashOnLastRun();
        // Each report call sends a DID_CRASH_ON_LAST_LOAD event, so waiting for two covers the
        // second call.
        awaitLogs(2, key("DID_CRASH_ON_LAST_LOAD"));
        // There is still just one RCRUMB upload after the second report.
        assertEquals(1, awaitLogs(1, key("RCRUMB")).size());
    }

    @Test
    public void screenTimeIsSentWhenTheListScreenStops() throws Exception {
        ActivityController<FavListActivity> controller = Robolectric.buildActivity(FavListActivity.class).setup();
        // A real second passes before the stop, and the uploaded "t" must be at least 1000, so the
        // screen time follows a clock this sleep advances.
        Thread.sleep(1000);
        controller.pause().stop();

        StubServer.Request time = awaitLogs(1, key("list.__fav__")).get(0);
        assertFromThisApp(time);
        assertEquals("SCREEN_VIEW", time.params.get("g"));
        assertTrue(time.params.get("t"), Long.parseLong(time.params.get("t")) >= 1000);
        // Destroyed only after the upload is checked.
        controller.destroy();
    }
}
