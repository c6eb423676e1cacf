/*
 * Holds one anime with two episode lists; the constructor creates all three objects, so none
 * starts null, and toString prints the fields under the labels arrEpisode and arrEpisodeFull.
 */
package app.model;

import java.util.ArrayList;

public class AnimeDetail {

    public Anime anime;

    public ArrayList<Episode> episodes;
    public ArrayList<Episode> episodesFull;


    public AnimeDetail() {
        anime = new Anime();
        episodes = new ArrayList<>();
        episodesFull = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "Detail{" +
                "anime=" + anime +
                ", arrEpisode=" + episodes +
                ", arrEpisodeFull=" + episodesFull +
                '}';
    }
}
