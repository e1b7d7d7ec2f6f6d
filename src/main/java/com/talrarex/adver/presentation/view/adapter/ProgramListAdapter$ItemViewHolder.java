package com.talrarex.adver.presentation.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrarex.showmaker.R;

/**
 * Views of one list row. The fields are package-private because the binder in this package assigns
 * them directly.
 */
class ProgramListAdapter$ItemViewHolder {
        @Bind(R.id.activity_screen_list_item_root)
        RelativeLayout root;
        @Bind(R.id.activity_screen_list_item_img)
        ImageView img;
        @Bind(R.id.activity_screen_list_item_title)
        TextView title;
        @Bind(R.id.activity_screen_list_item_percentage)
        TextView percentage;
        @Bind(R.id.activity_screen_list_item_duration)
        TextView duration;
        @Bind(R.id.activity_screen_list_item_check)
        CheckBox checkBox;
        @Bind(R.id.screen_linearlayout)
        LinearLayout screenLayout;
        @Bind(R.id.activity_screen_list_item_img_playing)
        ImageView playingImg;

        public ProgramListAdapter$ItemViewHolder(View itemView) {
            // Every id bound here must exist in activity_program_list_item, or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }
