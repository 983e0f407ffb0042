/*
 * Declares the Retrofit API for the content service, which returns article teasers and pages as
 * RxJava Singles. create() builds the client and stores brand and key in shared companion fields.
 * Omitted request arguments then read those fields. Call create() before relying on those
 * defaults; a later call changes them for every request.
 */
package com.cyrolio.news.api

import com.cyrolio.news.models.Response
import com.cyrolio.news.models.TeasersResponse
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface ComposerService {

    /**
     * Retrofit leaves out null query values, so by default only brand, offset=0 and limit=0 are
     * sent.
     */
    @GET(ENDPOINT_SEARCH)
    fun getTeasers(
            @Query("mainStructureName") category: String? = null,
            @Query("search") search: String? = null,
            @Query("exclude") exclude: String? = null,
            @Query("brand") brand: String = BRAND,
            @Query("offset") offset: Int = 0,
            @Query("limit") limit: Int = 0,
            @Header("x-api-key") key: String = API_KEY
    ): Single<TeasersResponse>

    @GET
    fun getPageByUrl(
            @Url endpoint: String = ENDPOINT_CONTENT + BRAND,
            @Query("url") url: String,
            @Header("x-api-key") key: String = API_KEY
    ): Single<Response>

    companion object {

        // Mutable, so each create() call overwrites them for all instances.
        private var BRAND = "intouch"
        private var API_KEY = ""
        private const val ENDPOINT_CONTENT = "page/"
        private const val ENDPOINT_SEARCH = "articleTeasers"

        val brand get() = BRAND

        // Brand and key are kept as defaults for later requests.
        fun create(brand: String = "intouch", key: String = ""): ComposerService {
            BRAND = brand
            API_KEY = key
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("composer.url", "https://content-api.example/v2/"))
                .build()
                .create(ComposerService::class.java)
        }
    }
}
