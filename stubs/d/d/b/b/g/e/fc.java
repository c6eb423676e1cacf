/*
 * Stand-in for the realtime database's query spec: a path and its parameters.
 */
package d.d.b.b.g.e;

import java.util.Map;

public class fc {
    public final aa path;
    public final Map<String, Object> params;

    public fc(aa path, Map<String, Object> params) {
        this.path = path;
        this.params = params;
    }
}
