/*
 * Stand-in for the realtime database's query: its repo, path and parameters.
 */
package d.d.c.e;

import d.d.b.b.g.e.aa;
import d.d.b.b.g.e.da;

import java.util.Map;

public class i {
    public final da a;
    public final aa b;
    public final Map<String, Object> c;

    public i(da repo, aa path, Map<String, Object> params) {
        a = repo;
        b = path;
        c = params;
    }
}
