/*
 * Stand-in for the remote config client's metadata: the install stamp, the default resources
 * applied by namespace, and whether fetched values wait for activation.
 */
package d.d.b.b.g.c;

import java.util.HashMap;
import java.util.Map;

public class o {
    public long b;
    public Map<String, j> c = new HashMap<>();
    public boolean d;

    public o(long stamp) {
        b = stamp;
    }
}
