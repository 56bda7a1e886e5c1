/*
 * Shows AppItem entries in a RecyclerView, one history_item row each, with the name in a selected
 * title and the icon loaded by Glide. The list is held by reference, so items added to it
 * elsewhere appear once the caller notifies the adapter. Each position reports its own view type,
 * so a holder is reused only for the same position.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tl.touchongirl.second.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AppItem> items;

    public AppListAdapter(Context context, List<AppItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.history_item, parent, false);
        return new AppViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;

        AppItem item = items.get(position);

        holder.title.setText(item.appName);
        Log.e("TAG=-=--==-=-", "onBindViewHolder: " + item.iconUrl);

        // Loads the icon URL into holder.icon, centre-cropped, with the logo drawable until it arrives.
        Glide.with(context).load(item.iconUrl).centerCrop().placeholder(R.drawable.logo).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot in the list, not a particular app.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type; onCreateViewHolder ignores
        // the type and inflates the same layout for all of them.
        return position;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView icon;

        public AppViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.name);
            // A selected TextView is what lets a marquee set in the layout scroll its text.
            title.setSelected(true);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            Button use = (Button) itemView.findViewById(R.id.button);
            CardView cardView = (CardView) itemView.findViewById(R.id.cardview);

        }
    }
}
