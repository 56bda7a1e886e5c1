/*
 * Plain record of one app: its name, its link and its full icon address, filled field by field.
 */
package app.ui;

public class AppItem {
    public String appName;
    public String appLink;
    public String iconUrl;
}
