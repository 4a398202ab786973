/*
 * Shows a dialog for sharing or copying the stream URL of one station. The dialog gets a Stations
 * object as JSON in its arguments and restores it once its view exists. It then builds an injected
 * presenter, attaches itself as the view and asks for that station's stream URL. The presenter's
 * callbacks switch the layout to share controls on success or to a retry button on a load error.
 * When the station is reported broken or empty, the dialog shows a toast and closes. The share and
 * copy actions read the loaded PlayableStation and close the dialog afterwards.
 */
package com.obmetra.radio1.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.gson.Gson
import com.obmetra.radio1.R
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.di.component.DaggerShareStationsUrlComponent
import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.ui.RadioContract
import com.obmetra.radio1.di.ui.RadioPresenter
import com.obmetra.radio1.mainlibrary.views.ProgressWheel

import javax.inject.Inject

class ShareUrlDialog : DialogFragment(), RadioContract.View {
    companion object {
        private var shareUrlDialog_Tag: String = "shareUrlDialog_Tag"
        fun getShareUrlDialog_Tag() = shareUrlDialog_Tag

        /**
         * The station is stored as a Gson JSON string under the tag key, and onViewCreated reads
         * it back with the same key.
         */
        fun newInstance(stations: Stations): ShareUrlDialog {
            return ShareUrlDialog().apply {
                val args = Bundle()
                args.putString(shareUrlDialog_Tag, Gson().toJson(stations))
                arguments = args
            }
        }
    }

    @BindView(R.id.content)
    lateinit var content: RelativeLayout

    @BindView(R.id.shareContent)
    lateinit var shareContent: LinearLayout

    @BindView(R.id.progressWheel)
    lateinit var progressWheel: ProgressWheel

    @BindView(R.id.retryBtn)
    lateinit var retryBtn: Button

    @BindView(R.id.stateMessage)
    lateinit var stateMessage: TextView

    @Inject
    lateinit var presenter: RadioPresenter
    /**
     * Set in onViewCreated before initDI runs, because initDI and the retry button both read
     * stations.id.
     */
    lateinit var stations: Stations
    /**
     * Stays null until onLoadStationsUrOk runs. copyUrl and shareUrl dereference it with !!, and
     * their buttons only become visible through showShare, which is reached after this is set.
     */
    var playable: PlayableStation? = null

    /**
     * The order matters: injection must come before any use of presenter, and the view is attached
     * before subscribe and loadStationsUrl so the load callbacks have a view to update.
     */
    private fun initDI() {
        val component =
            DaggerShareStationsUrlComponent.builder().radioFragmentModule(RadioFragmentModule(this))
                .build()
        component.inject(this)
        presenter.attachView(this)
        presenter.subscribe()
        presenter.loadStationsUrl(stations.id)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.share_url_dialog_layout, container)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored here, after ButterKnife has bound the views, so the presenter's callbacks can
        // touch them once initDI starts the load.
        stations = Gson().fromJson(arguments!!.getString(shareUrlDialog_Tag), Stations::class.java)
        initDI()
    }

    override fun onDestroyView() {
        // Stops the presenter's subscriptions before the view goes away, so late results do not
        // reach unbound views.
        presenter.unSubscribe()
        super.onDestroyView()
    }

    @OnClick(R.id.shareUrlBtn)
    fun onShareUrl(view: View) {
        shareUrl()
        dismiss()
    }

    @OnClick(R.id.copyUrlBtn)
    fun onCopyUrl(view: View) {
        copyUrl()
        dismiss()
    }

    @OnClick(R.id.retryBtn)
    fun onRetryClick(view: View) {
        // Resets the layout to the spinner, then requests the same station id again.
        showWait();
        presenter.loadStationsUrl(stations.id)
    }

    fun copyUrl() {
        val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Stream Url", playable!!.url)
        clipboard.setPrimaryClip(clip)

        var text = context!!.resources.getText(R.string.StreamUrlCopied)
        val duration = Toast.LENGTH_SHORT

        val toast = Toast.makeText(context!!.applicationContext, text, duration)

        toast.show()

    }

    fun shareUrl() {
        var intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, playable!!.url)
        intent.type = "text/plain"
        var shareIntent = Intent.createChooser(
            intent,
            context!!.resources.getString(R.string.share_stream_url)
        )
        // The check uses the plain ACTION_SEND intent. If no app can handle it, nothing starts,
        // but onShareUrl still dismisses the dialog.
        if (intent.resolveActivity(context!!.packageManager) != null) {
            context!!.startActivity(shareIntent)
        }

    }

    /**
     * showShare, showRetry and showWait are the three layout states. Each one sets the retry
     * button, the spinner, the share controls and the status text together.
     */
    fun showShare() {
        retryBtn.visibility = View.GONE
        shareContent.visibility = View.VISIBLE
        progressWheel.stopSpinning()
        progressWheel.visibility = View.GONE
        stateMessage.setText(R.string.StreamUrlLoaded)
    }

    fun showRetry() {
        retryBtn.visibility = View.VISIBLE
        progressWheel.visibility = View.GONE
        progressWheel.stopSpinning()
        shareContent.visibility = View.GONE
        stateMessage.setText(R.string.checkInternetConnection)
    }

    fun showWait() {
        retryBtn.visibility = View.GONE
        progressWheel.visibility = View.VISIBLE
        shareContent.visibility = View.GONE
        progressWheel.spin()
        stateMessage.setText(R.string.please_waiting)
    }

    override fun onLoadStationsUrOk(playableStation: PlayableStation) {
        playable = playableStation
        // The comparison ignores case, so "TRUE" counts as success. Any other value, such as
        // "false", shows the broken-channel toast and closes the dialog.
        if (playableStation.ok.equals("true", true)) {
            showShare()
        } else {
            Toast.makeText(context!!, R.string.ChannelIsBroken, Toast.LENGTH_LONG).show()
            dismiss()
        }
        Log.v("", "")
    }

    /**
     * The flag is ignored here; the spinner is driven only by showWait, showShare and showRetry.
     */
    override fun showProgress(show: Boolean) {
        Log.v("", "")
    }

    override fun showLoadErrorMessage(visible: Boolean) {
        // A false value leaves the layout unchanged and does not hide the retry state.
        if (visible) {
            showRetry()
        }
        Log.v("", "")
    }

    override fun showEmptyView(visible: Boolean) {
        // An empty result is treated like a broken channel: a toast is shown and the dialog
        // closes.
        if (visible) {
            Toast.makeText(context, R.string.ChannelIsBroken, Toast.LENGTH_LONG).show()
            dismiss()
        }
        Log.v("", "")
    }
}
