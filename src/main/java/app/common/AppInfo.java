/*
 * Holds the name, page URL and icon URL of one listed app, as read from the app table.
 */
package app.common;

public final class AppInfo {
    public String iconUrl = "";
    public String name = "";
    public String url = "";

    public AppInfo(String appname, String appurl, String iconurl) {
        this.name = appname;
        this.url = appurl;
        this.iconUrl = iconurl;
    }
}
