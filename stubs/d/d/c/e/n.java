/*
 * Stand-in for the realtime database's task that adds a registration to the query's repo.
 */
package d.d.c.e;

import d.d.b.b.g.e.ab;

public class n implements Runnable {
    public final i query;
    public final ab registration;

    public n(i query, ab registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.a(registration);
    }
}
