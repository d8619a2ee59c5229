/*
 * Declares the two POST calls to the residual-files service. Each takes its full endpoint through
 * @Url, sends the device id as the deviceId query parameter and the request object as the body;
 * telemetry expects no response body.
 */
package com.lanretro.cleansweep.residual;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Mobile Insight Query Web Api
 */
interface ResidualFilesApi {

    @POST
    Call<ResidualResponse> queryResidualFiles(@Url String url,
                                              @Query("deviceId") String deviceId,
                                              @Body ApkRequest request);

    @POST
    Call<Void> sendTelemetry(@Url String url,
                             @Query("deviceId") String deviceId,
                             @Body ResidualRequest request);

}
