/*
 * Builds its content from the two time strings in the arguments. On first creation it adds two
 * child TimePickerFragments, built with 0 and 1, each given both strings and tagged so they can be
 * found later. On confirm, the getters read the current values back out of those children and pass
 * them to the listener; cancel only forwards the click. The listener is a plain field that is not
 * saved, so after recreation the buttons do nothing until the caller sets it again.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talrarex.showmaker.R;

/**
 * Picks a screen's on and off times, "HH:mm" each, with two TimePickerFragments side by side:
 * the begin time on the left and the end time on the right. The buttons report to the
 * OnClickListener; the dialog does not close itself.
 */
public class TimePickerDialogFragment extends DialogFragment {

    public interface OnClickListener {
        void onCancelClick(View view);

        void onConfirmClick(View v, String startHour, String startMinute, String endHour, String endMinute);
    }

    /**
     * The child fragment manager restores children under these tags, so lookups work both on first
     * creation and after recreation.
     */
    private static final String TAG_BEGIN = "begin";
    private static final String TAG_END = "end";
    private OnClickListener listener;

    public static TimePickerDialogFragment newInstance(String beginTime, String endTime) {
        TimePickerDialogFragment fragment = new TimePickerDialogFragment();
        Bundle b = new Bundle();
        b.putString("beginTime", beginTime);
        b.putString("endTime", endTime);
        fragment.setArguments(b);
        return fragment;
    }

    public void setOnButtonClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null until the child transaction committed in onCreateView has executed, so the
     * getters should only be used after that, as the button handlers are.
     */
    private TimePickerFragment picker(String tag) {
        return (TimePickerFragment) getChildFragmentManager().findFragmentByTag(tag);
    }

    public String getStartHour() {
        return picker(TAG_BEGIN).getBeginHour();
    }

    public String getStartMinute() {
        return picker(TAG_BEGIN).getBeginMinute();
    }

    public String getEndHour() {
        return picker(TAG_END).getEndHour();
    }

    public String getEndMinute() {
        return picker(TAG_END).getEndMinute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown embedded rather than as a dialog; the title
        // feature must be requested before the content view is attached.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View root = inflater.inflate(R.layout.ui_dialog_time_picker, container, false);
        // Adding only on first creation avoids duplicating the pickers that the child manager
        // restores on recreation.
        if (savedInstanceState == null) {
            String begin = getArguments().getString("beginTime");
            String end = getArguments().getString("endTime");
            getChildFragmentManager().beginTransaction()
                    .add(R.id.ui_time_begin, TimePickerFragment.newInstance(0, begin, end), TAG_BEGIN)
                    .add(R.id.ui_time_end, TimePickerFragment.newInstance(1, begin, end), TAG_END)
                    .commit();
        }
        root.findViewById(R.id.ui_time_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are ignored.
                if (listener != null) {
                    listener.onCancelClick(v);
                }
            }
        });
        root.findViewById(R.id.ui_time_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick(v, getStartHour(), getStartMinute(), getEndHour(), getEndMinute());
                }
            }
        });
        return root;
    }
}
