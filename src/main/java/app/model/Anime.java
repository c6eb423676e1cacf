/*
 * Plain data holder for a show or a video, filled by the scrapers and the search response. It also
 * serves as a Comparator that orders entries by updateTime.
 */
package app.model;

import java.util.Comparator;

public class Anime implements Comparator<Anime> {

    public String title;
    public String name;
    public String url;
    public String imageUrl;
    public String released;
    public String description;
    public String dataVideo;
    public long updateTime;

    /**
     * Orders the newest updateTime first.
     */
    @Override
    public int compare(Anime first, Anime second) {
        // Arguments are swapped to sort in descending order, so times 200 and 100 sort as 200
        // first; Long.compare also avoids the overflow of subtracting longs.
        return Long.compare(second.updateTime, first.updateTime);
    }
}
