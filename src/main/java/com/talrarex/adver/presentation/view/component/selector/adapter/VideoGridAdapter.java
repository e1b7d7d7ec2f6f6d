/*
 * Backs a grid of local videos in which position 0 is always a fixed camera cell and positions 1
 * to n show the entries of myVideos shifted by one. The list held here is replaced or cleared by
 * setData, which then refreshes the grid, and getView binds each video row through a ViewHolder
 * kept in the row view's tag. Each video row shows a thumbnail, a duration label and a selection
 * indicator. Taps on the indicator are passed to the SelectItemVedioListener with the index into
 * the video list and the whole list, and the receiver updates selection state there.
 */
package com.talrarex.adver.presentation.view.component.selector.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talrarex.adver.presentation.R;
import com.talrarex.adver.presentation.view.component.vedio.MyVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoGridAdapter extends BaseAdapter {
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;
    final int mGridWidth;
    private boolean showSelectIndicator = true;
    /**
     * setData stores the caller's list by reference, so the adapter and the caller share one list
     * and changes made by either side are seen by the other.
     */
    private List<MyVideo> myVideos = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private SelectItemVedioListener selectItemVedioListener;
    private final int maxSelectCount;
    private static final String TAG = "VideoGridAdapter";

    /**
     * Reads the screen width once at construction and derives the cell width from it; a screen
     * rotation later does not change mGridWidth.
     */
    public VideoGridAdapter(Context context, int colunm, int maxSelectCount, SelectItemVedioListener selectItemVedioListener) {
        this.mContext = context;
        this.maxSelectCount = maxSelectCount;
        this.selectItemVedioListener = selectItemVedioListener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            width = size.x;
        } else {
            width = wm.getDefaultDisplay().getWidth();
        }
        // Integer division gives the cell width; for example, a 1080 px wide screen with colunm 3
        // gives 360, and 1000 with colunm 3 gives 333. colunm must not be zero.
        mGridWidth = width / colunm;
    }

    public List<MyVideo> getMyVideos() {
        return myVideos;
    }


    /**
     * 是否显示选择指示器
     */
    @SuppressWarnings("unused")
    public void showSelectIndicator(boolean showSelectIndicator) {
        // Does not call notifyDataSetChanged, so rows already on screen keep their old indicator
        // until they are bound again.
        this.showSelectIndicator = showSelectIndicator;
    }
    /**
     * Returns the first video whose path matches ignoring case, or null when the list is empty or
     * nothing matches.
     */
    private MyVideo getImageByPath(String path) {
        if (myVideos != null && myVideos.size() > 0) {
            for (MyVideo myVideo : myVideos) {
                if (myVideo.getPath().equalsIgnoreCase(path)) {
                    return myVideo;
                }
            }
        }
        return null;
    }
    /**
     * Logs every incoming path before the list is applied.
     */
    public void setData(List<MyVideo> myVideos) {
        if (myVideos != null) {
            for (MyVideo myVideo : myVideos) {
                Log.i(TAG, "===path=" + myVideo.getPath());
            }
        }
        // A non-empty list replaces the stored reference. A null or empty list instead clears the
        // current list in place, which also empties a list a caller passed in earlier.
        if (myVideos != null && myVideos.size() > 0) {
            this.myVideos = myVideos;
        } else {
            this.myVideos.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types keep the camera cell and the video rows in separate recycling pools, so a
        // camera view is never handed back as convertView for a video row.
        return position == 0 ? TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public int getCount() {
        // One extra slot is always counted for the camera cell, so an empty or null list still
        // yields a count of 1.
        return myVideos == null ? 1 : myVideos.size() + 1;
    }

    @Override
    public MyVideo getItem(int i) {
        // Position 0 is the camera cell and has no video. Every other position maps to index
        // position minus 1.
        if (i == 0) {
            return null;
        }
        return myVideos.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Log.i(TAG, "=====getView==postion: " + position);
        // The camera cell is inflated fresh on every call and ignores any recycled view.
        if (position == 0) {
            view = mInflater.inflate(R.layout.mis_list_item_camera_makevideo, viewGroup, false);
        } else {
            final ViewHolder holder;
            // A recycled view already carries its ViewHolder in its tag, set by the ViewHolder
            // constructor.
            if (view == null) {
                view = mInflater.inflate(R.layout.mis_list_item_image, viewGroup, false);
                holder = new ViewHolder(view);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (holder != null) {
                holder.bindData(getItem(position));
                // The listener is replaced on every bind so that it captures this row's current
                // position rather than the position the view was first created for.
                holder.indicator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e(TAG, "====onClick==indicator=");
                        if (selectItemVedioListener != null) {
                            // Subtracting 1 removes the camera slot; for example, a tap on grid
                            // position 3 reports index 2 of myVideos.
                            selectItemVedioListener.selectItemVideo(position - 1, myVideos);
                        }
                    }
                });
            }
        }
        return view;
    }

    public interface SelectItemVedioListener {
        void selectItemVideo(int position, List<MyVideo> myVideoList);
    }

    /**
     * Caches the child views of one video row so that recycled rows skip findViewById.
     */
    class ViewHolder {
        ImageView image;
        ImageView indicator;
        View mask;
        TextView time_tv;

        ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.image);
            indicator = (ImageView) view.findViewById(R.id.checkmark);
            mask = view.findViewById(R.id.mask);
            time_tv = (TextView) view.findViewById(R.id.time_tv);
            // Storing the holder in the view's tag is what lets getView recover it when the view
            // is recycled.
            view.setTag(this);
        }

        void bindData(final MyVideo data) {
            // getItem(0) returns null, so the camera position never reaches the bindings below.
            if (data == null) return;

            // 处理选中状态
            indicator.setVisibility(showSelectIndicator ? View.VISIBLE : View.GONE);
            // The mask is shown only when the video is selected and indicators are enabled.
            if (data.isSelect()) {
                indicator.setImageResource(R.drawable.mis_img_btn_selected);
                mask.setVisibility(showSelectIndicator ? View.VISIBLE : View.GONE);
            } else {
                indicator.setImageResource(R.drawable.mis_img_btn_unselected);
                mask.setVisibility(View.GONE);
            }
            // The duration is taken in milliseconds. For example, 125000 gives 125 seconds, which
            // is shown as "02:05". Minutes are not capped at 60, so 3700 seconds shows as "61:40".
            // Anything under 1000 ms gives 0 seconds, and the label is then hidden.
            long seconds = data.getDuration() / 1000;//得到秒数
            if (seconds != 0) {
                time_tv.setVisibility(View.VISIBLE);

                long minute = seconds / 60;
                long second = seconds % 60;
                time_tv.setText(new StringBuilder().append(minute < 10 ? "0" : "").append(minute).append(":").append(second < 10 ? "0" : "").append(second).toString());
            } else {
                time_tv.setVisibility(View.GONE);
            }
            // The thumbnail is loaded through Glide only when the file exists; otherwise the error
            // drawable is set directly.
            File imageFile = new File(data.getthumbnail_path());
            if (imageFile.exists()) {
                Glide.with(mContext)
                        .load(imageFile)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.drawable.mis_default_error)
                        .centerCrop()
                        .into(image);
            } else {
                image.setImageResource(R.drawable.mis_default_error);
            }
        }
    }
}
