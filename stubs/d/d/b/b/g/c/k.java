/*
 * Stand-in for the remote config client's task that hands the active config's entries over.
 */
package d.d.b.b.g.c;

import java.util.List;

public class k implements Runnable {
    public final List<String> target;
    public final List<String> entries;

    public k(List<String> target, List<String> entries) {
        this.target = target;
        this.entries = entries;
    }

    @Override
    public void run() {
        synchronized (target) {
            target.clear();
            if (entries != null) target.addAll(entries);
        }
    }
}
