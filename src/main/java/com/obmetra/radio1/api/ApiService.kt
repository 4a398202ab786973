/*
 * Builds one Retrofit client for ApiServiceInterface when the object is created, then exposes load
 * methods that pass their arguments to it unchanged as URL path segments. Every method returns the
 * cold RxJava Observable from Retrofit without subscribing, so callers pick the threads and start
 * the request. The base URL is read from ServerInfo.baseUrl only once, during construction, so
 * changing it later affects only instances created afterwards.
 */
package com.obmetra.radio1.api

import android.content.Context

import com.google.gson.GsonBuilder
import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.data.entities.Languages
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.data.entities.States
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.data.entities.Tags
import com.obmetra.radio1.enums.StationsFilters
import com.obmetra.radio1.enums.StationsTopEnum

import io.reactivex.Observable

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiService(private val context: Context) {

    /**
     * Built once per ApiService instance. Lenient Gson accepts slightly malformed JSON from the
     * server instead of failing the Observable with a parse error.
     */
    private val service =
        Retrofit.Builder()
            .baseUrl(ServerInfo.baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().setLenient().create()
                )
            )
            .client(
                OkHttpClient.Builder().addInterceptor(
                    HttpLoggingInterceptor().apply {
                        // BODY level logs the headers and full bodies of every request and
                        // response.
                        level =
                            HttpLoggingInterceptor.Level.BODY
                    }
                ).build()
            ).build().create(ApiServiceInterface::class.java)

    fun loadCountries(query: String): Observable<List<Countries>> {
        return service.getCountryList(
            query
        )
    }

    fun loadLanguages(query: String): Observable<List<Languages>> {
        return service.getLanguageList(
            query
        )
    }

    fun loadStates(query: String): Observable<List<States>> {
        return service.getStatesList(
            query
        )
    }

    fun loadTags(query: String): Observable<List<Tags>> {
        return service.getTagList(
            query
        )
    }

    fun loadTopStations(
        topEnum: StationsTopEnum,
        topCount: String,
    ): Observable<List<Stations>> {
        // An exhaustive when over the enum, so a new StationsTopEnum constant will not compile
        // until it gets a branch here. topCount becomes the {rowcount} segment, e.g. TopVote with
        // "10" requests json/stations/topvote/10.
        return when (topEnum) {
            StationsTopEnum.TopClick -> {
                service.getTopClickStationsList(
                    topCount
                )
            }
            StationsTopEnum.TopVote -> {
                service.getTopVoteStationsList(
                    topCount
                )
            }
            StationsTopEnum.LastVisited -> {
                service.getLastClickStationsList(
                    topCount
                )
            }
            StationsTopEnum.LastChange -> {
                service.getLastChangeStationsList(
                    topCount
                )
            }
        }
    }

    fun loadStationFilterBy(
        stationsFilters: StationsFilters,
        query: String,
    ): Observable<List<Stations>> {
        // "byall" searches every station, so no filter segment goes into the path
        return if (stationsFilters.name == StationsFilters.byall.name) {
            service.getStationsList(
                query
            )
        } else {
            // The enum constant's name is placed verbatim as the {filterby} segment, so constant
            // names must match the server's path words exactly.
            service.getFilterStationsList(
                stationsFilters.name,
                query
            )
        }
    }

    /**
     * Unlike the other calls, this one yields a single PlayableStation object rather than a list.
     */
    fun loadCheckPlayableStationsList(stationsId: String): Observable<PlayableStation> {
        return service.getCheckPlayableStationsList(
            stationsId
        )
    }

}
