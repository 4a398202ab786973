/*
 * Shows a waiting dialog that fetches the playable stream URL for one station and then either sets
 * an alarm for it or reports the station as broken. The station travels as Gson JSON in the
 * fragment arguments and is read back in onViewCreated. initDI then injects the presenter,
 * attaches this dialog as its view, subscribes and starts the load. The presenter answers through
 * onLoadStationsUrOk, showLoadErrorMessage or showEmptyView. An error shows a retry button that
 * reloads with the same station id, and onDestroyView unsubscribes the presenter.
 */
package com.obmetra.radio1.dialogs

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.gson.Gson
import com.obmetra.radio1.R
import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.data.entities.Languages
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.data.entities.States
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.data.entities.Tags
import com.obmetra.radio1.di.component.DaggerAlarmFetchStationsUrlComponent
import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.ui.RadioContract
import com.obmetra.radio1.di.ui.RadioPresenter
import com.obmetra.radio1.mainlibrary.views.ProgressWheel

import javax.inject.Inject

class AlarmFetchUrlDialog : DialogFragment(), RadioContract.View {

    companion object {
        const val alarmFetchUrlDialog_Tag = "AlarmFetchUrlDialog"
        const val AlarmFetchUrlDialog_Station_Tag = "AlarmFetchUrlDialog_Station_Tag"
        /**
         * The station is stored as a JSON string under AlarmFetchUrlDialog_Station_Tag, the same
         * key onViewCreated reads it back from.
         */
        fun newInstance(stations: Stations): AlarmFetchUrlDialog {
            val fragment = AlarmFetchUrlDialog()
            val bundle = Bundle()
            bundle.putString(AlarmFetchUrlDialog_Station_Tag, Gson().toJson(stations))
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var presenter: RadioPresenter
    lateinit var stations: Stations


    @BindView(R.id.retryBtn)
    lateinit var retryBtn: Button

    @BindView(R.id.stateMessage)
    lateinit var stateMessage: TextView

    @BindView(R.id.progressWheel)
    lateinit var progressWheel: ProgressWheel

    /**
     * These list callbacks of RadioContract.View only defer to the interface defaults; this dialog
     * acts only on the URL result and the error or empty states.
     */
    override fun onLoadCountriesOk(countriesList: MutableList<Countries>) {
        super.onLoadCountriesOk(countriesList)
    }

    override fun onLoadLanguagesOk(languagesList: MutableList<Languages>) {
        super.onLoadLanguagesOk(languagesList)
    }

    override fun onLoadStatesOk(statesList: MutableList<States>) {
        super.onLoadStatesOk(statesList)
    }

    override fun onLoadStationsListOk(stationsList: MutableList<Stations>) {
        super.onLoadStationsListOk(stationsList)
    }

    override fun onLoadTagsOk(tagsList: MutableList<Tags>) {
        super.onLoadTagsOk(tagsList)
    }

    override fun onLoadTopStationsOk(stationsList: MutableList<Stations>) {
        super.onLoadTopStationsOk(stationsList)
    }

    /**
     * Order matters: injection must fill presenter before attachView, and stations must already be
     * restored because loadStationsUrl reads its id, which is why this runs from onViewCreated
     * after deserialization.
     */
    private fun initDI() {

        val injector = DaggerAlarmFetchStationsUrlComponent.builder()
            .radioFragmentModule(RadioFragmentModule(this))
            .build()
        injector.inject(this)
        presenter.attachView(this)
        presenter.subscribe()
        presenter.loadStationsUrl(stations.id)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fetch_url_dialog_layout, container)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments!! means the dialog has to be built through newInstance; without arguments this
        // throws before any load starts.
        stations = Gson().fromJson(arguments!!.getString(AlarmFetchUrlDialog_Station_Tag), Stations::class.java)
        initDI()
    }

    /**
     * Unsubscribing before super stops the presenter's subscriptions once this dialog's views are
     * torn down.
     */
    override fun onDestroyView() {
        presenter.unSubscribe()
        super.onDestroyView()
    }

    /**
     * Error state: the wheel is hidden and stopped, the retry button appears and the connection
     * message replaces the wait text; showWait reverses each of these steps.
     */
    private fun showRetry() {
        retryBtn.visibility = View.VISIBLE
        progressWheel.visibility = View.GONE
        progressWheel.stopSpinning()
        stateMessage.setText(R.string.checkInternetConnection)
    }

    fun showWait() {
        retryBtn.visibility = View.GONE
        progressWheel.visibility = View.VISIBLE
        progressWheel.spin()
        stateMessage.setText(R.string.please_waiting)
    }

    /**
     * The presenter stays attached and subscribed from initDI, so a retry only needs to restore
     * the wait state and repeat the load with the stored station id.
     */
    @OnClick(R.id.retryBtn)
    fun onRetryClick(view: View) {
        showWait()
        presenter.loadStationsUrl(stations.id)
    }

    override fun onLoadStationsUrOk(playableStation: PlayableStation) {
        // ok is compared to "true" ignoring case, so "TRUE" also counts as success; any other
        // value, including an empty string, takes the broken-channel branch. Both branches close
        // the dialog.
        if (playableStation.ok.equals("true", true)) {
            // context!! requires the dialog to still be attached when the result arrives.
            stations.addAlarm(context!!, playableStation)
            dismiss()
        } else {
            Toast.makeText(context, R.string.ChannelIsBroken, Toast.LENGTH_LONG).show()
            dismiss()
        }
        Log.v("", "")
    }


    override fun showProgress(show: Boolean) {
        Log.v("", "")
    }

    /**
     * Only visible = true changes the UI; a false call leaves the current state as it is.
     */
    override fun showLoadErrorMessage(visible: Boolean) {
        if (visible) {
            showRetry()
        }
        Log.v("", "")
    }

    /**
     * An empty result gets the same handling as a failed ok flag: a broken-channel toast, then
     * dismissal.
     */
    override fun showEmptyView(visible: Boolean) {
        if (visible) {
            Toast.makeText(context, R.string.ChannelIsBroken, Toast.LENGTH_LONG).show()
            dismiss()
        }
        Log.v("", "")
    }


}
