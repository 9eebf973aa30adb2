package com.lordelio.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppManager;

@RunWith(RobolectricTestRunner.class)
public class VoteAppApplicationTest {
    @Test
    public void startUpOpensTheStoreAndImageLoader() {
        // The manifest's application class has run onCreate.
        assertTrue(RuntimeEnvironment.getApplication() instanceof VoteAppApplication);
        assertSame(RuntimeEnvironment.getApplication(), AppManager.getInstance().context);
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals("com.lordelio.android.tv", VoteAppApplication.packageName);
        assertEquals(0, AppManager.getInstance().getSettings().getAvailableLists().size());
    }
}
