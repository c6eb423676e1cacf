/*
 * Plain episode record whose constructor sets every string to empty and watched to false, so no
 * field starts null; toString leaves out animeUrl.
 */
package app.model;

public class Episode {

    public String name;
    public String url;
    public boolean watched;
    public String animeUrl;

    public Episode() {
        name = "";
        url = "";
        watched = false;
        animeUrl = "";
    }

    @Override
    public String toString() {
        return "Episode{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", watched='" + watched + '\'' +
                '}';
    }
}
