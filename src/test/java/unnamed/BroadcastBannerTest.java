package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The main screen shows the server's broadcast as a banner that opens its poster. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastBannerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StubServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(StubServer.DEFAULT_DATA_FILE).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject banner = new JsonObject();
        banner.addProperty("backgroundColor", "804000");
        banner.addProperty("fontColor", "#FFFF00");
        banner.addProperty("actionText1", "Vote on the new lists");
        banner.addProperty("actionText2", "Three lists were added this week");
        banner.addProperty("imageUrl", "http://127.0.0.1:18080/img/banner.png");
        JsonObject broadcast = new JsonObject();
        broadcast.add("banner", banner);
        JsonArray broadcasts = new JsonArray();
        broadcasts.add(broadcast);
        data.add("broadcasts", broadcasts);
        File file = tmp.newFile("data.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(18080, file);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /** The banner's text view, once the fetch off the main thread has shown it (10 s at most). */
    private TextView awaitBanner() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView text = (TextView) controller.get().findViewById(Ids.banner_text);
            if (text != null) {
                return text;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no banner; broadcast requests: " + server.received("/api/v1/broadcasts"));
    }

    @Test
    public void bannerShowsTheBroadcastInItsColoursAndCloses() throws Exception {
        TextView text = awaitBanner();
        assertEquals("Vote on the new lists", text.getText().toString());
        assertEquals(0xFFFFFF00, text.getCurrentTextColor());
        View root = (View) text.getParent();
        assertEquals(0xFF804000, ((ColorDrawable) root.getBackground()).getColor());
        assertTrue(server.received("/api/v1/broadcasts").get(0).params.containsKey("signature"));

        controller.get().findViewById(Ids.banner_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(controller.get().findViewById(Ids.banner_text));
    }

    @Test
    public void tapOpensThePosterAndTheBackdropClosesIt() throws Exception {
        ((View) awaitBanner().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment poster = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("rc_poster");
        assertNotNull(poster);
        assertTrue(poster.getDialog().isShowing());
        View content = poster.getView();
        assertEquals("Vote on the new lists", ((TextView) content.findViewById(Ids.poster_text1)).getText().toString());
        assertEquals("Three lists were added this week", ((TextView) content.findViewById(Ids.poster_text2)).getText().toString());

        content.findViewById(Ids.backdrop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("rc_poster"));
    }
}
