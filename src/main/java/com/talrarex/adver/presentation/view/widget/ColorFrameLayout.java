/*
 * A horizontal colour picker. The measured width is split into 24 equal slots, and a touch at x
 * selects slot x / slot width. init loads three parallel resource lists (scroll images, select
 * images, colour strings), which are read by that slot index. Each touch shows the preview
 * ImageView and scrolls it to follow the finger, and it updates the select image, the stored
 * colour and any attached EditEditView. setScrollColorImageView must be called before touches
 * arrive, because the touch path uses both image views directly.
 */
package com.talrarex.adver.presentation.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColorFrameLayout extends FrameLayout {

    private int minHeigth;
    private int maxHeigth;
    private boolean colorChange;
    private EditEditView editEditView;
    /**
     * Number of colour slots; both the slot width and the upper bound on the index come from it.
     */
    private static final int colorCount = 24;
    private static final String HEAD = "#";
    private static final String TAG ="ColorFrameLayout" ;
    private int width;


    public String getAple() {
        return aple;
    }

    /**
     * Alpha hex prefix; with the defaults, getColor returns "#" + "FF" + "FFFFFF" = "#FFFFFFFF".
     */
    private String aple = "FF";

    public void setAple(String aple) {
        this.aple = aple;
    }

    private String color = "FFFFFF";



    /**
     * showScrollColor reads this list, selectImageColors and textColors at the same index, up to
     * 23, so the three resource arrays must line up in order and hold that many entries.
     */
    private List<Integer> scrollImageColors;

    private List<Integer> selectImageColors;

    private List<String> textColors;

    private int colorLineX;

    private ImageView imageView;

    private ImageView selectImageView;

    private int oneColorWidth;

    private float imageY;
    /**
     * 滚动监听
     */
    private ScrollListiner scrollListiner;

    public ColorFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public ColorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        colorChange = false;
        Resources mResources = context.getResources();
        String[] scrollImages = mResources.getStringArray(R.array.scroll_images);
        scrollImageColors = new ArrayList<Integer>();
        selectImageColors = new ArrayList<>();

        for (String filename: scrollImages) {
            scrollImageColors.add(mResources.getIdentifier(filename,
                    "mipmap", context.getPackageName()));
        }

        String[] selectImageFilenames = mResources.getStringArray(R.array.color_imags);
        for (String filename: selectImageFilenames) {
            selectImageColors.add(mResources.getIdentifier(filename,
                    "mipmap", context.getPackageName()));
        }
        textColors = new ArrayList<>();
        textColors = Arrays.asList(mResources.getStringArray(R.array.text_colors));
    }

    /**
     * Example: width 500 gives oneColorWidth 20 (500/24 truncated), so x 130 selects slot 6. An x
     * from 480 to 500 yields index 24 or 25, which the bound check ignores.
     */
    private void showScrollColor(int posx){
        int posIndex = posx /oneColorWidth;
        if (posIndex < colorCount) {
            imageView.setImageResource(scrollImageColors.get(posIndex));
            selectImageView.setImageResource(selectImageColors.get(posIndex));
            color = textColors.get(posIndex);
            if(editEditView != null) {
                editEditView.setTextColor(getColor());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Vertical tolerance for a move: y must stay above -2 × height and below 3 × height, so a
        // height of 60 allows -120 < y < 180.
        minHeigth = -2*height;
        maxHeigth = 3 * height;
        colorLineX = width/2;
        oneColorWidth = width /colorCount;
        Log.e(TAG, "=====width=="+width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the gesture, so later MOVE and UP events keep arriving here.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(x > 0 &&x <= width){
                    colorChange = true;
                    imageView.setVisibility(VISIBLE);
                    showScrollColor(x);
                    // scrollTo(colorLineX - x) puts the content's horizontal centre under the
                    // finger: with width 480 and x 100 the scroll is 140, which shifts the content
                    // 140 px left.
                    imageView.scrollTo(colorLineX-x,(int)imageY);
                }
                Log.e(TAG, "====width=11="+event.getX());
                break;
            case MotionEvent.ACTION_UP:
                imageView.setVisibility(INVISIBLE);
                Log.e(TAG, "====width=33="+event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                // The non-short-circuit & evaluates both sides but gives the same result as &&. A
                // move out of range only hides the preview; the last chosen colour stays.
                if((x > 0 &&x <= width)&y > minHeigth && y < maxHeigth){
                    imageView.setVisibility(VISIBLE);
                    showScrollColor(x);
                    imageView.scrollTo(colorLineX-x,(int)imageY);
                }else {
                    Log.e(TAG, "===================================22="+x);
                    imageView.setVisibility(INVISIBLE);
                }
                Log.e(TAG, "=====event y="+event.getY());
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        return true;
    }

    public void setScrollListiner(ScrollListiner scrollListiner) {
        this.scrollListiner = scrollListiner;
    }

    public String getColor() {
        return HEAD + aple + color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorChange(boolean colorChange) {
        this.colorChange = colorChange;
    }

    public boolean isColorChange() {
        return colorChange;
    }

    public EditEditView getEditEditView() {
        return editEditView;
    }

    public void setEditEditView(EditEditView editEditView) {
        this.editEditView = editEditView;
    }

    /**
     * Matches case-insensitively and, on a match, keeps the list's spelling. With no match, the
     * first select image is shown but the given string is kept. With null, both fall back to the
     * first entry. The stored state changes only when selectImageView is set, but the returned
     * value still reports whether a match was found.
     */
    public boolean hasColorAndSet(String color){
        boolean hasColor = false;
        if(color != null) {
            for (int i = 0; i < textColors.size(); i++) {
                String textColor = textColors.get(i);
                if (color.equalsIgnoreCase(textColor)) {
                    hasColor = true;
                    if (selectImageView != null) {
                        selectImageView.setImageResource(selectImageColors.get(i));
                        this.color = textColor;
                    }
                    break;
                }
            }
            if (!hasColor) {
                if (selectImageView != null) {
                    selectImageView.setImageResource(selectImageColors.get(0));
                    this.color = color;
                }
            }
        }else {
            if (selectImageView != null) {
                selectImageView.setImageResource(selectImageColors.get(0));
                this.color = textColors.get(0);
            }
        }
        return hasColor;
    }

    public void setScrollColorImageView(ImageView imageView,ImageView selectView){
        this.imageView = imageView;
        this.selectImageView = selectView;
        // Captures the preview view's y at the time of the call; touch scrolling reuses that
        // value.
        imageY = imageView.getY();
    }

    /**
     * 监听器
     */
    public interface ScrollListiner{
        /**
         * 选择的颜色值
         * @param color
         */
        void selectColor(String color);
    }
}
