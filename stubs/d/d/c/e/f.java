/*
 * Stand-in for the realtime database, under the short names the app calls. No server: its repo
 * answers from a local data tree, empty unless a run or a test puts data.
 */
package d.d.c.e;

import d.d.b.b.g.e.da;

public class f {
    private static f instance;
    public da d_4;

    public static synchronized f a() {
        if (instance == null) instance = new f();
        return instance;
    }

    /** Makes the repo once. */
    public synchronized void c() {
        if (d_4 == null) d_4 = new da();
    }
}
