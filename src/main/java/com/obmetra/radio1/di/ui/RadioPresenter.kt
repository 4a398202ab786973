/*
 * Fetches radio directory data for an attached RadioContract view. Each load method asks
 * ApiService for an Rx stream, runs it on the IO scheduler, and delivers the result or an error
 * state to the view on the main thread. Countries, tags, languages and states are first read from
 * DataStoreRepository and fetched only when that cache is null or empty; the fetched list is then
 * written back. Every subscription goes into one CompositeDisposable, so unSubscribe cancels all
 * in-flight loads at once. attachView must run before any load method because the view field is
 * lateinit.
 */
package com.obmetra.radio1.di.ui

import android.content.Context

import com.obmetra.radio1.api.ApiService
import com.obmetra.radio1.di.scope.PerActivity
import com.obmetra.radio1.enums.StationsFilters
import com.obmetra.radio1.enums.StationsTopEnum
import com.obmetra.radio1.repositories.DataStoreRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.adapter.rxjava2.HttpException

/**
 * A new ApiService and DataStoreRepository are built from context on each call rather than held as
 * fields.
 */
class RadioPresenter @Inject constructor(@PerActivity val context: Context) : RadioContract.Presenter {

    /**
     * Shows progress, then lists the top stations; topCount is handed to ApiService unchanged.
     */
    override fun loadTopStations(topEnum: StationsTopEnum, topCount: String) {
        view.showProgress(true)
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so they can touch views.
        disposables.add(ApiService(this.context).loadTopStations(topEnum, topCount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view.showProgress(false)
                    // An empty response shows the empty view instead of passing on an empty list;
                    // for example, size 0 goes to showEmptyView(true).
                    if (it.size > 0) {
                        // call the view method
                        view.onLoadTopStationsOk(it.toMutableList())

                    } else {
                        view.showEmptyView(true)

                    }
                },
                {
                    // HTTP 404 is treated as no data and shows the empty view. Any other status,
                    // such as 500, and non-HTTP failures, such as a dropped connection, show the
                    // load error message.
                    if (it is HttpException) {
                        if (it.code() != 404) {
                            view.showLoadErrorMessage(true)
                        } else {
                            view.showEmptyView(true)
                        }
                    } else {
                        view.showLoadErrorMessage(true)
                    }
                }
            ))
    }

    /**
     * Same flow as loadTopStations, with stations selected by stationsFilters and query.
     */
    override fun loadStationsList(stationsFilters: StationsFilters, query: String) {
        view.showProgress(true)
        disposables.add(ApiService(this.context).loadStationFilterBy(stationsFilters, query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view.showProgress(false)
                    if (it.size > 0) {
                        // call the view method
                        view.onLoadStationsListOk(it.toMutableList())

                    } else {
                        view.showEmptyView(true)

                    }
                },
                {
                    if (it is HttpException) {
                        if (it.code() != 404) {
                            view.showLoadErrorMessage(true)
                        } else {
                            view.showEmptyView(true)
                        }
                    } else {
                        view.showLoadErrorMessage(true)
                    }
                }
            ))
    }

    /**
     * Set by attachView; any load before that throws UninitializedPropertyAccessException.
     */
    private lateinit var view: RadioContract.View
    /**
     * Holds every in-flight load so that unSubscribe can cancel them together.
     */
    private val disposables = CompositeDisposable()

    override fun subscribe() {}
    override fun unSubscribe() {
        // clear disposes the current subscriptions but, unlike dispose, leaves the composite
        // usable, so new loads can still be added afterwards.
        disposables.clear()
    }

    override fun attachView(view: RadioContract.View) {
        this.view = view
    }

    /**
     * Serves countries from the local store when it has any, skipping both the network and the
     * progress indicator.
     */
    override fun loadCountries(query: String) {
        val countriesList = DataStoreRepository(this.context).getRadioCountryList()
        // Both a null and an empty stored list fall through to a network fetch.
        if (countriesList != null) {
            if (countriesList.isNotEmpty()) {
                view.onLoadCountriesOk(countriesList)
                return
            }
        }

        view.showProgress(true)
        disposables.add(ApiService(this.context).loadCountries(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {

                    view.showProgress(false)
                    // The view gets a mutable copy, while the original response list is what gets
                    // stored.
                    view.onLoadCountriesOk(it.toMutableList())
                    // here put data into store
                    DataStoreRepository(this.context).putRadioCountryList(it)
                },
                {
                    if (it is HttpException) {
                        if (it.code() != 404) {
                            view.showLoadErrorMessage(true)
                        } else {
                            view.showEmptyView(true)
                        }
                    } else {
                        view.showLoadErrorMessage(true)
                    }
                }
            ))
    }

    /**
     * Resolves one station id to a PlayableStation; there is no empty-result check, so the object
     * goes straight to the view.
     */
    override fun loadStationsUrl(stationsId: String) {

        view.showProgress(true)
        disposables.add(ApiService(this.context).loadCheckPlayableStationsList(stationsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view.showProgress(false)
                    view.onLoadStationsUrOk(it)

                },
                {
                    if (it is HttpException) {
                        if (it.code() != 404) {
                            view.showLoadErrorMessage(true)
                        } else {
                            view.showEmptyView(true)
                        }
                    } else {
                        view.showLoadErrorMessage(true)
                    }
                }
            ))
    }

    /**
     * Same cache-then-network flow as loadCountries, applied to tags.
     */
    override fun loadTags(query: String) {
        val tagList = DataStoreRepository(this.context).getRadioTagList()
        if (tagList != null) {
            if (tagList.isNotEmpty()) {
                // The cached path returns without having shown progress, so there is nothing to
                // hide.
                view.onLoadTagsOk(tagList)
                return
            }
        }

        view.showProgress(true)
        disposables.add(ApiService(this.context).loadTags(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view.showProgress(false)
                    view.onLoadTagsOk(it.toMutableList())
                    // here put data into store
                    DataStoreRepository(this.context).putRadioTagList(it)
                },
                {
                    if (it is HttpException) {
                        if (it.code() != 404) {
                            view.showLoadErrorMessage(true)
                        } else {
                            view.showEmptyView(true)
                        }
                    } else {
                        view.showLoadErrorMessage(true)
                    }
                }
            ))
    }

    /**
     * Cache-then-network flow for languages; putRadioLanguageList stores the list after a
     * successful fetch.
     */
    override fun loadLanguages(query: String) {

        val languageList = DataStoreRepository(this.context).getRadioLanguageList()
        if (languageList != null) {
            if (languageList.isNotEmpty()) {
                view.onLoadLanguagesOk(languageList)
                return
            }
        }

        view.showProgress(true)
        disposables.add(ApiService(this.context).loadLanguages(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view.showProgress(false)
                    view.onLoadLanguagesOk(it.toMutableList())
                    // here put data into store


                    DataStoreRepository(this.context).putRadioLanguageList(it)
                },
                {
                    if (it is HttpException) {
                        if (it.code() != 404) {
                            view.showLoadErrorMessage(true)
                        } else {
                            view.showEmptyView(true)
                        }
                    } else {
                        view.showLoadErrorMessage(true)
                    }
                }
            ))
    }


    /**
     * Cache-then-network flow for states, with errors mapped to the same 404 and non-404 cases as
     * the other loads.
     */
    override fun loadStates(query: String) {

        val stateList = DataStoreRepository(this.context).getRadioStateList()
        if (stateList != null) {
            if (stateList.isNotEmpty()) {
                view.onLoadStatesOk(stateList)
                return
            }
        }

        view.showProgress(true)
        disposables.add(ApiService(this.context).loadStates(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view.showProgress(false)
                    view.onLoadStatesOk(it.toMutableList())
                    // here put data into store
                    DataStoreRepository(this.context).putRadioStateList(it)
                },
                {
                    if (it is HttpException) {
                        if (it.code() != 404) {
                            view.showLoadErrorMessage(true)
                        } else {
                            view.showEmptyView(true)
                        }
                    } else {
                        view.showLoadErrorMessage(true)
                    }
                }
            ))
    }


}
