/*
 * A splash step that lets the user pick a country from a list fetched by an injected presenter.
 * onViewCreated builds the Dagger component, attaches this fragment to the presenter, subscribes
 * it and sets a linear layout manager. Loading starts only when onSelected calls loadCountries.
 * The presenter reports back through the show callbacks, which flip stateLayout between the
 * waiting, no-connection, no-data and success screens, and through onLoadCountriesOk, which
 * installs the adapter. isNextValid stays false until that adapter exists and reports a checked
 * country.
 */
package com.obmetra.radio1.fragments.splashFragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.SplashCountryRecyclerViewAdapter
import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.di.component.DaggerSplashCountryComponent
import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.ui.RadioContract
import com.obmetra.radio1.di.ui.RadioPresenter
import com.obmetra.radio1.mainlibrary.enums.LayoutStatesEnum
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview

import javax.inject.Inject

class SplashCountryFragment : SplashBaseFragment(), RadioContract.View {


    @Inject
    lateinit var presenter: RadioPresenter;


    @BindView(R.id.stateLayout)
    lateinit var stateLayout: Stateslayoutview


    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView



    /**
     * Injection has to come first, because presenter is lateinit and reading it earlier would
     * throw.
     */
    fun initDI() {
        DaggerSplashCountryComponent.builder().radioFragmentModule(RadioFragmentModule(this)).build().inject(this);
        presenter.attachView(this);
        presenter.subscribe()
    }

    fun initRecyclerView(){
        recyclerView.layoutManager=LinearLayoutManager(context)
    }

    /**
     * Returns false while no adapter has been installed, which means before the first successful
     * load, so the step cannot be left on an empty list.
     */
    private fun isCheckedSelectedRecyclerView() :Boolean {
        if (recyclerView.adapter != null) {
            return (recyclerView.adapter as SplashCountryRecyclerViewAdapter).getCheckedCountry()
        } else {
            return  false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.splash_country_layout, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDI()
        initRecyclerView()
        Log.v("","")

    }

    override fun isNextValid(): Boolean {
        return isCheckedSelectedRecyclerView ()
    }

    /**
     * Loading runs on every call here, not at view creation, so each selection of this step
     * fetches the list again.
     */
    override fun onSelected(fragmentActivity: FragmentActivity) {
        presenter.loadCountries("")

    }


    /**
     * The hide case of each of the three show methods returns to SuccessLayout, so clearing any of
     * these states reveals the list.
     */
    override fun showProgress(show: Boolean) {
        if (show){
            stateLayout!!.FlipLayout(LayoutStatesEnum.Waitinglayout)
        }else{
            stateLayout!!.FlipLayout(LayoutStatesEnum.SuccessLayout)
        }
    }

    override fun showLoadErrorMessage(show: Boolean) {
        if (show){
            stateLayout!!.FlipLayout(LayoutStatesEnum.Noconnectionlayout)
        }else{
            stateLayout!!.FlipLayout(LayoutStatesEnum.SuccessLayout)
        }
    }

    override fun showEmptyView(show: Boolean) {
        if (show){
            stateLayout!!.FlipLayout(LayoutStatesEnum.Nodatalayout)
        }else{
            stateLayout!!.FlipLayout(LayoutStatesEnum.SuccessLayout)
        }
    }

    override fun onLoadCountriesOk(countriesList: MutableList<Countries>) {

        // Each successful load puts in a new adapter, so a country checked in an earlier list is
        // dropped.
        recyclerView.adapter=SplashCountryRecyclerViewAdapter(context!!,countriesList)
    }


    companion object {
        fun newInstance(): SplashCountryFragment {
            return SplashCountryFragment()
        }
    }
}
