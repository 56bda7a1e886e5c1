/*
 * RecyclerView adapter that shows one row per CategoryItem, with the item's name and a thumbnail
 * loaded by Picasso. Each row's container gets a CategoryClickListener that holds the row
 * position. That listener reads categories, context and the selected fields back from this
 * adapter. Every bind overwrites selectedName and selectedPosition, so they track the last bound
 * row.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tl.touchongirl.second.R;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public class MenuAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept as given, and getItemCount reads its current size.
     */
    public ArrayList<CategoryItem> categories;
    public String selectedName;
    public int selectedPosition;
    public Context context;

    public MenuAdapter(Context context, ArrayList<CategoryItem> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_name, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;

        this.selectedPosition = position;
        // Despite its name, selectedName receives the categoryId.
        this.selectedName = categories.get(position).categoryId;
        holder.nameView.setText(categories.get(position).categoryName);
        Log.e("TAG======", "onBindViewHolder: " + categories.get(position).categoryId);
        String url = categories.get(position).thumbUrl;
        Picasso.with(context).load(url).into(holder.imageView, null);

        // A fresh listener replaces the old one on a recycled holder, so clicks follow the
        // position bound last.
        holder.container.setOnClickListener(new CategoryClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;
        public LinearLayout container;

        /**
         * The three child views are looked up once per holder, not on every bind.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.lvmenu);
            nameView = (TextView) itemView.findViewById(R.id.menu);
            imageView = (ImageView) itemView.findViewById(R.id.catimg);
        }
    }
}
