/*
 * Plain mutable holder with a getter and setter for each field, so entries can be built on the
 * device or have selected flipped when the choice changes.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * One language the app offers: its name as shown, and lang, the code saved on the server; selected
 * marks the current choice.
 */
public class LanguageEntity {

    private int id;
    private String name;
    private String lang;
    /**
     * Defaults to false; each entry keeps its own flag, and nothing in this class links the flags
     * of different entries.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLang() {
        return lang;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
