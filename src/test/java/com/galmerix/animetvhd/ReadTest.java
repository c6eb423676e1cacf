/*
 * Checks that the reader screen shows chapter images as bare img tags in its WebView and turns
 * database entries into AppInfo objects. The test puts one entry under store in the repo's data
 * tree before the activity starts. It then takes the listener of the last registration that fb.a
 * recorded.
 */
package com.galmerix.animetvhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.model.AppInfo;

import d.d.b.b.g.e.fb;
import d.d.c.e.f;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadTest extends AppTest {

    @Test
    public void showsTheChapterImagesAndReadsTheStoreEntries() {
        Map<String, Object> entry = new HashMap<>();
        entry.put("app_name", "Manga Reader");
        entry.put("package", "com.example.manga");
        entry.put("rating", 4.5);
        // The repo must exist before data can be put into its tree.
        f.a().c();
        f.a().d_4.tree.put("store", new HashMap<>(Map.of("first", entry)));

        ReadActivity read = start(ReadActivity.class, new Intent(app, ReadActivity.class));
        waitFor(() -> shadowOf(read.webview).getLastLoadData() != null);
        String html = shadowOf(read.webview).getLastLoadData().data;
        assertTrue(html.contains("<center><img src=\"https://s8.mkklcdn.com/chapter_3/1.jpg\" alt=\"Page 1\">"
                + "<img src=\"https://s8.mkklcdn.com/chapter_3/2.jpg\" alt=\"Page 2\">"));
        assertTrue(!html.contains("title=") && !html.contains("class="));

        StoreDataListener listener = (StoreDataListener) fb.a.registrations.get(fb.a.registrations.size() - 1).listener;
        AppInfo info = listener.apps.get(0);
        assertEquals("Manga Reader", info.appName);
        assertEquals("com.example.manga", info.packageName);
        // The Double 4.5 is read into the float field through Number.floatValue.
        assertEquals(4.5f, info.rating, 0);
    }
}
