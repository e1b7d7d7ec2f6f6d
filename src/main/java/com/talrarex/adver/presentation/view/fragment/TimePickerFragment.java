/*
 * Fragment that shows two cyclic wheels, hours 00 to 23 and minutes 00 to 59, for picking either a
 * begin time or an end time. newInstance packs the slot being edited and both time strings into
 * the arguments. onCreate parses the matching string into selectedTimes, and onCreateView builds
 * the wheels and preselects that time. Wheel selections write back into the same selectedTimes
 * row, which the getters read.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrarex.adver.presentation.view.widget.CycleWheelView;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.List;

public class TimePickerFragment extends Fragment {
    private CycleWheelView hourWheel;
    private CycleWheelView minuteWheel;
    private List<String> hourList;
    private List<String> minuteList;
    /**
     * 0 selects the begin row of selectedTimes; any other value selects the end row.
     */
    int position;

    /**
     * Row 0 holds the begin {hour, minute} and row 1 the end {hour, minute}. Only the row for
     * position is filled from the arguments; the other stays {null, null}, so its getters return
     * null.
     */
    String selectedTimes[][] = null;

    public static TimePickerFragment newInstance(int position, String beginTime, String endTime) {
        TimePickerFragment fragment = new TimePickerFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putString("beginTime", beginTime);
        b.putString("endTime", endTime);
        fragment.setArguments(b);
        return fragment;
    }

    private void initWheels() {
        hourList = new ArrayList<>();
        minuteList = new ArrayList<>();
        for (int i = 0; i < 24; ++i) {
            // Labels are two-digit and zero-padded, e.g. 7 becomes "07" and 12 stays "12". Preset
            // times must use the same form for indexOf to find them.
            hourList.add((i < 10) ? ("0" + i) : ("" + i));
        }
        for (int i = 0; i < 60; ++i) {
            minuteList.add((i < 10) ? ("0" + i) : ("" + i));
        }

        hourWheel.setLabels(hourList);
        minuteWheel.setLabels(minuteList);

        hourWheel.setWheelItemLayout(R.layout.item_cyclewheel_hour, R.id.tv_label_item_wheel_hour);
        minuteWheel.setWheelItemLayout(R.layout.item_cyclewheel_minute, R.id.tv_label_item_wheel_minute);

        hourWheel.setBackgroundColor(Color.TRANSPARENT);
        minuteWheel.setBackgroundColor(Color.TRANSPARENT);

        hourWheel.setCycleEnable(true);
        minuteWheel.setCycleEnable(true);


        hourWheel.setLabelColor(Color.BLACK);
        minuteWheel.setLabelColor(Color.BLACK);

        hourWheel.setLabelSelectColor(Color.BLACK);
        minuteWheel.setLabelSelectColor(Color.BLACK);

        hourWheel.setSolid(Color.WHITE, Color.WHITE);
        minuteWheel.setSolid(Color.WHITE, Color.WHITE);

        hourWheel.setDivider(Color.parseColor("#939393"), 1);
        minuteWheel.setDivider(Color.parseColor("#939393"), 1);

        // If the hour wheel throws, the minute wheel's size call is skipped and the error is only
        // printed.
        try {
            hourWheel.setWheelSize(7);
            minuteWheel.setWheelSize(7);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
    }

    private void initSelection() {
        if (position == 0) {
            // indexOf gives -1 for a label not in the list, such as "8" instead of "08". For
            // "08:30" it gives hour index 8 and minute index 30. The listeners are registered only
            // after these calls.
            hourWheel.setSelection(hourList.indexOf(selectedTimes[0][0]));
            minuteWheel.setSelection(minuteList.indexOf(selectedTimes[0][1]));
        } else {
            hourWheel.setSelection(hourList.indexOf(selectedTimes[1][0]));
            minuteWheel.setSelection(minuteList.indexOf(selectedTimes[1][1]));
        }

        hourWheel.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                // The callback parameter named position shadows the field, so the outer instance
                // is named to decide which row to update.
                if (TimePickerFragment.this.position == 0) {
                    selectedTimes[0][0] = label;
                } else {
                    selectedTimes[1][0] = label;
                }
            }
        });

        minuteWheel.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                if (TimePickerFragment.this.position == 0) {
                    selectedTimes[0][1] = label;
                } else {
                    selectedTimes[1][1] = label;
                }
            }
        });
    }

    /**
     * Getters return the row as last written: first the values parsed in onCreate, then whatever
     * the wheel listeners store.
     */
    public String getBeginHour() {
        return selectedTimes[0][0];
    }

    public String getBeginMinute() {
        return selectedTimes[0][1];
    }

    public String getEndHour() {
        return selectedTimes[1][0];
    }

    public String getEndMinute() {
        return selectedTimes[1][1];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance. The defaults apply only when a key is missing.
        Bundle b = getArguments();
        position = b.getInt("position", 0);
        String beginTime = b.getString("beginTime", "00:00");
        String endTime = b.getString("endTime", "23:59");

        if (selectedTimes == null) {
            selectedTimes = new String[2][];
        }
        if (position == 0) {
            // The time must contain a colon with both parts, e.g. "08:30" splits to {"08", "30"}.
            String[] times = beginTime.split(":");
            selectedTimes[0] = new String[]{times[0], times[1]};
            if (selectedTimes[1] == null)
                selectedTimes[1] = new String[2];
        } else {
            String[] times = endTime.split(":");
            selectedTimes[1] = new String[]{times[0], times[1]};
            if (selectedTimes[0] == null)
                selectedTimes[0] = new String[2];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_time_picker, container, false);

        hourWheel = (CycleWheelView) root.findViewById(R.id.layout_timing_pv_hour);
        minuteWheel = (CycleWheelView) root.findViewById(R.id.layout_timing_pv_minute);

        // The wheels must be found before initWheels configures them. initWheels builds the label
        // lists that initSelection searches, so this order matters.
        initWheels();
        initSelection();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
