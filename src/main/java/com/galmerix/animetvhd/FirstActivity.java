/*
 * Startup screen that prepares remoteConfig. With the progress dialog up, or a no-internet dialog
 * when offline, onCreate first calls remoteConfig.b() if the flag e.d was set. It then applies
 * key/value defaults parsed from R.xml.remote_config_defaults, unless a j record for that same
 * resource and e.b is already stored. Finally it starts remoteConfig.a(1L) and hands the resulting
 * task to StartupCompleteListener and StartupFailureListener. Both locked blocks use
 * remoteConfig.h: the write lock guards reading and clearing the flag, and the read lock guards
 * looking up the record.
 */
package com.galmerix.animetvhd;

import android.app.ProgressDialog;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import d.d.b.b.g.c.j;
import d.d.b.b.g.c.o;
import d.d.c.k.a_2;

import app.anime.ui.FullScreenDialog;
import app.anime.ui.StartupCompleteListener;
import app.anime.ui.StartupFailureListener;
import app.util.AppHelper;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class FirstActivity extends AppCompatActivity {

    public a_2 remoteConfig;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        ButterKnife.bind(this);
        progressDialog = new FullScreenDialog(this, this, R.style.full_screen_dialog);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        // Offline, the dialog stays hidden, but the config work below still runs.
        if (AppHelper.isNetworkConnected(FirstActivity.this)) {
            progressDialog.show();
        } else {
            AppHelper.showNoInternetDialog(FirstActivity.this);
        }

        remoteConfig =  a_2.a();

        // Activate previously fetched values, if there are any
        remoteConfig.h.writeLock().lock();
        try {
            o container = remoteConfig.e;
            boolean hasFetched = container.d;
            // The flag is read and cleared within one write-locked block, so b() runs at most once
            // each time d is set.
            container.d = false;
            if (hasFetched) {
                remoteConfig.b();
            }
        } finally {
            remoteConfig.h.writeLock().unlock();
        }

        // Skip the defaults resource if this same resource was already applied
        boolean defaultsApplied = false;
        remoteConfig.h.readLock().lock();
        try {
            o container = remoteConfig.e;
            if (container != null) {
                Map<String, j> appliedResources = container.c;
                if (appliedResources != null && appliedResources.get("configns:firebase") != null) {
                    j applied = remoteConfig.e.c.get("configns:firebase");
                    // Skips only when both the stored resource id and b match the current ones; a
                    // different e.b value or a different resource makes the defaults apply again.
                    if (R.xml.remote_config_defaults == applied.a && remoteConfig.e.b == applied.b) {
                        if (Log.isLoggable("FirebaseRemoteConfig", Log.DEBUG)) {
                            Log.d("FirebaseRemoteConfig",
                                    "Skipped setting defaults from resource file as this resource file was already applied.");
                        }
                        defaultsApplied = true;
                    }
                }
            }
        } finally {
            remoteConfig.h.readLock().unlock();
        }

        if (!defaultsApplied) {
            final Map<String, Object> remoteConfigDefaults = new HashMap<String, Object>();
            // Try-with-resources closes the parser even if parsing throws.
            try (XmlResourceParser parser = remoteConfig.f.getResources().getXml(R.xml.remote_config_defaults)) {
                int eventType = parser.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // Tracks the current tag so that TEXT events go to key or value; for example,
                // <entry><key>k</key><value>v</value></entry> puts k -> v when </entry> is
                // reached.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry missing a key or a value adds nothing, and a repeated key
                        // overwrites the earlier value in the map.
                        if ("entry".equals(parser.getName()) && key != null && value != null) {
                            remoteConfigDefaults.put(key, value);
                            key = null;
                            value = null;
                        }
                        // Resetting tag on every end tag keeps the whitespace between elements
                        // from overwriting key or value.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT) {
                        if ("key".equals(tag)) {
                            key = parser.getText();
                        } else if ("value".equals(tag)) {
                            value = parser.getText();
                        }
                    }
                    eventType = parser.next();
                }
                // Recorded before the defaults are applied, so the next onCreate takes the skip
                // path above for the same resource and e.b.
                j appliedResource = new j(R.xml.remote_config_defaults, remoteConfig.e.b);
                remoteConfig.e.c.put("configns:firebase", appliedResource);
                remoteConfig.a(remoteConfigDefaults, "configns:firebase", false);
            } catch (Exception e) {
                // The error is logged, and startup continues with the task below.
                Log.e("FirebaseRemoteConfig", "Caught exception while parsing XML resource. Skipping setDefaults.", e);
            }
        }

        Task< Void> task = remoteConfig.a(1L);
        task.addOnCompleteListener(new StartupCompleteListener(this));
        // Both listeners receive this activity; only the failure listener is given the main thread
        // executor explicitly.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new StartupFailureListener(this));
    }
}
