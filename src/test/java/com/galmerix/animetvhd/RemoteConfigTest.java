/*
 * Runs startUp more than once against one remote config client and checks which values survive
 * each run.
 */
package com.galmerix.animetvhd;

import static org.junit.Assert.assertEquals;

import app.util.AppConfigKeys;

import d.d.c.k.a_2;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest extends AppTest {

    @After
    public void clearServer() {
        // SERVER_VALUES is static, so it is emptied after each test.
        a_2.SERVER_VALUES.clear();
    }

    @Test
    public void theDefaultsResourceIsAppliedOncePerInstall() {
        startUp();
        a_2 config = a_2.a();
        config.a(Collections.<String, Object>singletonMap(AppConfigKeys.updateKey, "9"), a_2.NAMESPACE, true);
        startUp();
        assertEquals("9", config.a(AppConfigKeys.updateKey));

        // A changed install stamp makes the defaults resource count as not yet applied, so its 0
        // replaces the 9.
        config.e.b++;
        startUp();
        assertEquals("0", config.a(AppConfigKeys.updateKey));
    }

    @Test
    public void aFetchedConfigReplacesOnlyAnOlderOne() {
        a_2.SERVER_VALUES.put(AppConfigKeys.modeTube, "1");
        startUp();
        assertEquals("1", a_2.a().a(AppConfigKeys.modeTube));

        // An active config stamped Long.MAX_VALUE is newer than any fetch, so the fetched 2 never
        // replaces the 1.
        a_2.a().c.b = Long.MAX_VALUE;
        a_2.SERVER_VALUES.put(AppConfigKeys.modeTube, "2");
        startUp();
        assertEquals("1", a_2.a().a(AppConfigKeys.modeTube));
    }
}
