/*
 * Supplies data-binding adapters that layouts reach through custom attributes. Two of them map a
 * welcome entity's enum value to a title string or an icon drawable, and one sets a badge's text
 * after a short delay. Every adapter catches and drops any exception, so a failure leaves the view
 * as it was.
 */
package com.obmetra.radio1.helpers

import android.os.Handler
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.obmetra.radio1.R
import com.obmetra.radio1.data.entities.SplashWelcomeEntity
import com.obmetra.radio1.enums.SplashWelcomeEnum
import com.obmetra.radio1.views.NotificationBadge

class BindingUtil2 {

    companion object {

        @kotlin.jvm.JvmStatic
        @androidx.databinding.BindingAdapter("splashWelcomeTitle")
        fun splashWelcomeTitle(textView: TextView, splashWelcomeEntity: SplashWelcomeEntity) {
            try {
                // This default is kept whenever the enum value matches none of the listed cases,
                // because the else branch does nothing. For example, an unlisted value shows the
                // Radio string.
                var resourceId: Int = R.string.Radio

                when (splashWelcomeEntity.splashWelcomeEnum) {
                    SplashWelcomeEnum.RECORD -> resourceId = R.string.RecordRadioChannels
                    SplashWelcomeEnum.CLIPPING_RECORDS -> resourceId = R.string.ClippingRecordedChannels
                    SplashWelcomeEnum.FAVORITE_LIST -> resourceId = R.string.FavoriteList
                    SplashWelcomeEnum.NOTIFIER -> resourceId = R.string.PlayChannelAtSpecificTime
                    SplashWelcomeEnum.SETTINGS -> resourceId = R.string.Settings
                    SplashWelcomeEnum.ENJOY -> resourceId = R.string.EnjoryWithUs
                    else -> {}
                }

                // setText with an Int resolves it as a string resource id, so resourceId must
                // always hold an R.string value.
                textView.setText(resourceId)
            } catch (ex: Exception) {
            }
        }

        @kotlin.jvm.JvmStatic
        @androidx.databinding.BindingAdapter("splashWelcomeBrief")
        fun splashWelcomeBrief(textView: TextView, splashWelcomeEntity: SplashWelcomeEntity) {
        }


        @kotlin.jvm.JvmStatic
        @androidx.databinding.BindingAdapter("splashWelcomeIcon")
        fun splashWelcomeImageView(imageView: ImageView, splashWelcomeEntity: SplashWelcomeEntity) {
            try {
                // The radio icon stays as the fallback for any enum value without its own branch,
                // in the same way as the title adapter.
                var resourceId: Int = R.drawable.ic_radio_white_24dp

                when (splashWelcomeEntity.splashWelcomeEnum) {
                    SplashWelcomeEnum.RECORD -> resourceId = R.drawable.ic_audio_track_white_24dp
                    SplashWelcomeEnum.CLIPPING_RECORDS -> resourceId = R.drawable.ic_content_cut_white_24dp
                    SplashWelcomeEnum.FAVORITE_LIST -> resourceId = R.drawable.ic_favorite_border_white_24dp
                    SplashWelcomeEnum.NOTIFIER -> resourceId = R.drawable.ic_alarm_white_24dp
                    SplashWelcomeEnum.SETTINGS -> resourceId = R.drawable.ic_settings_white_24dp
                    SplashWelcomeEnum.ENJOY -> resourceId = R.drawable.ic_sentiment_satisfied_white_24dp
                    else -> {}
                }

                // The id must be a drawable resource, since setImageResource loads it as an image.
                imageView.setImageResource(resourceId)
            } catch (ex: Exception) {
            }
        }

        @kotlin.jvm.JvmStatic
        @BindingAdapter("notificationBadgeText")
        fun notificationBadgeText(view: NotificationBadge, count: String) {

            try {

                // Handler() binds to the calling thread's looper, and the text is applied 200 ms
                // later rather than during binding. The try block covers only the posting, so the
                // delayed setText call runs outside it.
                Handler().postDelayed({
                    view.setText(count, true)
                }, 200)

            } catch (ex: Exception) {
            }
        }

    }
}
