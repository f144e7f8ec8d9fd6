package com.valtabex.android.main.mvp.model.entity;

/**
 * Reply of user/firebase/token when FirebaseTokenUploader posts the token itself: the usual
 * envelope with a text payload, the same reply UserService.uploadFirebaseToken reads.
 */
public class FirebaseMessageTokenResponse extends BaseResponse<String> {
}
