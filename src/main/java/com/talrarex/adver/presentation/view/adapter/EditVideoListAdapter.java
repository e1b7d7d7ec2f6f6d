/*
 * Shows video models as RecyclerView rows, each with a thumbnail, a title and a check mark with a
 * mask for the single selected row. Taps on a row's preview icon are reported to an
 * OnItemClickListener. The adapter owns the list and selectedPosition. Each holder reads and
 * writes selectedPosition through its back-reference when its row is tapped, and onBindViewHolder
 * redraws the check mark and mask from it. Tapping anywhere else on the row only changes the
 * selection and never calls the listener.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrarex.adver.presentation.model.VideoModel;
import com.talrarex.adver.presentation.view.widget.SquaredImageView;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 视频列表适配器
 */
public class EditVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public interface OnItemClickListener {

    void onItemClick(VideoModel videoModel);
  }

  /**
   * Holds one row's views and keeps the adapter reference that the row click handler needs to
   * update the shared selection.
   */
  static class VideoViewHolder extends RecyclerView.ViewHolder {

    final EditVideoListAdapter adapter;

    @Bind(R.id.video_list_image) SquaredImageView squaredImageView;
    @Bind(R.id.tv_video_title) TextView videoTitle;
    @Bind(R.id.iv_check_mark) ImageView imageViewCheck;
    @Bind(R.id.mask) View mask;
    @Bind(R.id.iv_preview) ImageView imageViewPreview;
    public VideoViewHolder(EditVideoListAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      ButterKnife.bind(this, itemView);
      this.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Redraws the row that was selected so its mark is cleared. The range check skips -1
          // (nothing selected) and any position beyond the current list size.
          if (adapter.selectedPosition >= 0 && adapter.selectedPosition < adapter.getItemCount()) {
            adapter.notifyItemChanged(adapter.selectedPosition);
          }
          // getLayoutPosition can return RecyclerView.NO_POSITION (-1) while a layout is pending.
          // In that case the check below skips the redraw and no row is left selected.
          adapter.selectedPosition = getLayoutPosition();
          if (adapter.selectedPosition >= 0 && adapter.selectedPosition < adapter.getItemCount()) {
            adapter.notifyItemChanged(adapter.selectedPosition);
          }
        }
      });
    }

    /**
     * INVISIBLE rather than GONE keeps the check mark and mask taking up space, so the row layout
     * does not shift when the selection changes.
     */
    public void setSelected(boolean check) {
      if(check){
        imageViewCheck.setVisibility(View.VISIBLE);
        mask.setVisibility(View.VISIBLE);
      }else {
        imageViewCheck.setVisibility(View.INVISIBLE);
        mask.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * -1 means no row is selected. Any other value is meant to be an adapter position in [0,
   * getItemCount()).
   */
  int selectedPosition = -1;

  private List<VideoModel> videos;
  private final LayoutInflater inflater;
  private Context context;
  OnItemClickListener onItemClickListener;

  public EditVideoListAdapter(Context context) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    videos = new ArrayList<VideoModel>();
    this.context = context;
  }

  private void checkCollection(Collection<VideoModel> videos) {
    if (videos == null) {
      throw new IllegalArgumentException("The list cannot be null");
    }
  }

  public void setVideos(Collection<VideoModel> videos) {
    checkCollection(videos);
    // Stores the caller's collection itself rather than a copy, so later addVideos calls change
    // that same object. The cast throws ClassCastException unless the collection is a List.
    this.videos = (List<VideoModel>) videos;
    notifyDataSetChanged();
  }

  public void addVideos(Collection<VideoModel> videos) {
    final int initPosition = this.videos.size();
    // Notifies only when addAll changed the list. Example: with 3 existing items and 2 new ones,
    // initPosition is 3 and rows 3 and 4 are announced as inserted.
    if (this.videos.addAll(videos)) {
      notifyItemRangeInserted(initPosition, videos.size());
    }
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemCount() {
    return (videos != null) ? videos.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof VideoViewHolder) {
      final VideoViewHolder viewHolder = (VideoViewHolder) holder;
      final VideoModel model = this.videos.get(position);
      viewHolder.videoTitle.setText(model.getName());

      Glide
              .with(context)
              .load(model.getUrlImage())
              .centerCrop()
              .into(viewHolder.squaredImageView);
      // Recomputed on every bind, so a recycled view never keeps the check mark of the row it
      // showed before.
      viewHolder.setSelected(selectedPosition == position);
      // Sets a new listener on each bind so it captures this row's model. A recycled view
      // therefore reports the model it currently shows.
      viewHolder.imageViewPreview.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (onItemClickListener != null) {
            onItemClickListener.onItemClick(model);
          }
        }
      });
    }
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // attachToRoot is false because RecyclerView adds the row view to the parent itself. The
    // parent is still passed so the row's layout params are resolved.
    View view = this.inflater.inflate(R.layout.raw_video, parent, false);
    RecyclerView.ViewHolder viewHolder = new VideoViewHolder(this, view);
    return viewHolder;
  }
}
