/*
 * Carries only the page number, set once in the constructor and not checked here.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of video/history: the page to load, counted from 1.
 */
public class PageReq {

    private int page;

    public PageReq(int page) {
        this.page = page;
    }
}
