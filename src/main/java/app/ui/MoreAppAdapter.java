/*
 * ListView adapter built from four parallel lists read at the same position. names sets the row
 * count, titles gives the label, iconUrls gives the icon path added to
 * MoreAppActivity.appImageUrl, and urls gives the link a tap opens with ACTION_VIEW. Every list
 * needs at least as many entries as names. Row views are recycled through an AppViewHolder kept in
 * the view's tag.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tl.touchongirl.second.MoreAppActivity;
import com.tl.touchongirl.second.R;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public class MoreAppAdapter extends BaseAdapter {
    public ArrayList<String> names;
    public ArrayList<String> titles;
    public ArrayList<String> urls;
    public ArrayList<String> iconUrls;
    public Context context;
    public LayoutInflater inflater;

    public MoreAppAdapter(ArrayList<String> names, ArrayList<String> titles, ArrayList<String> urls, ArrayList<String> iconUrls, Context context) {
        this.names=names;
        this.titles=titles;
        this.urls=urls;
        this.iconUrls=iconUrls;
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Only names sets the row count.
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0. BaseAdapter does not claim stable ids by default.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;
        // New rows are inflated and tagged with a holder once. Recycled rows take their holder
        // from the tag and skip the view lookups.
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_app,parent,false);
            holder=new AppViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder=(AppViewHolder) convertView.getTag();
        }
        holder.title.setText(titles.get(position));
        // The icon address is appImageUrl with this entry's iconUrls value appended.
        Picasso.with(context).load(MoreAppActivity.appImageUrl + iconUrls.get(position)).into(holder.icon,null);

        // The listener is replaced on each call and captures this position, so a recycled row
        // opens the url of the row it now shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(urls.get(position)));
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds the row's title, icon and container views, looked up once when the row is inflated.
     */
    public class AppViewHolder{
        public ImageView icon;
        public TextView title;
        public LinearLayout container;

        public AppViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.appname);
            icon = (ImageView) view.findViewById(R.id.appid);
            container = (LinearLayout) view.findViewById(R.id.lout_app);
        }
    }

}
