/*
 * Opens the image screen for one adapter position. It passes the item's file name as
 * "categoryimg", its status as "ImageStatus" and the position as "visible".
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tl.touchongirl.second.Activity_FirstMenuImg;

public class ImageClickListener implements View.OnClickListener {
  public ImageClickListener(ImageAdapter imageAdapter, int i) {
    this.adapter = imageAdapter;
    this.position = i;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(adapter.context, Activity_FirstMenuImg.class);
    // FirstMenuImgRequest later reads this extra back and sends it as "image_name".
    intent.putExtra("categoryimg", adapter.items.get(position).imageName);
    intent.putExtra("ImageStatus", adapter.items.get(position).status);
    Log.e("pos1", position + "123");
    intent.putExtra("visible", position);
    adapter.context.startActivity(intent);
  }

  public final ImageAdapter adapter;
  public final int position;
}
