/*
 * Feeds a RecyclerView with bought StoreTemplateModel rows that show a name, an orientation label,
 * price text, a star state and an image loaded by Glide. setTemplateModels and addTemplateModels
 * replace or append the list, and the two setItemMarked methods toggle one row's mark; each change
 * ends in the matching notify call. Holders keep a reference to this adapter and read
 * itemClickListener when clicked: star taps go to onTemplateClick, and row and preview taps go to
 * onTemplateChildClick.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.view.widget.StarButton;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class BoughtTemplateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Each instance of this adapter reads and replaces its own list.
     */
    private List<StoreTemplateModel> templateModels;

    /**
     * Read at click time, so a listener set after rows are bound still gets their clicks; while it
     * is null, clicks are dropped.
     */
    OnTemplateItemClickListener itemClickListener;

    public BoughtTemplateListAdapter(Context context) {
        templateModels = new ArrayList<>();
        this.context = context;
    }

    private void checkNotNullList(Collection<StoreTemplateModel> templateModels) {
        if (templateModels == null)
            throw new IllegalArgumentException("The list cannot be null");

    }

    /**
     * 根据position标记某个选项
     */
    public void setItemMarked(int position, boolean mark){
        // Negative or too-large positions do nothing instead of throwing.
        if(templateModels != null && templateModels.size()>position && position>=0){
            templateModels.get(position).setIsMark(mark);
            notifyItemChanged(position);
        }
    }

    public void setOnTemplateItemClickListener(OnTemplateItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * 根据ModelID标记某个选项
     */
    public void setItemMarkedById(String templateId, boolean mark){
        // Only the first model whose id equals templateId is changed; with no match, nothing
        // changes or redraws.
        if(templateModels != null){
            int i=0;
            for (StoreTemplateModel model : templateModels){
                if(model.getModelId().equals(templateId)){
                    templateModels.get(i).setIsMark(mark);
                    notifyItemChanged(i);
                    break;
                }
                i++;
            }

        }
    }

    public void setTemplateModels(Collection<StoreTemplateModel> templateModels) {
        checkNotNullList(templateModels);
        // Stored as is, not copied, and it must be a List for this cast to succeed; later changes
        // the caller makes to it show through this adapter.
        this.templateModels = (List<StoreTemplateModel>) templateModels;
        notifyDataSetChanged();
    }

    public void addTemplateModels(Collection<StoreTemplateModel> templateModels) {
        checkNotNullList(templateModels);
        // Size is read before addAll so that the inserted range starts at the old end: with 5
        // items and 3 added, this calls notifyItemRangeInserted(5, 3). An empty collection makes
        // addAll return false, and no notification is sent.
        int currentSize = this.templateModels.size();
        if (this.templateModels.addAll(templateModels)) {
            notifyItemRangeInserted(currentSize, templateModels.size());
        }
    }

    @Override
    public int getItemCount() {
        return templateModels != null ? templateModels.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreTemplateModel model = templateModels.get(position);
        ViewHolder vh = ((ViewHolder) holder);
        // Kept so that later clicks report the item this holder currently shows.
        vh.model = model;
        vh.nameTextView.setText(model.getName());

        if (model.getRet() == 0) {
            vh.ratioTextView.setText(context.getString(R.string.screen_direction_h));
        } else {
            vh.ratioTextView.setText(context.getString(R.string.screen_direction_v));
        }

        // Only pay == 1 shows a price formatted through cny_unit; other values clear the text so a
        // recycled row drops an old price.
        if (model.getPay() == 1) {
            vh.btnPreviewTextView.setText(String.format(context.getString(R.string.cny_unit), model.getPrice()));
        } else {
            vh.btnPreviewTextView.setText("");
        }

        vh.starButton.setFavorite(model.isIsMark());
        Glide.with(context)
                .load(model.getImg())
                .placeholder(R.drawable.default_template_pic)
                .error(R.drawable.default_template_pic)
                .dontAnimate()
                .into(vh.templateView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);


        View view = inflater.inflate(R.layout.item_bought_template, parent, false);

        return new ViewHolder(this, view);
    }

    public interface OnTemplateItemClickListener{
            void onTemplateClick(int position, StoreTemplateModel model);
            void onTemplateChildClick(View v, View img, View rootView, StoreTemplateModel model);
        }

    static class ViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

        @Bind(R.id.iv_bought_template_img)
      ImageView templateView;

        @Bind(R.id.tv_bought_template_name)
      TextView nameTextView;

        @Bind(R.id.tv_bought_template_preview_btn)
      TextView btnPreviewTextView;

        @Bind(R.id.tv_bought_template_ratio)
      TextView ratioTextView;

        @Bind(R.id.btn_star)
      StarButton starButton;
      StoreTemplateModel model;

      final BoughtTemplateListAdapter adapter;
      View rootView;
      long mLastClickTime = 0L;
      public ViewHolder(BoughtTemplateListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        rootView = view;
        // Must run before the listener lines below, because binding is what assigns
        // btnPreviewTextView.
        ButterKnife.bind(this, view);
        btnPreviewTextView.setOnClickListener(this);
        rootView.setOnClickListener(this);
      }

        @OnClick(2131689841)
      void starModel()
      {
        // The star animates toward the opposite of the current mark even if the click is then
        // dropped below; the model's mark is not changed here.
        starButton.animateButtonBefore(!this.model.isIsMark());
          long now;
          if (adapter.itemClickListener != null) {
              // Exactly 300 ms also counts as repeated: with the last dispatch at 1000, clicks at
              // 1250 or 1300 are dropped and a click at 1301 goes through.
              now = SystemClock.uptimeMillis();
              // ignore repeated clicks within 300 ms
              if (now - this.mLastClickTime <= 300L)
                  return;
          } else {
              return;
          }

              adapter.itemClickListener.onTemplateClick(getAdapterPosition(), this.model);
              // The timestamp is updated only after a dispatch, so dropped clicks do not extend
              // the window.
              this.mLastClickTime = now;

      }

      @Override
      public void onClick(View view)
      {
        // Passes the clicked view plus the image and root views, so the listener can tell a row
        // tap from a preview tap.
        if (adapter.itemClickListener != null)
          adapter.itemClickListener.onTemplateChildClick(view, this.templateView, this.rootView, this.model);
      }
    }
}
