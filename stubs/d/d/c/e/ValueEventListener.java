/*
 * Stand-in for the realtime database's value listener.
 */
package d.d.c.e;

public interface ValueEventListener {
    /**
     * The database's listener also declares onCancelled, and this one has only onDataChange.
     */
    void onDataChange(DataSnapshot snapshot);
}
