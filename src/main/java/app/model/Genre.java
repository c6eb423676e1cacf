/*
 * Name and URL pair; the empty constructor leaves both fields null until assigned.
 */
package app.model;

public class Genre {

    public String name;
    public String url;

    public Genre() {
    }

    @Override
    public String toString() {
        return "Genres{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
