/*
 * Retrofit endpoint that fetches theme categories with one GET to misc_api.php, sending the given
 * string as the app_id query parameter.
 */
package com.app.resource.fingerprint.themes.remote;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import unnamed.ThemeCategories;

public interface ApiThemeInterface {
    @GET("/misc_api.php?function_id=3")
    @Headers({"Content-Type:application/json"})
    Call<ThemeCategories> allThemes(@Query("app_id") String str);
}
