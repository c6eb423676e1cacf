/*
 * Stand-in for the remote config client's config: its values, fetch time and entries.
 */
package d.d.b.b.g.c;

import java.util.List;
import java.util.Map;

public class m {
    public Map<String, String> a;
    public long b;
    public List<String> c;

    public m(Map<String, String> values, long fetchTime, List<String> entries) {
        a = values;
        b = fetchTime;
        c = entries;
    }
}
