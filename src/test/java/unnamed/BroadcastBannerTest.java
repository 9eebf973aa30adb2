/*
 * Robolectric tests of the broadcast banner on MainActivity. setUp reads the default data file,
 * adds one broadcast whose banner has chosen colours and texts, serves it from a new StubServer
 * and launches the main screen. Each test first waits in awaitBanner, because the banner appears
 * only after the broadcast fetch. One test checks the texts, the colours, the signed request and
 * the close button; the other opens the poster dialog and closes it from its backdrop.
 */
package unnamed;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordelio.android.tv.R;
import com.lordelio.android.tv.ui.activity.MainActivity;
import com.lordelio.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;

/** The main screen shows the server's broadcast as a banner that opens its poster. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastBannerTest {
    private StubServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Starting from the shared data file keeps the lists and posts as usual; only broadcasts
        // is replaced, by data.add below.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of(StubServer.DEFAULT_DATA_FILE))).getAsJsonObject();
        JsonObject banner = new JsonObject();
        // The background colour is given without a leading #, while the font colour has one. The
        // test expects both to be read as opaque colours, white here and yellow below.
        banner.addProperty("backgroundColor", "FFFFFF");
        banner.addProperty("fontColor", "#FFFF00");
        banner.addProperty("actionText1", "Vote on the new lists");
        banner.addProperty("actionText2", "Three lists were added this week");
        // The server answers paths under /img/ with its placeholder PNG when that file exists.
        banner.addProperty("imageUrl", "http://127.0.0.1:18080/img/banner.png");
        JsonObject broadcast = new JsonObject();
        broadcast.add("banner", banner);
        JsonArray broadcasts = new JsonArray();
        broadcasts.add(broadcast);
        data.add("broadcasts", broadcasts);
        server = startServer(dataFile(data.toString()));
        controller = launchMain();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /** The banner's text view, once the fetch off the main thread has shown it. */
    private TextView awaitBanner() throws InterruptedException {
        await(() -> controller.get().findViewById(R.id.banner_text) != null);
        return (TextView) controller.get().findViewById(R.id.banner_text);
    }

    @Test
    public void bannerShowsTheBroadcastInItsColoursAndCloses() throws Exception {
        TextView text = awaitBanner();
        assertEquals("Vote on the new lists", text.getText().toString());
        assertEquals(0xFFFFFF00, text.getCurrentTextColor());
        // The background is set on the text's parent, which is also the view that a tap opens the
        // poster from.
        View root = (View) text.getParent();
        assertEquals(0xFFFFFFFF, ((ColorDrawable) root.getBackground()).getColor());
        // Only the first recorded broadcasts request is checked, and it must carry a signature
        // parameter.
        assertTrue(server.received("/api/v1/broadcasts").get(0).params.containsKey("signature"));

        controller.get().findViewById(R.id.banner_close).performClick();
        idle(1000);
        assertNull(controller.get().findViewById(R.id.banner_text));
    }

    @Test
    public void tapOpensThePosterAndTheBackdropClosesIt() throws Exception {
        ((View) awaitBanner().getParent()).performClick();
        idle();
        // The poster is a DialogFragment looked up by the tag rc_poster.
        DialogFragment poster = fragment(controller.get(), "rc_poster");
        assertNotNull(poster);
        assertTrue(poster.getDialog().isShowing());
        View content = poster.getView();
        assertEquals("Vote on the new lists", ((TextView) content.findViewById(R.id.poster_text1)).getText().toString());
        assertEquals("Three lists were added this week", ((TextView) content.findViewById(R.id.poster_text2)).getText().toString());

        // Clicking the backdrop removes the fragment as well as hiding the dialog, so looking it
        // up by tag then gives null.
        content.findViewById(R.id.backdrop).performClick();
        idle();
        assertNull(fragment(controller.get(), "rc_poster"));
    }
}
