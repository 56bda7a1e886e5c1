package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tl.touchongirl.second.R;

import java.util.List;

/**
 * Adapter for the loader's auto-scrolling app list; each row shows a name and an icon.
 */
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
        // Logged so icon URLs can be checked when images fail to load.
        Log.e("TAG=-=--==-=-", "onBindViewHolder: " + item.iconUrl);

        // Inlined image request: load the icon URL into holder.icon with the logo drawable set.
        d.d.a.i requestManager = d.d.a.b_2.d(context);
        String iconUrl = item.iconUrl;
        d.d.a.h builder = new d.d.a.h(requestManager.a, requestManager, Drawable.class, requestManager.b);
        // Setting the model field and its flag together marks the URL as the load source.
        builder.F = iconUrl;
        builder.I = true;
        // Applies the centre-crop transform first, then the logo as the placeholder drawable.
        d.d.a.h request = (d.d.a.h) ((d.d.a.h) builder.o(d.d.a.m.w.c.l.c, new d.d.a.m.w.c.i())).h(R.drawable.logo);
        ImageView icon = holder.icon;
        // Must run on the main thread, since the target is a view.
        d.d.a.s.j.a();
        a.a.n.d_2.q(icon, "Argument must not be null");
        d.d.a.q.a_2 options;
        // When no transform was set explicitly and the view has a scale type, a matching transform
        // is chosen; FIT_XY uses the same one as CENTER_INSIDE.
        if (!d.d.a.q.a_2.e(request.a_5, 2048) && request.n && icon.getScaleType() != null) {
            switch (icon.getScaleType()) {
                case CENTER_CROP:
                    options = request.b_5().f(d.d.a.m.w.c.l.c, new d.d.a.m.w.c.i());
                    break;
                case CENTER_INSIDE:
                    options = request.b_5().f(d.d.a.m.w.c.l.b, new d.d.a.m.w.c.j());
                    options.y = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = request.b_5().f(d.d.a.m.w.c.l.a, new d.d.a.m.w.c.q());
                    options.y = true;
                    break;
                case FIT_XY:
                    options = request.b_5().f(d.d.a.m.w.c.l.b, new d.d.a.m.w.c.j());
                    options.y = true;
                    break;
                default:
                    // Other scale types such as MATRIX keep the request unchanged.
                    options = request;
                    break;
            }
        } else {
            options = request;
        }
        // The target type must match the decoded type: Bitmap gets a bitmap target and any
        // Drawable subtype gets a drawable target.
        Class transcodeClass = request.C;
        d.d.a.q.h.e_2 target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new d.d.a.q.h.b_2(icon);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                // Any other type has no view target, so binding fails here.
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new d.d.a.q.h.d_2(icon);
        }
        // Starts the load into the view with the options chosen above.
        request.t(target, null, options, d.d.a.s.e_2.a);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // IDs follow positions, so they change when the list is doubled or reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are never reused across positions.
        return position;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView icon;

        public AppViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.name);
            // Selecting the title lets a marquee ellipsize scroll long names.
            title.setSelected(true);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            // These views are looked up but not kept.
            Button use = (Button) itemView.findViewById(R.id.button);
            CardView cardView = (CardView) itemView.findViewById(R.id.cardview);

        }
    }
}
