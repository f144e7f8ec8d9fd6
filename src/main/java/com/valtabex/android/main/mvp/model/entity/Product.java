/*
 * Read-only store entry with getters only; usd_price is a double while original_price is text, so
 * this class never compares or converts the two prices.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * One product of the store: product_id is its store SKU, coin the coins it gives; usd_price is its
 * price in US dollars, original_price the price text to show instead when not empty, discount the
 * percentage off (0 for none); title_ar and title_en its subtitle in Arabic and English.
 */
public class Product {

    private String product_id;
    private int coin;
    /**
     * As a double, a price such as 0.99 may not be stored exactly, so formatting it for display is
     * left to the reader.
     */
    private double usd_price;
    private String original_price;
    private int discount;
    private String title_ar;
    private String title_en;

    public String getProduct_id() {
        return product_id;
    }

    public int getCoin() {
        return coin;
    }

    public double getUsd_price() {
        return usd_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public int getDiscount() {
        return discount;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public String getTitle_en() {
        return title_en;
    }
}
