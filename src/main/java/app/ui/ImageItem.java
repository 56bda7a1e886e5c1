/*
 * Mutable record of one image's file name and status string, set through its setters or directly.
 */
package app.ui;

public class ImageItem {
  public String imageName;
  public String status;

  public void setImageName(String imageName) {
    this.imageName = imageName;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
