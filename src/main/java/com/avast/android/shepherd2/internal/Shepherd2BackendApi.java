package com.avast.android.shepherd2.internal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Declares the one backend call: a form-encoded POST to the server root carrying the encoded
 * parameters and an x-forwarded-for header.
 */
public interface Shepherd2BackendApi {

    @POST("/")
    @FormUrlEncoded
    Call<String> postConfig(@Header("x-forwarded-for") String forwardIp, @Field("data") String data);
}
