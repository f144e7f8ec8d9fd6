/*
 * Immutable label-and-icon pair: both values are set once in the constructor, have no setters, and
 * are read back only through the two getters.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * One row of a permission or choice list: its label and its icon's drawable resource (0 for the
 * default tick).
 */
public class PermissionEntity {

    private String name;
    private int resourceID;

    public PermissionEntity(String name, int resourceID) {
        this.name = name;
        this.resourceID = resourceID;
    }

    public String getName() {
        return name;
    }

    public int getResourceID() {
        return resourceID;
    }
}
