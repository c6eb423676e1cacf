/*
 * Stand-in for the realtime database's repo: a local data tree of maps and lists. A registration
 * is answered on the main thread with the value at its path.
 */
package d.d.b.b.g.e;

import android.os.Handler;
import android.os.Looper;

import d.d.c.e.DataSnapshot;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class da {
    public final Map<String, Object> tree = new ConcurrentHashMap<>();
    public final RepoContext h = new RepoContext();

    public static class RepoContext {
        public RunLoop d_4;

        /** Starts the run loop once. */
        public synchronized void d() {
            if (d_4 == null) d_4 = new RunLoop();
        }
    }

    public static class RunLoop {
        public final Executor a = runnable -> new Thread(runnable).start();
    }

    /** Adds a registration and answers it with the value at its path. */
    public void a(final ab registration) {
        Object node = tree;
        for (String key : registration.spec.path.keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                registration.listener.onDataChange(snapshot);
            }
        });
    }
}
