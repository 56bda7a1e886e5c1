package app.ui;

/**
 * One image entry; a status of "0" shows the lock overlay.
 */
public class ImageItem {
  public String imageName;
  public String status;
}
