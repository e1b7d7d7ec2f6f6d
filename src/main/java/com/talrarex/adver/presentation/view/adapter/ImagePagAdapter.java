/*
 * Pages through image file paths in a ViewPager, reusing a pool of three page views picked by
 * position modulo 3. On first use of a slot, instantiateItem inflates its view and adds it to the
 * container. Later calls remove the pooled view and re-add it at a clamped index, then load the
 * file with Glide, or clear the image if the file does not exist. destroyItem leaves views in the
 * container. isViewFromObject compares by identity because instantiateItem returns the page view
 * itself as the key.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talrarex.showmaker.R;

import java.io.File;
import java.util.List;

public class ImagePagAdapter extends PagerAdapter {

    static class ViewHolder {
        final  ImagePagAdapter adapter;

        public ViewHolder(ImagePagAdapter adapter, View view) {
            this.adapter = adapter;
            imageView = (ImageView) view.findViewById(R.id.item_iv);
        }

        public ImageView imageView;
    }
    private List<String> imagePaths;
    private Context context;
    /**
     * Three slots, so positions p and p+3 share one view; for example, pages 1 and 4 both use slot
     * 1.
     */
    private View[] viewPool;

    public ImagePagAdapter(Context context, List<String> paths) {
        super();
        this.context = context;
        this.imagePaths = paths;
        viewPool = new View[3];
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.e("ImagePagAdapter", "=position=" + position);

        View view = viewPool[position % 3];
        ImagePagAdapter.ViewHolder holder;

        if (view == null) {
            // Inflated with no parent; the layout params are applied when the view is added to the
            // container.
            viewPool[position % 3] = LayoutInflater.from(context).inflate(R.layout.pager_item_layout, null);
            view = viewPool[position % 3];
            holder = new ViewHolder(this, view);
            view.setTag(holder);
            container.addView(view);
            Log.e("ImagePagAdapter", "========position====" + (container.getChildAt(position % 3) == view));
        } else {
            holder = (ViewHolder) view.getTag();
            container.removeView(view);
            int index = position % 3;
            int count = container.getChildCount();
            // Keeps the index within addView's valid range of 0..count. Example: position 5 gives
            // index 2, and with one child left after removeView the index becomes 1.
            if (index > count) {
                index = count;
            }
            Log.e("ImagePagAdapter", "=index=" + index);
            container.addView(view, index);
        }
        String imagePath = imagePaths.get(position);
        File file = new File(imagePath);
        if (file.exists()) {
            Glide.with(context)
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.mis_default_error)
                    .into(holder.imageView);
        } else {
            // Cancels any pending load into the reused view before blanking it, so an image meant
            // for another page does not arrive here later.
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pooled views are reused and stay in the container.
    }
}
