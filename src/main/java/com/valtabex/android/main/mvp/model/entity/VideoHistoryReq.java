/*
 * Has no fields, so a field-based serializer writes it as an empty object.
 */
package com.valtabex.android.main.mvp.model.entity;

public class VideoHistoryReq {
}
