/*
 * Pairs an anime with one episode; both stay null until set, since the constructor assigns
 * nothing.
 */
package app.model;

public class HomeData {
    public Anime anime;
    public Episode episode;

    public HomeData() {
    }

    @Override
    public String toString() {
        return "Home{" +
                "anime=" + anime +
                ", episode=" + episode +
                '}';
    }
}
