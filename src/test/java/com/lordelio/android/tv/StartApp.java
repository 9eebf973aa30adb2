package com.lordelio.android.tv;

import static com.lordelio.android.tv.AppTestSupport.await;
import static com.lordelio.android.tv.AppTestSupport.launchMain;
import static com.lordelio.android.tv.AppTestSupport.navigation;
import static com.lordelio.android.tv.AppTestSupport.startServer;
import static com.lordelio.android.tv.AppTestSupport.topCard;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.lordelio.android.tv.ui.activity.MainActivity;
import com.lordelio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Starts the app as a phone would, with Robolectric as the host: the stub server, then the
 * launcher activity through VoteAppApplication; prints the list names and the top card.
 * Not a test (surefire skips the name): run it with -Dtest=StartApp, and -Dstub.data=FILE for
 * another data file.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String data = System.getProperty("stub.data");
        StubServer server = startServer(data == null ? null : new File(data));
        try {
            MainActivity main = launchMain().get();
            await(() -> topCard(main) != null);
            Spinner navigation = navigation(main);
            System.out.println("Lists:");
            for (int i = 0; i < navigation.getCount(); i++) {
                TextView row = (TextView) navigation.getAdapter().getView(i, null, navigation);
                System.out.println("  " + row.getText());
            }
            View card = topCard(main);
            System.out.println("Top card of " + main.mLastListKey + ": "
                    + ((TextView) card.findViewById(R.id.item_title)).getText()
                    + " (" + ((TextView) card.findViewById(R.id.meta_info)).getText() + ")");
        } finally {
            server.stop();
        }
    }
}
