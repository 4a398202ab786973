/*
 * Runs the first-launch onboarding. If a default radio country is already stored, it opens the
 * main screen and finishes at once. Otherwise it shows a pager of splash fragments with a circle
 * indicator and fades the root background between page colors while swiping. It also listens on
 * the RxBus for a country-selection event, which stores the country and then takes the same path
 * as a Next tap. Next advances only when the current fragment's isNextValid passes, and the
 * subscription is disposed in onDestroy.
 */
package com.obmetra.radio1.activities

import android.animation.ArgbEvaluator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.SplashFragmentAdapter
import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import com.obmetra.radio1.fragments.splashFragments.SplashBaseFragment
import com.obmetra.radio1.fragments.splashFragments.SplashCountryFragment
import com.obmetra.radio1.fragments.splashFragments.SplashPermissionFragment
import com.obmetra.radio1.helpers.IntentHelper
import com.obmetra.radio1.mainlibrary.ViewPagerIndicator.CircleIndicator.CircleIndicator
import com.obmetra.radio1.mainlibrary.ViewPagerIndicator.OnViewPagerIndicatorListener
import com.obmetra.radio1.repositories.DataStoreRepository

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SplashActivity : BaseActivity() {

    /**
     * The activity's content root, whose background color is changed during page scrolling.
     */
    @BindView(android.R.id.content)
    lateinit var rootView: View

    @BindView(R.id.splashViewPager)
    lateinit var splashViewPager: ViewPager

    @BindView(R.id.circleIndicator)
    lateinit var circleIndicator: CircleIndicator

    lateinit var splashFragmentAdapter: SplashFragmentAdapter

    /**
     * Blends two ARGB colors by a fraction from 0 to 1 to produce the in-between background.
     */
    internal var argbEvaluator = ArgbEvaluator()

    /**
     * Read by onPageScrolled, so setUpColors must fill it before any scroll callback, or the
     * lateinit access throws.
     */
    lateinit var colors: Array<Int>

    /**
     * Kept so onDestroy can dispose it; it stays null when a stored country skips the onboarding.
     */
    private var countrySelection: Disposable? = null

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        withAds = false
        setContentView(R.layout.splash_layout)
        ButterKnife.bind(this)

        // A stored default country means onboarding is done, so the pager, indicator and bus
        // listener are never set up.
        if (DataStoreRepository(this).getRadioCountryDefault() != null) {
            IntentHelper.startMainActivity(this)
            finish()
        } else {
            hideNavigation(this)
            splashFragmentAdapter = SplashFragmentAdapter(supportFragmentManager)
            splashViewPager.adapter = splashFragmentAdapter
            circleIndicator.setViewPager(splashViewPager)
            circleIndicator.setOnViewPagerIndicatorListener(object : OnViewPagerIndicatorListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    // Both bounds keep position + 1 a valid index. For example, with three pages
                    // and three colors, position 0 at offset 0.5 blends colors[0] and colors[1]
                    // halfway, while position 2 falls to the last-color branch.
                    if (position < (splashFragmentAdapter.count - 1) && position < (colors.size - 1)) {
                        rootView.setBackgroundColor(
                            argbEvaluator.evaluate(
                                positionOffset,
                                colors[position],
                                colors[position + 1]
                            ) as Int
                        )
                    } else {
                        // the last page color
                        rootView.setBackgroundColor(colors[colors.size - 1])
                    }
                }

                // Every adapter item must be a SplashBaseFragment, or this cast throws.
                override fun onPageSelected(position: Int) {
                    // Set what fragment must do when selected
                    (splashFragmentAdapter.getItem(splashViewPager.currentItem) as SplashBaseFragment)
                        .onSelected(this@SplashActivity)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            setUpColors()

            // The listener receives every MessageEvent, but only the country-selection tag is
            // acted on.
            countrySelection = RxBus.listen(MessageEvent::class.java).subscribe(Consumer<MessageEvent> { message ->
                when (message.action) {

                    "Splash_Select_Country_Action_Tag" -> {
                        // The payload must be a Countries, or the cast throws.
                        DataStoreRepository(this).putRadioCountryDefault(
                            message?.message as Countries
                        )
                        // Reuses the Next logic, so the country fragment's isNextValid still
                        // decides whether the pager advances.
                        nextClick(findViewById(R.id.nextBtn))
                    }
                }

            })
        }
    }

    @OnClick(R.id.nextBtn)
    fun nextClick(view: View) {
        // counts is the last index. With three fragments it is 2, so a valid Next on page 2 leaves
        // through skipClick.
        val counts = (splashFragmentAdapter.splashFragmentList.size - 1)
        val current = splashViewPager.currentItem
        if (current >= counts && splashFragmentAdapter.splashFragmentList[current].isNextValid()) {
            // Skip Screens
            skipClick(view)
        } else {
            if (splashFragmentAdapter.splashFragmentList[current].isNextValid()) {
                // Changing the page fires onPageSelected for the new fragment.
                splashViewPager.currentItem = current + 1
            } else {

                // A toast appears only for the permission and country fragments; any other invalid
                // fragment blocks silently.
                if (splashFragmentAdapter.splashFragmentList[current] is SplashPermissionFragment) {
                    Toast.makeText(
                        this,
                        R.string.pleaseGrantPermissions,
                        Toast.LENGTH_LONG
                    ).show()
                } else if (splashFragmentAdapter.splashFragmentList[current] is SplashCountryFragment) {
                    Toast.makeText(
                        this,
                        R.string.pleaseSelectYourCountry,
                        Toast.LENGTH_LONG
                    ).show()
                }

            }

        }
    }

    @OnClick(R.id.skipBtn)
    fun skipClick(view: View) {
        // Start new Activity
        IntentHelper.startMainActivity(this)
        // Finishing removes the splash from the back stack, so Back does not return to onboarding.
        this.finish()

    }

    private fun setUpColors() {
        // All three entries are the same color, so scrolling blends identical values and the
        // background stays constant.
        colors = arrayOf(
            ContextCompat.getColor(this, R.color.colorPrimaryDark),
            ContextCompat.getColor(this, R.color.colorPrimaryDark),
            ContextCompat.getColor(this, R.color.colorPrimaryDark)
        )

    }

    override fun onResume() {
        super.onResume()
        // The flags are applied again on every resume, in case the system bars came back while the
        // activity was away.
        hideNavigation(this)
    }

    override fun onDestroy() {
        countrySelection?.dispose()
        super.onDestroy()
    }

    /**
     * Lays content out behind the status and navigation bars and hides both. With sticky immersive
     * mode, a swipe shows the bars only for a moment.
     */
    private fun hideNavigation(context: Activity) {
        context
            .window
            .decorView
            .systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The result is forwarded to every attached fragment, so whichever fragment asked for the
        // permission receives it.
        val fragmentList = supportFragmentManager.fragments
        for (fragment in fragmentList) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
