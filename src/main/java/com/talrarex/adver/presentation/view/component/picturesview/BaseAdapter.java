/*
 * Backs a RecyclerView of picture cells plus one add cell, with moves and removals arriving
 * through the ItemTouchHelperAdapter callbacks. Each CModel is type 1 for a picture or type 0 for
 * the add cell. While fewer than MAX_NUM pictures exist the add cell sits last; once four pictures
 * fill the list it is dropped. initData builds the list from an image or a video model, addItem
 * and delItem keep that rule, and a click on a cell is routed to OnItemClickListener by cell type
 * and delete state, together with the ratio taken from the model's width and height.
 */
package com.talrarex.adver.presentation.view.component.picturesview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.model.model.JsImageFromJsModel2;
import com.talrarex.adver.presentation.model.model.JsVedioFromJsModel2;
import com.talrarex.adver.presentation.util.BitmapUtils;
import com.talrarex.showmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    private Context context;
    /**
     * Cells in display order; type 1 entries carry a source path, a crop path and a thumbnail, and
     * the type 0 entry is the add cell.
     */
    ArrayList<CModel> cModelArrayList;
    OnItemClickListener onItemClickListener;

    /**
     * Width over height from the loaded model, sent with every selection; stays 0 until an
     * initData call sets it.
     */
    float ratio;

    private final int MAX_NUM=4;//允许最大的加入图片的个数为4
    public BaseAdapter(Context context, JsImageFromJsModel2 jsImageFromJsModel) {
        this.context = context;
        if (cModelArrayList == null) {
            cModelArrayList = new ArrayList<CModel>();
        }
        initData(jsImageFromJsModel);
    }

    /**
     * Starts with only the add cell; the video list fills it with initData(JsVedioFromJsModel2).
     */
    public BaseAdapter(Context context) {
        this(context, (JsImageFromJsModel2) null);
    }

    public void addItem(String pathSource, Bitmap bitmap) {
        int itemCount = getItemCount();
        if (itemCount < MAX_NUM) {
            CModel cModel = new CModel();
            cModel.setType(1);
            cModel.setPathSource(pathSource);
            cModel.setPathCrop(pathSource);
            cModel.setBitmap(bitmap);
            // Inserts just before the trailing add cell; for example, [A, B, +] has count 3, so C
            // goes to index 2, giving [A, B, C, +].
            cModelArrayList.add(itemCount - 1, cModel);
            notifyItemInserted(itemCount - 1);
        } else if (itemCount == MAX_NUM) {
            if (cModelArrayList.get(itemCount - 1).getType() == 0) {
                CModel cModel = new CModel();
                cModel.setType(1);
                cModel.setPathSource(pathSource);
                cModel.setPathCrop(pathSource);
                cModel.setBitmap(bitmap);
                cModelArrayList.set(itemCount - 1, cModel);
                notifyItemChanged(itemCount - 1);
            }
        }

    }

    public void delItem(int position) {

        if (position >= 0 && position < getItemCount()) {
            // A full list has no add cell, so after a picture is removed one is appended at index
            // 3 to restore it.
            if (getItemCount() == 4 && (cModelArrayList.get(3).getType() == 1)) {
                cModelArrayList.remove(position);
                notifyItemRemoved(position);
                CModel cModel = new CModel();
                cModel.setType(0);
                cModelArrayList.add(cModel);
                notifyItemInserted(3);
            } else {
                cModelArrayList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Both paths are set to the new path, so any earlier crop path for that cell is dropped.
     */
    public void selItem(String path, Bitmap bitmap, int position) {
        if (position >= 0 && position < getItemCount()) {
            cModelArrayList.get(position).setBitmap(bitmap);
            cModelArrayList.get(position).setPathSource(path);
            cModelArrayList.get(position).setPathCrop(path);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return cModelArrayList.size();
    }

    /**
     * Source paths of picture cells only, in current display order.
     */
    public List<String> getPathList() {
        List<String> pathSourceList = new ArrayList<String>();
        if (cModelArrayList != null) {
            for (CModel cModel : cModelArrayList) {
                if (cModel.getType() == 1) {
                    pathSourceList.add(cModel.getPathSource());
                }
            }
        }
        return pathSourceList;
    }

    public void initData(JsImageFromJsModel2 jsImageList) {
          // Each side stays 1 if its string fails to parse; for example, height "400" with an
          // unparsable width gives a ratio of 1/400.
          float height = 1;
          float width = 1;
          cModelArrayList.clear();
        // A null model gives just the add cell and leaves ratio unchanged.
        if (jsImageList == null) {
            CModel cModel = new CModel();
            cModel.setType(0);
            cModelArrayList.add(cModel);
        } else {
            try {
                height= Float.parseFloat(jsImageList.getHeight());
                width = Float.parseFloat(jsImageList.getWidth());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (height > 0 && width > 0) {
                ratio = width / height;
            }
            int size1 = jsImageList.getUrls().size();
            // Only the first four urls are examined; a missing file is skipped, and no later url
            // takes its place.
            for (int i = 0; i < size1 && i != MAX_NUM; i++) {
                JsImageFromJsModel2.UrlsBean urlsBean = jsImageList.getUrls().get(i);
                if (urlsBean != null && new File(urlsBean.getUrl()).exists()) {
                    CModel cModel = new CModel();
                    cModel.setType(1);
                    cModel.setPathSource(urlsBean.getUrl());
                    cModel.setPathCrop(urlsBean.getUrl());
                    // Each cell holds a thumbnail decoded at 100 by 100 from the url's file.
                    cModel.setBitmap(BitmapUtils.decodeThumbnail(urlsBean.getUrl(), 100, 100));
                    cModelArrayList.add(cModel);
                }
            }
            // The add cell is appended only while there is room for another picture.
            if (cModelArrayList.size() <MAX_NUM) {
                CModel cModel = new CModel();
                cModel.setType(0);
                cModelArrayList.add(cModel);

            }
        }

    }

    /**
     * The video form of initData: each bean's url is the video's thumbnail file, shown and
     * reported as the cell's path. Missing files are skipped and the add cell follows while
     * there is room.
     */
    public void initData(JsVedioFromJsModel2 jsVedioList) {
        cModelArrayList.clear();
        if (jsVedioList != null && jsVedioList.getUrls() != null) {
            try {
                float height = Float.parseFloat(jsVedioList.getHeight());
                float width = Float.parseFloat(jsVedioList.getWidth());
                if (height > 0 && width > 0) {
                    ratio = width / height;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (JsVedioFromJsModel2.UrlsBean urlsBean : jsVedioList.getUrls()) {
                // This form counts the cells actually added, so later urls fill the places left by
                // missing files.
                if (cModelArrayList.size() == MAX_NUM) {
                    break;
                }
                if (urlsBean != null && urlsBean.getUrl() != null && new File(urlsBean.getUrl()).exists()) {
                    CModel cModel = new CModel();
                    cModel.setType(1);
                    cModel.setPathSource(urlsBean.getUrl());
                    cModel.setPathCrop(urlsBean.getUrl());
                    cModel.setBitmap(BitmapUtils.decodeThumbnail(urlsBean.getUrl(), 100, 100));
                    cModelArrayList.add(cModel);
                }
            }
        }
        if (cModelArrayList.size() < MAX_NUM) {
            CModel cModel = new CModel();
            cModel.setType(0);
            cModelArrayList.add(cModel);
        }
        // Refreshes every row, since the whole list was replaced.
        notifyDataSetChanged();
    }

    public boolean isItemTypeAdd(int viewPosition) {
        // Bounds-checked, so an out-of-range position such as -1 gives false.
        return cModelArrayList != null && (viewPosition >= 0) && (viewPosition < cModelArrayList.size()) && cModelArrayList.get(viewPosition).getType() == 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.cView.setItemType(cModelArrayList.get(position).getType());
        holder.cView.setSrcBitmap(cModelArrayList.get(position).getBitmap());

    }


    @Override

    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.bottom_item_list, parent, false);
        ItemViewHolder holder = new ItemViewHolder(rootView);
        return holder;
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onItemDismiss(int position) {
        // Removes the row alone, without the add-cell handling that delItem does.
        cModelArrayList.remove(position);
        notifyItemRemoved(position);

    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The list is updated first, then the listener is told, then the view is notified of the
        // move.
        Collections.swap(cModelArrayList, fromPosition, toPosition);
        // The listener is used without a null check, so setOnClickListener has to come before any
        // move or click.
        onItemClickListener.itemMove();
        notifyItemMoved(fromPosition, toPosition);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.c_view)
        CView cView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(value = R.id.c_view)
        void show() {
            if (cView.getItemType() == 0) {//添加
                Log.i("ItemViewHolder", "add");
                int itemCount = BaseAdapter.this.getItemCount();
                // The add cell is reported at the last position, item count minus one.
                int position = itemCount - 1;
                BaseAdapter.this.onItemClickListener.addItem(position);
            } else {
                // A picture cell in delete mode asks for deletion; otherwise it asks for
                // selection, passing both paths and the ratio.
                if (cView.isDeleteIng()) {//可以删除
                    Log.i("ItemViewHolder", "del");
                    BaseAdapter.this.onItemClickListener.delItem(getAdapterPosition());
                } else {
                    Log.i("ItemViewHolder", "sel");
                    int position=getAdapterPosition();
                    BaseAdapter.this.onItemClickListener.selItem(position,BaseAdapter.this.cModelArrayList.get(position).getPathSource(),BaseAdapter.this.cModelArrayList.get(position).getPathCrop(), BaseAdapter.this.ratio);
                }
            }
        }
    }

    public interface OnItemClickListener {
        void addItem(int position);

        void selItem(int position, String pathS, String pathM, float ratio);

        void itemMove();

        void delItem(int position);
    }


}
