/*
 * Retrofit declaration of the one GET request for grouped templates, sending the statue value as a
 * query parameter plus a request Cache-Control header with a max-age of 86400 seconds, one day.
 */
package com.tormerix.app.photo.piceditor.effect.c;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface TempletApi {

    @Headers("Cache-Control: public, max-age=86400")
    @GET("Material_library/public/V1/PhotoPlus/getGroupTemplate")
    Call<TempletResponse> fetchGroupTemplates(@Query("statue") int statue);

}
