/*
 * Radio screen contract: the presenter loads countries, tags, states, languages, filtered station
 * lists, top stations and a playable station, and the view receives each result through its own
 * callback.
 */
package com.obmetra.radio1.di.ui

import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.data.entities.Languages
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.data.entities.States
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.data.entities.Tags
import com.obmetra.radio1.enums.StationsFilters
import com.obmetra.radio1.enums.StationsTopEnum

class RadioContract {
    /**
     * Every callback has an empty default body, so a view overrides only the results it uses.
     */
    interface View : BaseContract.View {
        fun onLoadCountriesOk(countriesList: MutableList<Countries>) {}
        fun onLoadTagsOk(tagsList: MutableList<Tags>) {}
        fun onLoadLanguagesOk(languagesList: MutableList<Languages>) {}
        fun onLoadStatesOk(statesList: MutableList<States>) {}
        fun onLoadStationsListOk(stationsList: MutableList<Stations>) {}

        fun onLoadTopStationsOk(stationsList: MutableList<Stations>) {}
        fun onLoadStationsUrOk(playableStation: PlayableStation) {}
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun loadCountries(query: String)
        fun loadTags(query: String)
        fun loadStates(query: String)
        fun loadLanguages(query: String)
        /**
         * topCount stays a string here and reaches the API layer unchanged.
         */
        fun loadTopStations(topEnum: StationsTopEnum, topCount: String)

        fun loadStationsList(stationsFilters: StationsFilters, query: String)
        /**
         * The result arrives through onLoadStationsUrOk as a single PlayableStation.
         */
        fun loadStationsUrl(stationsId: String)
    }
}
