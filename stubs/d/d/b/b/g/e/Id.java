/*
 * Stand-in for the realtime database's path check.
 */
package d.d.b.b.g.e;

public class Id {
    public static void b(String path) {
        if (path == null || path.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid database path: " + path);
        }
    }
}
