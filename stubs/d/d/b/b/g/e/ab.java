/*
 * Stand-in for the realtime database's value registration: a listener on a query spec.
 */
package d.d.b.b.g.e;

import d.d.c.e.ValueEventListener;

public class ab {
    public final da repo;
    public final ValueEventListener listener;
    public final fc spec;

    public ab(da repo, ValueEventListener listener, fc spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
