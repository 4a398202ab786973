/*
 * Declares the server endpoints as Retrofit GET methods relative to ServerInfo.baseUrl, each
 * returning an RxJava Observable of Gson-parsed entities. Each {name} placeholder is filled from
 * the parameter with the matching @Path annotation, and Retrofit URL-encodes the value by default.
 * As a result, a search term containing "/" stays in one segment instead of adding path levels.
 */
package com.obmetra.radio1.api

import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.data.entities.Languages
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.data.entities.States
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.data.entities.Tags

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface ApiServiceInterface {
    @GET("json/countries/{filter}")
    fun getCountryList(@Path("filter") filter: String): Observable<List<Countries>>

    @GET("json/languages/{filter}")
    fun getLanguageList(@Path("filter") filter: String): Observable<List<Languages>>

    @GET("json/states/{filter}")
    fun getStatesList(@Path("filter") filter: String): Observable<List<States>>

    /**
     * The country segment comes before the filter, e.g. json/states/Germany/ber.
     */
    @GET("json/states/{country}/{filter}")
    fun getStatesWithCountryList(@Path("country") country: String, @Path("filter") filter: String): Observable<List<States>>

    @GET("json/tags/{filter}")
    fun getTagList(@Path("filter") filter: String): Observable<List<Tags>>

    /**
     * rowcount is a string but should hold a number, since the server reads it as the number of
     * stations to return.
     */
    @GET("json/stations/topclick/{rowcount}")
    fun getTopClickStationsList(@Path("rowcount") rowcount: String): Observable<List<Stations>>

    @GET("json/stations/topvote/{rowcount}")
    fun getTopVoteStationsList(@Path("rowcount") rowcount: String): Observable<List<Stations>>

    @GET("json/stations/lastclick/{rowcount}")
    fun getLastClickStationsList(@Path("rowcount") rowcount: String): Observable<List<Stations>>

    @GET("json/stations/lastchange/{rowcount}")
    fun getLastChangeStationsList(@Path("rowcount") rowcount: String): Observable<List<Stations>>

    /**
     * Searches all stations, with no filter segment before the term.
     */
    @GET("json/stations/{searchterm}")
    fun getStationsList(@Path("searchterm") searchterm: String): Observable<List<Stations>>

    @GET("json/stations/{filterby}/{searchterm}")
    fun getFilterStationsList(@Path("filterby") filterby: String, @Path("searchterm") searchterm: String): Observable<List<Stations>>

    /**
     * Uses the v2 path prefix and returns a single object instead of a list.
     */
    @GET("v2/json/url/{stationid}")
    fun getCheckPlayableStationsList(@Path("stationid") stationid: String): Observable<PlayableStation>
}
