package com.talrarex.adver.presentation.model.model;

/**
 * A news message of a screen: id, decoded text, scroll position, and whether it is checked in
 * select mode.
 */
public class NewsModel {
    public String mid;
    public String content;
    public int position;
    public boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
