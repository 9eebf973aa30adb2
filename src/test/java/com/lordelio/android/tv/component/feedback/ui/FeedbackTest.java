/*
 * Drives the feedback flow end to end under Robolectric: the main screen's navigation opens a
 * chooser dialog, and a chooser row either starts FeedbackActivity or shows a star-rating dialog.
 * Either path hands an Intent to FeedbackService, and the tests run that upload on the test thread
 * against the stub server. chooseFromNavigation, openForm and attach walk the UI, and
 * nextFeedbackIntent and runFeedbackService find the queued service start and execute it. The
 * tests then read what the server received. Every controller is kept in a shared list so tearDown
 * can destroy it before the server stops.
 */
package com.lordelio.android.tv.component.feedback.ui;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.evmevo.android.feedback.service.FeedbackService;
import com.lordelio.android.tv.R;
import com.lordelio.android.tv.ui.activity.MainActivity;
import com.lordelio.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Feedback from the main screen's navigation: the report form with attachments, its description
 * rules, and the star rating with the store prompt, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Gives each test a fresh directory for the PNGs that attach() feeds to the form and that the
     * upload assertions read back byte for byte.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each controller a helper builds is added here, so tearDown can take it through pause, stop
     * and destroy; a controller built without being added stays alive after the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private StubServer server;

    @Before
    public void setUp() {
        // A new stub server per test, stopped in tearDown, so the received() lists a test reads
        // hold only its own requests.
        server = startServer(null);
        // With Runnable::run as the executor, each AsyncTask body runs synchronously on the thread
        // that calls execute, so its results are in place before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            // The calls follow the lifecycle order pause, stop, destroy, which ActivityController
            // steps through one state at a time.
            c.pause().stop().destroy();
        }
        server.stop();
    }

    /** Picks a chooser row from the main screen's feedback navigation row. */
    private MainActivity chooseFromNavigation(int row) {
        ActivityController<MainActivity> c = launchMain();
        controllers.add(c);
        MainActivity main = c.get();
        idle();
        // The position passed equals the count of available list items, one past the last list
        // entry; the tests use that entry as the feedback item and check the chooser it opens by
        // its title.
        main.onNavigationItemSelected(main.mAvailableListViewModel.items.size(), 0);
        idle();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Send feedback", shadowOf(chooser).getTitle().toString());
        // As the tests use them, row 0 opens the suggestion form, row 1 the problem report form,
        // and row 2 the star rating dialog.
        shadowOf(chooser).clickOnItem(row);
        idle();
        return main;
    }

    private ActivityController<FeedbackActivity> openForm(Intent started) {
        // Fails early if the chooser started some other activity; the form is then built from that
        // same Intent so its extras reach onCreate.
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<FeedbackActivity> c = Robolectric.buildActivity(FeedbackActivity.class, started).setup();
        controllers.add(c);
        idle();
        return c;
    }

    private boolean sendEnabled(Activity activity) {
        // A new menu is filled by onCreateOptionsMenu on each call, so the returned state reflects
        // the description at the moment of the call.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.action_post).isEnabled();
    }

    /** The next FeedbackService start, skipping the other services the app started. */
    private Intent nextFeedbackIntent() {
        Intent intent;
        // Pops started services in order until one targets FeedbackService, discarding the others.
        // It returns null when the queue runs out, which the tests use to assert that nothing was
        // sent.
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (intent != null && !FeedbackService.class.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Runs the upload that the form handed to FeedbackService, as its worker thread would. */
    private void runFeedbackService() {
        Intent intent = nextFeedbackIntent();
        FeedbackService service = Robolectric.buildService(FeedbackService.class, intent).create().get();
        // onHandleIntent is invoked by reflection on the test thread, so the upload finishes
        // synchronously before the server's requests are read; a test must have queued a
        // FeedbackService start first.
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ClassParameter.from(Intent.class, intent));
    }

    private File png(String name, int rgb) throws Exception {
        // An 8x8 image in a single colour; giving each file its own colour makes their bytes
        // differ, so the attachment checks can tell the files apart and confirm their order.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        File file = tmp.newFile(name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Asks for an image from the attachment strip and returns one, the screen stopped meanwhile. */
    private void attach(ActivityController<FeedbackActivity> c, File image) {
        LinearLayout strip = (LinearLayout) c.get().findViewById(R.id.feedbackAttachmentContainer);
        // The strip's last child is the control that adds an image, and earlier children are
        // images already attached; after two attaches the strip holds three children.
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(c.get()).getNextStartedActivityForResult();
        // The started activity is a chooser carrying the real pick request in EXTRA_INTENT, and
        // the checks below are on that inner request.
        Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("image/*", picker.getType());
        // Stopping and restarting before the result arrives mirrors the form leaving the
        // foreground while the picker is open, so the result reaches a restarted activity.
        c.pause().stop();
        c.restart();
        // Delivering the result against the requesting intent routes it to the request code the
        // form used.
        shadowOf(c.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        c.resume();
        idle();
    }

    @Test
    public void reportWithTwoImagesReachesServer() throws Exception {
        shadowOf(AccountManager.get(app)).addAccount(new Account("viewer@example.com", "com.google"));
        MainActivity main = chooseFromNavigation(1);
        ActivityController<FeedbackActivity> c = openForm(shadowOf(main).getNextStartedActivity());
        FeedbackActivity form = c.get();
        assertEquals("Report a problem", form.getSupportActionBar().getTitle().toString());

        Spinner types = (Spinner) form.findViewById(R.id.feedbackFormReportType);
        assertEquals(5, types.getCount());
        // Position 2 later arrives at the server as reportTypeId 12, so the request check covers
        // the mapping from position to id.
        types.setSelection(2);
        EditText description = (EditText) form.findViewById(R.id.feedbackFormDescription);
        assertEquals("What went wrong?", description.getHint().toString());
        description.setText("The video stops after ten seconds");
        idle();
        attach(c, png("one.png", 0xff0000));
        attach(c, png("two.png", 0x0000ff));
        // Two attached images plus the add control make three children.
        assertEquals(3, ((LinearLayout) form.findViewById(R.id.feedbackAttachmentContainer)).getChildCount());
        assertTrue(sendEnabled(form));

        shadowOf(form).clickMenuItem(R.id.action_post);
        idle();
        assertEquals("Thanks for your feedback!", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Sending only finishes the form and queues the service, and nothing reaches the server
        // until runFeedbackService executes that queued start.
        runFeedbackService();

        List<StubServer.Request> sent = server.received("/api/v1/feedbacks");
        assertEquals(1, sent.size());
        StubServer.Request request = sent.get(0);
        // A report arrives as feedbackType 2 and a rating as 3, and a report carries no
        // userRating.
        assertEquals("2", request.params.get("feedbackType"));
        assertEquals("12", request.params.get("reportTypeId"));
        assertEquals("viewer@example.com", request.params.get("userEmail"));
        assertEquals("The video stops after ten seconds", request.params.get("userDescription"));
        assertNull(request.params.get("userRating"));
        // The first file arrives under attachments and the second under attachments#2, so
        // comparing each with its source file checks both content and order.
        assertArrayEquals(Files.readAllBytes(tmp.getRoot().toPath().resolve("one.png")), request.files.get("attachments"));
        assertArrayEquals(Files.readAllBytes(tmp.getRoot().toPath().resolve("two.png")), request.files.get("attachments#2"));
    }

    @Test
    public void rotationKeepsTheChosenEmailAndReportType() {
        shadowOf(AccountManager.get(app)).addAccount(new Account("viewer@example.com", "com.google"));
        shadowOf(AccountManager.get(app)).addAccount(new Account("second@example.com", "com.google"));
        MainActivity main = chooseFromNavigation(1);
        ActivityController<FeedbackActivity> c = openForm(shadowOf(main).getNextStartedActivity());
        ((Spinner) c.get().findViewById(R.id.feedbackFormEmail)).setSelection(1);
        ((Spinner) c.get().findViewById(R.id.feedbackFormReportType)).setSelection(2);
        // recreate() destroys and rebuilds the form through saved state, so the second email and
        // the third report type must come back from that state.
        c.recreate();
        idle();
        assertEquals(1, ((Spinner) c.get().findViewById(R.id.feedbackFormEmail)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) c.get().findViewById(R.id.feedbackFormReportType)).getSelectedItemPosition());
    }

    @Test
    public void attachingAnImageClosesItsFile() throws Exception {
        MainActivity main = chooseFromNavigation(1);
        ActivityController<FeedbackActivity> c = openForm(shadowOf(main).getNextStartedActivity());
        File image = png("open.png", 0x00ff00);
        attach(c, image);
        // /proc/self/fd lists the descriptors open in the test process; a link resolving to the
        // image would mean the form left the file open after reading it.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(image.getCanonicalPath().equals(fd.getCanonicalPath()));
        }
    }

    @Test
    public void emptyDescriptionKeepsSendDisabledAndTooLongOneToasts() {
        MainActivity main = chooseFromNavigation(0);
        ActivityController<FeedbackActivity> c = openForm(shadowOf(main).getNextStartedActivity());
        FeedbackActivity form = c.get();
        assertEquals("Send a suggestion", form.getSupportActionBar().getTitle().toString());
        EditText description = (EditText) form.findViewById(R.id.feedbackFormDescription);
        // The send item follows the description on each call: empty text disables it, any text
        // enables it, and clearing the text disables it again.
        assertFalse(sendEnabled(form));
        description.setText("More lists");
        assertTrue(sendEnabled(form));
        description.setText("");
        assertFalse(sendEnabled(form));
        shadowOf(form).clickMenuItem(R.id.action_post);

        // Builds 2001 'a' characters by replacing the NUL chars of a new array. Such text enables
        // send but fails the length check when sending, so a toast shows and the form stays open.
        // The final null check also covers the click made while send was disabled.
        description.setText(new String(new char[2001]).replace('\0', 'a'));
        assertTrue(sendEnabled(form));
        shadowOf(form).clickMenuItem(R.id.action_post);
        idle();
        assertEquals("Your description is too long.", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(nextFeedbackIntent());
    }

    private void rate(int stars) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RatingBar bar = (RatingBar) dialog.findViewById(R.id.rate);
        // Calls the bar's listener directly with fromUser true, as a touch reports it; each rating
        // then closes the dialog.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fiveStarsShowTheStorePrompt() {
        MainActivity main = chooseFromNavigation(2);
        rate(5);
        // Five stars queue a FeedbackService start at once, with type 3 and the stars as a string
        // in the data bundle, and then show the store prompt.
        Intent rating = nextFeedbackIntent();
        assertEquals("3", rating.getStringExtra("feedback_type"));
        assertEquals("5", rating.getBundleExtra("data").getString("userRating"));

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank you!", shadowOf(prompt).getTitle().toString());
        // The prompt's positive button starts an ACTION_VIEW for the app's store details page.
        press(main, "feedback_rate_on_store", DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lordelio.android.tv", store.getDataString());
    }

    @Test
    public void storePromptToastsWhenNothingOpensTheStore() {
        // With checkActivities on, startActivity fails when no activity resolves the intent. The
        // store intent then has nowhere to go, and the prompt, which four stars also show, falls
        // back to an error toast.
        shadowOf(app).checkActivities(true);
        MainActivity main = chooseFromNavigation(2);
        rate(4);
        press(main, "feedback_rate_on_store", DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.toast_error_open_store), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoStarsOpenTheFormAndLeavingSendsTheRatingAlone() {
        MainActivity main = chooseFromNavigation(2);
        // Two stars open the form instead of the prompt; the start carries type 3 and the rating
        // as an int, and no service start is queued yet.
        rate(2);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("3", started.getStringExtra("feedback_type"));
        assertEquals(2, started.getIntExtra("rating", 0));
        ActivityController<FeedbackActivity> c = openForm(started);
        assertNull(nextFeedbackIntent());

        // Leaving through the home item finishes the form and queues the rating alone, which
        // reaches the server with no description.
        shadowOf(c.get()).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(c.get().isFinishing());
        runFeedbackService();
        List<StubServer.Request> sent = server.received("/api/v1/feedbacks");
        assertEquals(1, sent.size());
        assertEquals("3", sent.get(0).params.get("feedbackType"));
        assertEquals("2", sent.get(0).params.get("userRating"));
        assertNull(sent.get(0).params.get("userDescription"));
    }
}
