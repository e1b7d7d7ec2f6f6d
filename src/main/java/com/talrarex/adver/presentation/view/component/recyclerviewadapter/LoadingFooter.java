package com.talrarex.adver.presentation.view.component.recyclerviewadapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarex.showmaker.R;

/**
 * The footer row of a paged list: blank (Normal), a spinner while the next page loads (Loading),
 * or a "no more" line once the last page is shown (TheEnd).
 */
public class LoadingFooter extends LinearLayout {

    public enum State { Normal, TheEnd, Loading }

    private State state = State.Normal;
    private final View loadingView;
    private final TextView endView;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ui_loading_footer, this);
        loadingView = findViewById(R.id.ui_footer_loading);
        endView = (TextView) findViewById(R.id.ui_footer_end);
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        // Normal keeps the row's height, so the list's scroll listener still sees it as the last row.
        loadingView.setVisibility(state == State.Loading ? VISIBLE : state == State.Normal ? INVISIBLE : GONE);
        endView.setVisibility(state == State.TheEnd ? VISIBLE : GONE);
    }
}
