/*
 * Stand-in for the realtime database's record of live registrations.
 */
package d.d.b.b.g.e;

import java.util.ArrayList;
import java.util.List;

public class fb {
    public static final fb a = new fb();
    public final List<ab> registrations = new ArrayList<>();

    public synchronized void b(ab registration) {
        registrations.add(registration);
    }
}
