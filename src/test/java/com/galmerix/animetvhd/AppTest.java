package com.galmerix.animetvhd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.identifier.AdInfoClient;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import site.SiteServer;

/**
 * Runs the app against the site replacement, with storage granted and, unless a test registers
 * one, no advertising-id service on the device.
 */
public abstract class AppTest {
    public Application app;
    public SiteServer site;

    @Before
    public void startSite() throws Exception {
        app = RuntimeEnvironment.getApplication();
        site = SiteServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app).declareActionUnbindable(AdInfoClient.SERVICE_ACTION);
    }

    /** Idles the main looper until the condition holds, while background work comes back. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The actions and activities started so far, in order. */
    public List<String> started() {
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = nextStarted()) != null; ) {
            started.add(intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction());
        }
        return started;
    }

    /** What each row of the list shows: its texts joined by " | ". */
    public static List<String> rows(RecyclerView view) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = view.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    public static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) texts.add(text);
            }
        }
        return String.join(" | ", texts);
    }
}
