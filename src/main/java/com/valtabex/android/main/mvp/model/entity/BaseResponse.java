/*
 * Generic envelope whose payload type is chosen per call, for example BaseResponse<String> for a
 * text payload; code is a String, so success means the text "0", and a reply with no code leaves
 * it null.
 */
package com.valtabex.android.main.mvp.model.entity;

import android.content.Context;

/**
 * The envelope of every API reply: code "0" means success, any other code is an error whose text
 * is in msg; data holds the payload and may be null on errors.
 */
public class BaseResponse<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Returns the message to show for an error code. The codes have no local table (the app's
     * resources hold no text per code), so this is the server's msg for the reply; the context and
     * code are not needed to find it.
     */
    public String getMsgByCode(Context context, String code) {
        return msg;
    }

    @Override
    public String toString() {
        // data is printed through its own toString, and a null field prints as the word null.
        return "BaseResponse{code='" + code + "', msg='" + msg + "', data=" + data + "}";
    }
}
