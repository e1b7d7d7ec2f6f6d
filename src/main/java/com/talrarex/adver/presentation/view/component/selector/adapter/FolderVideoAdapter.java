/*
 * Feeds the video folder popup. setData swaps in the folder list, with null becoming empty, and
 * setSelectIndex moves the check mark; each of them redraws the list. The cover, name and count of
 * each row are worked out in getView. The all-videos row sums every folder's list and borrows the
 * first folder's cover.
 */
package com.talrarex.adver.presentation.view.component.selector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrarex.adver.presentation.R;
import com.talrarex.adver.presentation.view.component.selector.bean.VideoFolder;
import com.talrarex.adver.presentation.view.component.vedio.MyVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the video folder popup. Row 0 stands for all videos (getItem returns null for it); row
 * n is folder n - 1. The selected row shows a check mark.
 */
public class FolderVideoAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private List<VideoFolder> folders = new ArrayList<>();
    /**
     * A row position, not a folder index. It starts at 0, the all-videos row.
     */
    private int selectIndex;

    public FolderVideoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<VideoFolder> folders) {
        this.folders = folders != null ? folders : new ArrayList<VideoFolder>();
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        // Redraws only when the row really changes.
        if (this.selectIndex != selectIndex) {
            this.selectIndex = selectIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Always at least one row. An empty folder list still shows the all-videos row.
        return folders.size() + 1;
    }

    @Override
    public VideoFolder getItem(int position) {
        return position == 0 ? null : folders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.ui_item_video_folder, parent, false);
        }
        ImageView cover = (ImageView) view.findViewById(R.id.ui_folder_cover);
        TextView name = (TextView) view.findViewById(R.id.ui_folder_name);
        TextView count = (TextView) view.findViewById(R.id.ui_folder_count);
        VideoFolder folder = getItem(position);
        MyVideo first;
        int size;
        if (folder == null) {
            size = 0;
            // The all-videos count sums every folder, with null lists counted as 0. For example,
            // folders of 3 and 5 videos show 8.
            for (VideoFolder f : folders) {
                size += f.myVideoList == null ? 0 : f.myVideoList.size();
            }
            // The all-videos cover is the first folder's video, or none when there are no folders.
            first = folders.isEmpty() ? null : folders.get(0).myVideo;
            name.setText(R.string.all_video);
        } else {
            size = folder.myVideoList == null ? 0 : folder.myVideoList.size();
            first = folder.myVideo;
            name.setText(folder.name);
        }
        count.setText(context.getString(R.string.ui_video_count, size));
        if (first != null && first.getthumbnail_path() != null) {
            Glide.with(context).load(new File(first.getthumbnail_path()))
                    .placeholder(R.drawable.mis_default_error).centerCrop().into(cover);
        } else {
            // Set explicitly so that a recycled row does not keep another folder's cover.
            cover.setImageResource(R.drawable.mis_default_error);
        }
        // INVISIBLE rather than GONE, so every row keeps the same layout.
        view.findViewById(R.id.ui_folder_indicator).setVisibility(position == selectIndex ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
