/*
 * A settings row that inflates a fixed layout into itself and fills in a title, description,
 * detail text, an arrow, an update marker and a switch from styled attributes read by index. The
 * setters later change text, colour and size and keep the m-fields in step for the getters. Clicks
 * are routed through the custom OnClilckListener, which setOnClickListener wraps in an ordinary
 * view click listener on the row.
 */
package com.talrarex.adver.presentation.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.talrarex.showmaker.R;

public class ComponentLayout extends RelativeLayout {

    private TextView title;
    private TextView description;
    private TextView detail;
    private TextView update;
    public ShSwitchView switchView;
    private View line_view;
    private ImageView arrows;
    private String mTitle;
    private String mDescription;
    private String mDetail;
    private int descriptionColor;
    private int descriptionSize;
    ComponentLayout.OnClilckListener mListener;

    public ComponentLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ComponentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ComponentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public String getDescription() {
        return mDescription;
    }

    public String getDetail() {
        return mDetail;
    }

    public void init(Context context, AttributeSet attrs) {
        // With a non-null root the layout is attached and the root is returned, so view is this
        // layout itself.
        View view = inflate(context, R.layout.layout_component_widget, this);

        // While a constructor is running, mListener has not been assigned yet, so this branch only
        // has an effect if init is called again later.
        if (mListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(v);
                }
            });
        }

        title = (TextView) view.findViewById(R.id.title);
        description = (TextView) view.findViewById(R.id.description);
        detail = (TextView) view.findViewById(R.id.detail);
        arrows = (ImageView) view.findViewById(R.id.enter_arrows);
        update = (TextView) view.findViewById(R.id.update);
        line_view = view.findViewById(R.id.line_view);
        switchView = (ShSwitchView) view.findViewById(R.id.screen_setting_switch);

        // attribute indices: 0 title, 1 detail, 2 description, 3 arrows, 4 update, 5 switch
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.talrarex.adver.presentation.R.styleable.ComponentLayout);
        mTitle = typedArray.getString(0);
        mDescription = typedArray.getString(2);
        mDetail = typedArray.getString(1);
        boolean isShowArrows = typedArray.getBoolean(3, false);
        boolean isShowUpdate = typedArray.getBoolean(4, false);
        boolean isShowSwitch = typedArray.getBoolean(5, false);

        // The attribute values must be read before recycle(), because the TypedArray cannot be
        // used afterwards.
        typedArray.recycle();


        if (mTitle != null) {
            title.setText(mTitle);
        }
        if (mDescription != null) {
            description.setText(mDescription);
        }
        // Both fields are still 0 during construction, so these branches only apply on a later
        // init call, after the setters have stored values.
        if (descriptionColor != 0) {
            description.setTextColor(descriptionColor);
        }
        if (descriptionSize != 0) {
            description.setTextSize(descriptionSize);
        }
        // The detail is made visible only when the attribute is present; otherwise its visibility
        // from the layout stays, and setText(null) leaves it empty.
        if (mDetail != null) {
            detail.setVisibility(View.VISIBLE);
        }
        detail.setText(mDetail);

        isShowArrows(isShowArrows);
        isShowUpdate(isShowUpdate);
        isShowSwitch(isShowSwitch);
    }

    /**
     * Only turns the arrow on; false leaves the layout's visibility unchanged. The parameter is a
     * boxed Boolean, so passing null throws when it is unboxed.
     */
    public void isShowArrows(Boolean param) {
        if (param) {
            arrows.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the other two toggles, false sets INVISIBLE, so the marker still takes up its space.
     */
    public void isShowUpdate(Boolean param) {
        if (param) {
            update.setVisibility(View.VISIBLE);
        } else {
            update.setVisibility(View.INVISIBLE);
        }
    }

    public void isShowSwitch(Boolean param) {
        if (param) {
            switchView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the title, detail and arrow between their bright and dimmed looks; the description
     * is left unchanged.
     */
    public void setChildEnable(boolean enable) {
        if (enable) {
            title.setTextColor(getResources().getColor(R.color.text_bright));
            detail.setTextColor(getResources().getColor(R.color.text_bright_light_2));
            arrows.setImageResource(R.drawable.enter_arrows_true);
        } else {
            title.setTextColor(getResources().getColor(R.color.text_bright_light));
            detail.setTextColor(getResources().getColor(R.color.text_bright_light));
            arrows.setImageResource(R.drawable.enter_arrows_false);
        }
    }

    private void settingEnable() {
        if (isEnabled()) {
            title.setTextColor(getResources().getColor(R.color.text_bright));
            arrows.setImageResource(R.drawable.enter_arrows_true);
        } else {
            title.setTextColor(getResources().getColor(R.color.text_bright_light));
            arrows.setImageResource(R.drawable.enter_arrows_false);
        }
    }


    public interface OnClilckListener {
        void onClick(View v);
    }

    public void setOnClickListener(OnClilckListener listener) {
        mListener = listener;
        // Registering a click listener makes the row clickable, even with a null listener; the
        // wrapper reads mListener only at click time.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v);
                }
            }
        });
    }

    public void setTitle(String title) {
        this.mTitle = title;
        this.title.setText(title);
    }

    public void setTitleColor(int color) {
        this.title.setTextColor(color);
    }

    public void setDescription(String description) {
        this.mDescription = description;
        this.description.setText(description);
    }

    public void setDescriptionColor(int color) {
        this.descriptionColor = color;
        this.description.setTextColor(color);
    }

    public void setDescriptionSize(int size) {
        this.descriptionSize = size;
        this.description.setTextSize(size);
    }

    public void setDetail(String detail) {
        this.mDetail = detail;
        // Null or empty text hides the detail with GONE, so it takes no space.
        if (TextUtils.isEmpty(detail)) {
            this.detail.setVisibility(View.GONE);
        } else {
            this.detail.setVisibility(View.VISIBLE);
        }
        this.detail.setText(detail);
    }

    public void setLineViewHide(boolean hide) {
        if (!hide) {
            line_view.setVisibility(VISIBLE);
        } else {
            line_view.setVisibility(GONE);
        }
    }
}
