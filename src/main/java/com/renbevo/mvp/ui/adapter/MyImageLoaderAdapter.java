/*
 * Binds a list of MyVideo items to RecyclerView rows, each showing a thumbnail, duration, title,
 * formatted publish time and view count. The list passed to the constructor becomes mList, so the
 * caller and the adapter share one list object. A caller changes that list and then notifies the
 * adapter. Tapping either the row or its play button posts the same PlayVideoEvent to the event
 * bus, carrying that row's video and the adapter's tab. The adapter does not play anything itself.
 */
package com.renbevo.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.gson.JsonSyntaxException;
import com.jess.arms.integration.EventBusManager;
import com.renbevo.R;
import com.renbevo.app.events.PlayVideoEvent;
import com.renbevo.app.utils.MyImageLoader;
import com.renbevo.app.utils.MyTime;
import com.renbevo.mvp.model.result.bean.MyTab;
import com.renbevo.mvp.model.result.bean.MyVideo;

import java.util.ArrayList;
import java.util.List;

public class MyImageLoaderAdapter extends RecyclerView.Adapter<MyImageLoaderAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Tab attached to every PlayVideoEvent this adapter posts; it is the same for all rows.
     */
    private MyTab mMyTab;
    /**
     * The constructor replaces this with the caller's list, so getItemCount and binding see any
     * change the caller makes to that list.
     */
    public List<MyVideo> mList = new ArrayList<>();
    public boolean isEnd = false;
    public boolean isFirstRefresh = true;
    public int pageNum = 10;
    public int refreshPage = 0;

    /**
     * Finds each row view once per inflated layout, so binding a recycled row does not search the
     * view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public YouTubeThumbnailView thumbnail;
        public TextView time;
        public ImageButton startPlay;
        public TextView title;
        public TextView publishedAt;
        public TextView viewsCount;
        public LinearLayout item;

        public ViewHolder(View view) {
            super(view);
            thumbnail = (YouTubeThumbnailView) view.findViewById(R.id.thumbnail);
            time = (TextView) view.findViewById(R.id.time);
            startPlay = (ImageButton) view.findViewById(R.id.start_play);
            title = (TextView) view.findViewById(R.id.title);
            publishedAt = (TextView) view.findViewById(R.id.publishedAt);
            viewsCount = (TextView) view.findViewById(R.id.views_count);
            item = (LinearLayout) view.findViewById(R.id.item);
        }
    }

    public MyImageLoaderAdapter(Context context, List<MyVideo> data, MyTab mTab) {
        mList = data;
        mInflater = LayoutInflater.from(context);
        mMyTab = mTab;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = mInflater.inflate(R.layout.ytb_page_item_big, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding, such as a position past the end of the list or a view
        // missing from the layout, is printed and leaves the row bound only as far as it got.
        try {
            // Captured as final so that the click listeners below post the video that was at this
            // position when the row was bound.
            final MyVideo mMyVideo = mList.get(position);

            // Each field is set even when empty, so a recycled holder keeps none of the previous
            // video's text.
            holder.title.setText(mMyVideo.title);
            // publishedAt is parsed to a Date and shown as formatted text; a date that fails to
            // parse is printed and shown empty, and the rest of the row is still bound.
            try {
                holder.publishedAt.setText(TextUtils.isEmpty(mMyVideo.publishedAt) ? "" : MyTime.getTimeFormatText(MyTime.deserializeToDate(mMyVideo.publishedAt).getTime()));
            } catch (JsonSyntaxException e) {
                holder.publishedAt.setText("");
                e.printStackTrace();
            }
            holder.viewsCount.setText(mMyVideo.viewCount);
            holder.time.setText(mMyVideo.duration);

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayVideoEvent event = new PlayVideoEvent();
                    event.myVideo = mMyVideo;
                    event.myTab = mMyTab;
                    EventBusManager.getInstance().post(event);
                }
            });

            // The play button posts the same event as the row, so both taps lead to the same
            // handling.
            holder.startPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayVideoEvent event = new PlayVideoEvent();
                    event.myVideo = mMyVideo;
                    event.myTab = mMyTab;
                    EventBusManager.getInstance().post(event);
                }
            });

            // Hands the video's image URL and the thumbnail view to MyImageLoader, which loads the
            // picture.
            MyImageLoader.getInstance().loadImage(mMyVideo.imageUrl, holder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so items the fragment adds are counted once it
        // notifies the adapter.
        return mList.size();
    }

}
