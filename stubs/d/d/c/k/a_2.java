/*
 * Stand-in for the remote config client, under the short names the app calls. There is no config
 * server: a fetch takes the values held in SERVER_VALUES and SERVER_ENTRIES (empty unless a run or
 * a test puts some) as the pending config. State is kept in the app's shared preferences.
 */
package d.d.c.k;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import d.d.b.b.g.c.j;
import d.d.b.b.g.c.m;
import d.d.b.b.g.c.o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a remote-config state of defaults by namespace, a pending config and an active config, all
 * guarded by one read-write lock, and stores the whole state as one JSON string in shared
 * preferences, which the constructor reads back. A fetch copies SERVER_VALUES and SERVER_ENTRIES
 * into the pending config on the main thread, while a(String) reads only the active config and
 * then the defaults of NAMESPACE.
 */
public class a_2 {
    public static final String NAMESPACE = "configns:firebase";
    /** The config server's side: what the next fetch receives. */
    public static final Map<String, String> SERVER_VALUES = new HashMap<>();
    public static final List<String> SERVER_ENTRIES = new ArrayList<>();

    private static a_2 instance;

    public final Context f;
    public final ReadWriteLock h = new ReentrantReadWriteLock();
    /** Metadata: install stamp, applied default resources, "fetched values waiting". */
    public o e;
    /** Pending (fetched) and active configs. */
    public m b;
    public m c;
    /** The entries of the active config, as handed over by k. */
    public final List<String> i = new CopyOnWriteArrayList<>();
    /** Defaults by namespace. */
    public final Map<String, Map<String, String>> defaults = new HashMap<>();

    /** The one instance, bound to the running application. */
    public static synchronized a_2 a() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.f != app) {
            instance = new a_2(app);
        }
        return instance;
    }

    /** Runs work off the main thread. */
    public static void a(Runnable runnable) {
        new Thread(runnable).start();
    }

    private a_2(Context context) {
        f = context;
        long stamp = 0;
        try {
            stamp = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (Exception ignored) {
        }
        e = new o(stamp);
        try {
            JSONObject state = new JSONObject(prefs().getString("state", "{}"));
            e.d = state.optBoolean("fetched");
            JSONObject applied = state.optJSONObject("applied");
            for (Iterator<String> it = applied == null ? null : applied.keys(); it != null && it.hasNext(); ) {
                String ns = it.next();
                JSONArray record = applied.getJSONArray(ns);
                e.c.put(ns, new j(record.getInt(0), record.getLong(1)));
            }
            JSONObject saved = state.optJSONObject("defaults");
            for (Iterator<String> it = saved == null ? null : saved.keys(); it != null && it.hasNext(); ) {
                String ns = it.next();
                defaults.put(ns, toMap(saved.getJSONObject(ns)));
            }
            b = readConfig(state.optJSONObject("pending"));
            c = readConfig(state.optJSONObject("active"));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /** The active value of key, else its default, else "". */
    public String a(String key) {
        h.readLock().lock();
        try {
            if (c != null && c.a != null && c.a.containsKey(key)) return c.a.get(key);
            Map<String, String> values = defaults.get(NAMESPACE);
            String value = values == null ? null : values.get(key);
            return value == null ? "" : value;
        } finally {
            h.readLock().unlock();
        }
    }

    /** Sets the defaults of a namespace, added to the ones held when merge is true, and stores them. */
    public void a(Map<String, Object> values, String namespace, boolean merge) {
        h.writeLock().lock();
        try {
            Map<String, String> target = defaults.get(namespace);
            if (target == null || !merge) {
                target = new HashMap<>();
                defaults.put(namespace, target);
            }
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                target.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            b();
        } finally {
            h.writeLock().unlock();
        }
    }

    /** Fetches: the server's values become the pending config; completes on the main thread. */
    public Task<Void> a(long cacheExpirationSeconds) {
        // The cache expiration argument is ignored here, so every call replaces the pending
        // config, unlike the public client, whose fetch returns cached values while the last fetch
        // is younger than that interval.
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                h.writeLock().lock();
                try {
                    synchronized (SERVER_VALUES) {
                        b = new m(new HashMap<>(SERVER_VALUES), System.currentTimeMillis(), new ArrayList<>(SERVER_ENTRIES));
                    }
                    e.d = true;
                    b();
                } finally {
                    h.writeLock().unlock();
                }
                source.setResult(null);
            }
        });
        return source.getTask();
    }

    /** Stores the configs and metadata. */
    public void b() {
        h.writeLock().lock();
        try {
            JSONObject state = new JSONObject();
            state.put("fetched", e.d);
            JSONObject applied = new JSONObject();
            for (Map.Entry<String, j> entry : e.c.entrySet()) {
                applied.put(entry.getKey(), new JSONArray().put(entry.getValue().a).put(entry.getValue().b));
            }
            state.put("applied", applied);
            JSONObject saved = new JSONObject();
            for (Map.Entry<String, Map<String, String>> entry : defaults.entrySet()) {
                saved.put(entry.getKey(), new JSONObject(entry.getValue()));
            }
            state.put("defaults", saved);
            state.putOpt("pending", writeConfig(b));
            state.putOpt("active", writeConfig(c));
            prefs().edit().putString("state", state.toString()).commit();
        } catch (JSONException ex) {
            ex.printStackTrace();
        } finally {
            h.writeLock().unlock();
        }
    }

    private SharedPreferences prefs() {
        return f.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    private static JSONObject writeConfig(m config) throws JSONException {
        if (config == null) return null;
        JSONObject json = new JSONObject();
        json.put("time", config.b);
        json.putOpt("values", config.a == null ? null : new JSONObject(config.a));
        json.putOpt("entries", config.c == null ? null : new JSONArray(config.c));
        return json;
    }

    private static m readConfig(JSONObject json) throws JSONException {
        if (json == null) return null;
        List<String> entries = null;
        JSONArray array = json.optJSONArray("entries");
        if (array != null) {
            entries = new ArrayList<>();
            for (int n = 0; n < array.length(); n++) entries.add(array.getString(n));
        }
        JSONObject values = json.optJSONObject("values");
        return new m(values == null ? null : toMap(values), json.getLong("time"), entries);
    }

    private static Map<String, String> toMap(JSONObject json) throws JSONException {
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, json.getString(key));
        }
        return map;
    }
}
