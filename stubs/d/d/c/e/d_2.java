/*
 * Stand-in for the realtime database's reference: a query at a path with no parameters.
 */
package d.d.c.e;

import d.d.b.b.g.e.aa;
import d.d.b.b.g.e.da;

import java.util.Collections;

public class d_2 extends i {
    public d_2(da repo, aa path) {
        super(repo, path, Collections.<String, Object>emptyMap());
    }
}
