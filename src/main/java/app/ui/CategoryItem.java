/*
 * Plain record of one menu category: its id, its name and its full thumbnail URL.
 */
package app.ui;

public class CategoryItem {

    public String categoryId;
    public String categoryName;
    public String thumbUrl;
}
