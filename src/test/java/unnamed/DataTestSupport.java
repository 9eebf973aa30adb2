package unnamed;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lordelio.android.tv.model.api.ApiPostList;
import com.lordelio.android.tv.worker.service.ApiTaskService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the data tests: a fresh store per test, stub server data, and a wait that
 * runs started services and the main looper.
 */
class DataTestSupport {
    /** Robolectric gives each test a new database file; the store singleton must open it. */
    static Application freshStore() throws Exception {
        releaseStore();
        Application app = RuntimeEnvironment.getApplication();
        AppManager.getInstance().init(app);
        return app;
    }

    /** Closes the store and leaves a new one for the next test's application to open. */
    static void releaseStore() throws Exception {
        Field instance = PostStore.class.getDeclaredField("instance");
        Field helper = PostStore.class.getDeclaredField("dbHelper");
        instance.setAccessible(true);
        helper.setAccessible(true);
        if (helper.get(PostStore.getInstance()) != null) {
            ((DbOpenHelper) helper.get(PostStore.getInstance())).close();
        }
        instance.set(null, new PostStore());
    }

    /** A post as the API sends it; type null leaves out the video. */
    static String post(String id, String type) {
        return "{\"id\":\"" + id + "\",\"title\":\"Title " + id + "\",\"description\":\"d\",\"og_title\":\"o\","
                + "\"og_description\":\"od\",\"created\":1500000000,\"content\":\"c\",\"url\":\"http://x/" + id + "\","
                + "\"shorten_url\":\"http://s/" + id + "\",\"social\":{\"external_views\":1500,\"tweets\":1,\"fb_likes\":2,\"fb_shares\":3},"
                + "\"thumbnails\":{\"thumbnail_720w\":\"a\",\"thumbnail_480w\":\"http://127.0.0.1:18080/img/" + id + ".png\",\"thumbnail_240w\":\"c\"}"
                + (type == null ? "" : ",\"video\":{\"id\":\"v" + id + "\",\"type\":\"" + type + "\",\"external_id\":\"e" + id + "\",\"duration\":125,\"starttime\":0,\"endtime\":125}")
                + "}";
    }

    static ApiPostList.ApiPosts[] apiPosts(String... posts) {
        return JsonUtils.fromJson("{\"posts\":[" + String.join(",", posts) + "]}", ApiPostList.class).posts;
    }

    static File dataFile(String json) throws IOException {
        File file = File.createTempFile("server-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Runs what the app started until done holds, or fails after 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Robolectric.buildService(ApiTaskService.class, started).create().startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
