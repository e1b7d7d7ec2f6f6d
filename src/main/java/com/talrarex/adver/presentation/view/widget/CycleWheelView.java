package com.talrarex.adver.presentation.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: a list that shows wheelSize rows and, when it stops, settles a row in the
 * middle band, which is the selected one (drawn in labelSelectColor on the selected solid
 * colour, between two divider lines). With cycling on the labels repeat so the wheel seems
 * endless. setSelection takes and the listener reports indexes into the labels.
 */
public class CycleWheelView extends ListView {

    /** Thrown for a wheel size that is not odd or is below 3. */
    public static class CycleWheelViewException extends Exception {
        public CycleWheelViewException(String message) {
            super(message);
        }
    }

    public interface WheelItemSelectedListener {
        void onItemSelected(int position, String label);
    }

    /** How often the labels repeat when cycling; the wheel starts in the middle copy. */
    private static final int CYCLE_COPIES = 200;

    private final Paint paint = new Paint();
    private final WheelAdapter adapter = new WheelAdapter();
    private List<String> labels = new ArrayList<>();
    private int itemLayoutId;
    private int itemLabelId;
    private int labelColor = Color.GRAY;
    private int labelSelectColor = Color.BLACK;
    private int solidColor = Color.TRANSPARENT;
    private int solidSelectColor = Color.TRANSPARENT;
    private int dividerColor = Color.BLACK;
    private int dividerHeight = 1;
    private boolean cycleEnable;
    private int wheelSize = 5;
    private int itemHeight;
    private int selection = -1;
    private WheelItemSelectedListener listener;

    public CycleWheelView(Context context) {
        this(context, null);
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(adapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
                    // Settles on the nearer row; once settled the middle row is the selection.
                    int top = getChildAt(0).getTop();
                    if (top != 0) {
                        smoothScrollBy(-top > itemHeight / 2 ? itemHeight + top : top, 100);
                    } else {
                        select(getFirstVisiblePosition());
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                refreshLabelColors();
            }
        });
    }

    public void setLabels(List<String> labels) {
        this.labels = new ArrayList<>(labels);
        adapter.notifyDataSetChanged();
    }

    public void setWheelItemLayout(int itemLayoutId, int itemLabelId) {
        this.itemLayoutId = itemLayoutId;
        this.itemLabelId = itemLabelId;
        itemHeight = 0;
        adapter.notifyDataSetChanged();
        requestLayout();
    }

    public void setCycleEnable(boolean cycleEnable) {
        this.cycleEnable = cycleEnable;
        adapter.notifyDataSetChanged();
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        refreshLabelColors();
    }

    public void setLabelSelectColor(int labelSelectColor) {
        this.labelSelectColor = labelSelectColor;
        refreshLabelColors();
    }

    /** Colours of the wheel and of its selected band. */
    public void setSolid(int unselectedSolidColor, int selectedSolidColor) {
        solidColor = unselectedSolidColor;
        solidSelectColor = selectedSolidColor;
        invalidate();
    }

    /** Colour and height (px) of the lines around the selected band. */
    public void setDivider(int dividerColor, int dividerHeight) {
        this.dividerColor = dividerColor;
        this.dividerHeight = dividerHeight;
        invalidate();
    }

    public void setWheelSize(int wheelSize) throws CycleWheelViewException {
        if (wheelSize < 3 || wheelSize % 2 == 0) {
            throw new CycleWheelViewException("Wheel size must be an odd number not less than 3");
        }
        this.wheelSize = wheelSize;
        adapter.notifyDataSetChanged();
        requestLayout();
    }

    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the label with this index (indexes outside the labels are ignored). */
    @Override
    public void setSelection(int position) {
        if (position < 0 || position >= labels.size()) {
            return;
        }
        int row = (cycleEnable ? CYCLE_COPIES / 2 * labels.size() : 0) + position;
        super.setSelection(row);
        select(row);
    }

    /** Row r of the list (its first visible row) puts row r + wheelSize / 2 in the band. */
    private void select(int firstRow) {
        int index = labelIndex(firstRow + wheelSize / 2);
        refreshLabelColors();
        if (index >= 0 && index != selection) {
            selection = index;
            if (listener != null) {
                listener.onItemSelected(index, labels.get(index));
            }
        }
    }

    /** The label index shown in this row; -1 for the blank rows at the ends. */
    private int labelIndex(int row) {
        int index = row - wheelSize / 2;
        if (labels.isEmpty() || index < 0 || index >= adapter.getCount() - wheelSize / 2 * 2) {
            return -1;
        }
        return index % labels.size();
    }

    private void refreshLabelColors() {
        int middle = getHeight() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            TextView label = labelView(child);
            if (label != null) {
                boolean selected = child.getTop() <= middle && child.getBottom() > middle;
                label.setTextColor(selected ? labelSelectColor : labelColor);
            }
        }
    }

    private TextView labelView(View item) {
        return itemLabelId != 0 ? (TextView) item.findViewById(itemLabelId) : (TextView) item;
    }

    private View createItem(ViewGroup parent) {
        if (itemLayoutId != 0) {
            return LayoutInflater.from(getContext()).inflate(itemLayoutId, parent, false);
        }
        TextView text = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(android.view.Gravity.CENTER);
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight == 0) {
            View item = createItem(this);
            item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = Math.max(item.getMeasuredHeight(), 1);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bandTop = itemHeight * (wheelSize / 2);
        int bandBottom = bandTop + itemHeight;
        paint.setColor(solidColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(solidSelectColor);
        canvas.drawRect(0, bandTop, getWidth(), bandBottom, paint);
        paint.setColor(dividerColor);
        canvas.drawRect(0, bandTop, getWidth(), bandTop + dividerHeight, paint);
        canvas.drawRect(0, bandBottom - dividerHeight, getWidth(), bandBottom, paint);
        super.onDraw(canvas);
    }

    /** Blank rows at both ends, and the labels (many times over when cycling). */
    private class WheelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return labels.size() * (cycleEnable ? CYCLE_COPIES : 1) + wheelSize / 2 * 2;
        }

        @Override
        public String getItem(int position) {
            int index = labelIndex(position);
            return index < 0 ? "" : labels.get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View item = convertView != null ? convertView : createItem(parent);
            TextView label = labelView(item);
            label.setText(getItem(position));
            return item;
        }
    }
}
