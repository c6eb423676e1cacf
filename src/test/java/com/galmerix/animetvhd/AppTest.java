/*
 * Base for the Robolectric tests. Before each test it starts the local SiteServer, grants storage
 * permissions, and binds the advertising-id and install-referrer services defined here into the
 * shadow application. Subclasses launch activities with start or startUp, wait on background
 * results with waitFor, and read started intents with nextStarted or started. They drive lists
 * through click, rows and texts, which bind fresh view holders instead of relying on layout.
 */
package com.galmerix.animetvhd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.identifier.AdInfoClient;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import site.SiteServer;

/**
 * Runs the app against the site replacement, with storage granted and an advertising-id service
 * and the Play Store's install-referrer service on the device.
 */
public abstract class AppTest {
    public Application app;
    public SiteServer site;

    @Before
    public void startSite() throws Exception {
        app = RuntimeEnvironment.getApplication();
        site = SiteServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Binding the ad-id action within its package now returns the AdIdService binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AdInfoClient.SERVICE_ACTION).setPackage(AdInfoClient.SERVICE_PACKAGE),
                new ComponentName(AdInfoClient.SERVICE_PACKAGE, "AdvertisingIdService"), new AdIdService());

        PackageInfo store = new PackageInfo();
        store.packageName = ReferrerService.PACKAGE;
        store.versionCode = 80837300;
        // The referrer service resolves only after its package is installed and the service and
        // its intent filter are registered; the bind mapping below then returns the
        // ReferrerService stub.
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName referrer = new ComponentName(ReferrerService.PACKAGE, ReferrerService.NAME);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(referrer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(referrer, new IntentFilter(ReferrerService.ACTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ReferrerService.ACTION).setComponent(referrer), referrer, new ReferrerService());
    }

    /** The device's advertising-id service: code 1 answers the id, code 2 the limit flag. */
    public static class AdIdService extends Binder {
        public static final String ID = "38400000-8cf0-11bd-b23e-10b96e40000d";

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws a SecurityException when the caller's descriptor differs, so
            // only requests written for AdInfoClient.SERVICE_DESCRIPTOR are answered.
            data.enforceInterface(AdInfoClient.SERVICE_DESCRIPTOR);
            // The reply starts with the no-exception header, as a generated proxy reads it. Any
            // code other than 1 answers int 1, which HomeTest reads as limit_ad_tracking true.
            reply.writeNoException();
            if (code == 1) reply.writeString(ID);
            else reply.writeInt(1);
            return true;
        }
    }

    /** The Play Store's install-referrer service: the referrer names the asking package. */
    public static class ReferrerService extends IGetInstallReferrerService.Stub {
        public static final String PACKAGE = "com.android.vending";
        public static final String NAME = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
        public static final String ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
        public static final long CLICK = 1765000000, INSTALL_BEGIN = 1765000060;

        @Override
        public Bundle getInstallReferrer(Bundle request) {
            Bundle answer = new Bundle();
            // Example: a request from com.galmerix.animetvhd yields
            // utm_source=google-play&utm_content=com.galmerix.animetvhd, the string HomeTest
            // expects in the log.
            answer.putString("install_referrer", "utm_source=google-play&utm_content=" + request.getString("package_name"));
            answer.putLong("referrer_click_timestamp_seconds", CLICK);
            answer.putLong("install_begin_timestamp_seconds", INSTALL_BEGIN);
            return answer;
        }
    }

    /** Idles the main looper until the condition holds, while background work comes back. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of idling plus a 20 ms sleep, about ten seconds of sleeping in all.
        // The condition is checked after each idle, so even a condition that is already true idles
        // the looper once.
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
        // setup() takes the activity through create, start, post-create, resume and visible before
        // returning it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the startup screen to its end, as every start of the app does. */
    public FirstActivity startUp() {
        FirstActivity first = start(FirstActivity.class, new Intent(app, FirstActivity.class));
        waitFor(first::isFinishing);
        // Consumes the intent the startup screen started, so later nextStarted calls see only what
        // the test triggers.
        nextStarted();
        return first;
    }

    public Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The actions and activities started since the last look, in order (the shadow hands the last first). */
    public List<String> started() {
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = nextStarted()) != null; ) {
            // Example: if A and then B were started, the shadow hands back B and then A, and
            // inserting at the front gives [A, B]. Intents without a component are recorded by
            // their action.
            started.add(0, intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction());
        }
        return started;
    }

    /** Taps the row at position as the list shows it. */
    public static void click(RecyclerView view, int position) {
        RecyclerView.Adapter adapter = view.getAdapter();
        // A new holder is created and bound for the position, so this works without layout and
        // fires whatever click listener binding sets on the row view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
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
        // Depth-first: a TextView, or a subclass such as Button, gives its text; other views that
        // are not groups give an empty string.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // Empty texts are dropped, so a row holding TextView A, an empty TextView and
                // TextView B reads A | B.
                if (!text.isEmpty()) texts.add(text);
            }
        }
        return String.join(" | ", texts);
    }
}
