// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// the content server's calls. Paths are relative to the base URL set with RestClient.init; the list
// calls take the path the app names and the device language.
package com.privoza.networklibs.core;

import com.privoza.networklibs.core.model.Data;
import com.privoza.networklibs.core.model.ListPhotoBackground;
import com.privoza.networklibs.core.network.NetResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /** A plain-text answer from any address, e.g. the country code. */
    @GET
    Call<String> getLocalISO(@Url String url);

    @GET
    Call<NetResponse<Data>> getListPhotoFrames(@Url String path, @Query("lang") String lang);

    @GET
    Call<NetResponse<Data>> getListSticker(@Url String path, @Query("lang") String lang);

    @GET
    Call<NetResponse<ListPhotoBackground>> getListBackground(@Url String path, @Query("lang") String lang);

    @GET("App/PhotoEditor/Fonts/ListFontPacks.php")
    Call<NetResponse<Data>> getListFontPacks(@Query("app_id") String appId, @Query("lang") String lang);
}
