/*
 * Serializable set of text-editing attributes: id, text, size, color, opacity, shadow and strong.
 * Each is kept as a string behind a plain getter and setter, with no parsing or checks. No
 * serialVersionUID is declared, so changing the fields breaks older serialized copies. toString
 * prints the attributes in a different order from the declarations, starting with the id.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;

/**
 * ************************************
 * 功能描述： js 文本编辑数据
 */

public class JsTextModel implements Serializable {
    /**
     * All styling values, including size and opacity, stay strings, so any numeric conversion
     * falls to whoever reads the model.
     */
    private String ed_color;
    private String ed_id;
    private String ed_opacity;
    private String ed_shadow;
    private String ed_size;
    private String ed_strong;
    private String ed_text;

    public String getEd_color() {
        return ed_color;
    }

    public String getEd_id() {
        return ed_id;
    }

    public String getEd_opacity() {
        return ed_opacity;
    }

    public String getEd_shadow() {
        return ed_shadow;
    }

    public String getEd_size() {
        return ed_size;
    }

    public String getEd_strong() {
        return ed_strong;
    }

    public String getEd_text() {
        return ed_text;
    }

    /**
     * Each setter stores exactly what it is given, null included; there is no trimming or
     * validation anywhere.
     */
    public void setEd_color(String ed_color) {
        this.ed_color = ed_color;
    }

    public void setEd_id(String ed_id) {
        this.ed_id = ed_id;
    }

    public void setEd_opacity(String ed_opacity) {
        this.ed_opacity = ed_opacity;
    }

    public void setEd_shadow(String ed_shadow) {
        this.ed_shadow = ed_shadow;
    }

    public void setEd_size(String ed_size) {
        this.ed_size = ed_size;
    }

    public void setEd_strong(String ed_strong) {
        this.ed_strong = ed_strong;
    }

    public void setEd_text(String ed_text) {
        this.ed_text = ed_text;
    }

    @Override
    public String toString() {
        return "JsTextModel{" +
                "ed_id='" + ed_id + '\'' +
                ", ed_size='" + ed_size + '\'' +
                ", ed_color='" + ed_color + '\'' +
                ", ed_text='" + ed_text + '\'' +
                ", ed_opacity='" + ed_opacity + '\'' +
                ", ed_strong='" + ed_strong + '\'' +
                ", ed_shadow='" + ed_shadow + '\'' +
                '}';
    }
}
