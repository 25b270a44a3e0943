/*
 * Supplies list rows for a list of VideoDetail objects, each row showing the item's video name in
 * a channel_name text view. getView inflates a row only when no recycled view is given, and keeps
 * a ViewHolder in the row's tag so recycled rows skip findViewById. Count, items and row text all
 * come from videos.
 */
package com.evvavio.tensports.livetensports.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvavio.tensports.livetensports.R;
import com.evvavio.tensports.livetensports.model.VideoDetail;

import java.util.ArrayList;

public final class VideoListAdapter extends BaseAdapter {
    Context context;
    /**
     * Filled with the same elements at construction; later changes to videos are not copied into
     * it.
     */
    public ArrayList<VideoDetail> filteredVideos;
    public ArrayList<VideoDetail> videos;

    static final class ViewHolder {
        TextView channelName;

        private ViewHolder() {
        }
    }

    public VideoListAdapter(ArrayList<VideoDetail> results, Context context) {
        // The caller's list is kept as is, not copied.
        videos = results;
        this.context = context;
        filteredVideos = new ArrayList<>();
        filteredVideos.addAll(videos);
    }

    @Override
    public final int getCount() {
        return videos.size();
    }

    @Override
    public final Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports the id 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // attachToRoot is false because the list adds the returned row itself.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sing_row_channel, parent, false);
            holder.channelName = convertView.findViewById(R.id.channel_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.channelName.setText(videos.get(position).getVideoName());
        return convertView;
    }
}
