/*
 * Presents a two-choice dialog, horizontal or vertical, that marks the current choice and reports
 * taps to a listener. onCreate reads the current choice from the "CHECKID" argument. onCreateView
 * removes the title, inflates the layout, reveals the indicator for that choice and attaches one
 * click listener per option. Each listener passes the tapped view with position 0 for horizontal
 * or 1 for vertical to itemClickListener, which a caller in the same package assigns directly.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrarex.showmaker.R;

public class PercentageDialogFragment extends DialogFragment {

    /**
     * When null, taps are ignored; the fragment itself neither dismisses nor moves the indicator
     * on a tap.
     */
    OnItemClickListener itemClickListener;

    private View rootView;
    /**
     * 0 marks horizontal; any other value marks vertical.
     */
    private int checkedId;

    private RelativeLayout horizontalLayout, verticalLayout;

    /**
     * Must run after initViews has assigned both layouts, otherwise setOnClickListener is called
     * on null.
     */
    private void bindListeners() {
        horizontalLayout.setOnClickListener(new HorizontalClickListener(this));

        verticalLayout.setOnClickListener(new VerticalClickListener(this));
    }


    private void initViews() {
        horizontalLayout = (RelativeLayout) rootView.findViewById(R.id.horizontal);
        verticalLayout = (RelativeLayout) rootView.findViewById(R.id.vertical);

        ImageView horizontalImg = (ImageView) rootView.findViewById(R.id.horizontal_img);
        ImageView verticalImg = (ImageView) rootView.findViewById(R.id.vertical_img);

        // Only one indicator is made visible; e.g. CHECKID 1, or even 5, shows vertical_img. The
        // other image keeps its layout visibility.
        if (checkedId == 0) {
            horizontalImg.setVisibility(View.VISIBLE);
        } else {
            verticalImg.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments() must be non-null here; a bundle without "CHECKID" falls back to 0, which
        // selects horizontal.
        checkedId = bundle.getInt("CHECKID", 0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be removed before the dialog's content is set, which
        // DialogFragment does only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView = inflater.inflate(R.layout.layout_percentage_dialog, container, false);
        initViews();
        bindListeners();
        return rootView;
    }


    /**
     * Reads itemClickListener at click time, so a listener assigned after the view exists still
     * receives taps.
     */
    static class HorizontalClickListener implements View.OnClickListener {
        final PercentageDialogFragment fragment;

        HorizontalClickListener(PercentageDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            if (fragment.itemClickListener != null) {
                fragment.itemClickListener.onItemClick(v, 0);
            }
        }
    }

    static class VerticalClickListener implements View.OnClickListener {
        final PercentageDialogFragment fragment;

        VerticalClickListener(PercentageDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            if (fragment.itemClickListener != null) {
                fragment.itemClickListener.onItemClick(v, 1);
            }
        }
    }

    /**
     * position is 0 for horizontal and 1 for vertical, the same values checkedId uses.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
