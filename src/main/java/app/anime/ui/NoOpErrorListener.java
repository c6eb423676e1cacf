package app.anime.ui;

import com.galmerix.animetvhd.MainActivity;

/**
 * Drops request errors so that a failed send leaves the screen unchanged.
 */
public class NoOpErrorListener implements d.b.c.s.a_2 {
    public NoOpErrorListener(MainActivity activity) {
    }

    @Override
    public void a(d.b.c.w error) {
        // do nothing
    }
}
