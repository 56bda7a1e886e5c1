/*
 * Binds ImageItem rows to a RecyclerView. Each row_adapter row loads the image by file name from
 * the server's products folder with Picasso, shows a lock overlay when the status is "0", and
 * opens the image screen on a tap through ImageClickListener. The item list is held by reference,
 * and the click listener reads it through the adapter's public fields.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tl.touchongirl.second.R;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter {

  public Context context;
  public ArrayList<ImageItem> items;
  public int viewMode;

  public ImageAdapter(Context context, ArrayList<ImageItem> items, int mode) {
    this.context = context;
    this.items = items;
    this.viewMode = mode;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_adapter, parent, false);
    return new ImageViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ImageViewHolder holder = (ImageViewHolder) viewHolder;
    Log.e("TAG", "onBindViewHolder:---- " + items.get(position).imageName + viewMode);
    // The URL is the server base, then the products path, then the file name: "pic1.jpg" gives
    // serverUrl + "/touch_on_girls/images/products/pic1.jpg".
    Picasso.with(context)
        .load(AdsConfig.serverUrl + "/touch_on_girls/images/products/" + items.get(position).imageName)
        .into(holder.image, null);
    // Only status "0" shows the overlay; other statuses hide it, also on a recycled holder.
    if (items.get(position).status.equals("0")) {
      Log.e("TAG", "onBindViewHolder:-=-=-= " + items.get(position).status);
      holder.lockLayout.setVisibility(View.VISIBLE);
    } else {
      holder.lockLayout.setVisibility(View.GONE);
    }
    // A new listener is set on every bind, so a recycled holder's click uses the position it is
    // bound to now.
    holder.image.setOnClickListener(new ImageClickListener(this, position));

  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public RelativeLayout lockLayout;

    public ImageViewHolder(View itemView) {
      super(itemView);
      image = (ImageView) itemView.findViewById(R.id.imgpic);
      ImageView imageLock = (ImageView) itemView.findViewById(R.id.imglock);
      LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.llblck);
      // Only image and lockLayout are kept on the holder, and these two are all that the bind
      // reads.
      lockLayout = (RelativeLayout) itemView.findViewById(R.id.relblck);
    }
  }
}
