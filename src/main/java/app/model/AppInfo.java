/*
 * Describes one app entry with six public fields, each tagged by the h annotation with a key
 * string such as app_name or des that differs from the Java field name.
 */
package app.model;

import d.d.c.e.h;

public class AppInfo {
    @h("app_name")
    public String appName;
    @h("des")
    public String description;
    @h("icon")
    public String icon;
    @h("install_text")
    public String installText;
    @h("package")
    public String packageName;
    /**
     * The rating is the only number; the other five fields are Strings.
     */
    @h("rating")
    public float rating;

    @Override
    public String toString() {
        return "App{" +
                "appName='" + appName + '\'' +
                ", description='" + description + '\'' +
                ", icon='" + icon + '\'' +
                ", installText='" + installText + '\'' +
                ", packageName='" + packageName + '\'' +
                ", rating=" + rating +
                '}';
    }
}
