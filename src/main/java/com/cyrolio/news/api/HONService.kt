/*
 * Declares the Retrofit API that posts a HONResponse vote and parses the reply as a HONResponse.
 * create() builds a new client with Gson and RxJava2 adapters. Its base URL comes from the
 * "hon.url" system property.
 */
package com.cyrolio.news.api

import com.cyrolio.news.models.HONResponse
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface HONService {

    @POST
    fun postVote(
        @Url url: String,
        @Body honVote: HONResponse
    ): Single<HONResponse>


    companion object {

        fun create(): HONService {
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("hon.url", "https://votes-api.example/v1/"))
                .build()
                .create(HONService::class.java)
        }
    }
}
