/*
 * Retrofit interface declaring one JSON GET to misc_api.php with function_id=1, sending app name,
 * reset mail and reset code as query parameters.
 */
package com.app.resource.fingerprint.data.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import unnamed.ApiResponse;

public interface ApiInterface {
    @Headers("Content-Type:application/json")
    @GET("/misc_api.php?function_id=1")
    Call<ApiResponse> forgotPassword(@Query("app_name") String name,
                                     @Query("reset_mail") String email,
                                     @Query("reset_code") String code);
}
