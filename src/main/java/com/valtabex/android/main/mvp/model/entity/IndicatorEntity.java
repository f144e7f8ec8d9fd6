/*
 * Mutable dot state: id and selected are set after construction, and only selected can be read
 * back, since id has no getter.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * One dot of the VIP banner's page indicator; selected marks the page on screen.
 */
public class IndicatorEntity {

    private int id;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
