/*
 * Stand-in for the remote config client's record of an applied defaults resource.
 */
package d.d.b.b.g.c;

public class j {
    public final int a;
    public final long b;

    public j(int resourceId, long stamp) {
        a = resourceId;
        b = stamp;
    }
}
