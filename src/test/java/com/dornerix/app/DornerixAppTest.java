package com.dornerix.app;

import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DornerixAppTest {
    @Test
    public void manifestStartsTheApplication() {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof DornerixApp);
    }
}
