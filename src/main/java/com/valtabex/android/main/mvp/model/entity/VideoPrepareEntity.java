/*
 * Holds the result of preparing a video call: two token strings and an order id, with plain
 * accessors. The tokens are null until set.
 */
package com.valtabex.android.main.mvp.model.entity;

public class VideoPrepareEntity {

    private String called_agora_token;
    private String caller_agora_token;
    /**
     * Defaults to 0 until set, so 0 cannot be told apart from a missing order id.
     */
    private int order_id;

    public String getCalled_agora_token() {
        return called_agora_token;
    }

    public String getCaller_agora_token() {
        return caller_agora_token;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setCalled_agora_token(String called_agora_token) {
        this.called_agora_token = called_agora_token;
    }

    public void setCaller_agora_token(String caller_agora_token) {
        this.caller_agora_token = caller_agora_token;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
