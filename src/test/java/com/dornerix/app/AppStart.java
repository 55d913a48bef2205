package com.dornerix.app;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): run alone by start.sh, not among the tests. MainActivity is not in the build yet
 * (build/app/excluded-sources.txt), so this starts the Application and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("Started " + app.getClass().getName()
            + ". MainActivity is not in the build yet; given: " + System.getProperty("start.args", ""));
    }
}
