/*
 * Stand-in for the realtime database's path: its keys.
 */
package d.d.b.b.g.e;

import java.util.ArrayList;
import java.util.List;

public class aa {
    public final List<String> keys = new ArrayList<>();

    public aa(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
    }
}
