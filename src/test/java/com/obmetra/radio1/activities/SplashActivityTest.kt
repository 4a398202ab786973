/*
 * Walks the onboarding flow of SplashActivity page by page under Robolectric, with the API pointed
 * at TestSupport's server. Pressing next moves the ViewPager forward, but the permissions page and
 * the country page refuse with a toast until their condition is met. Once a country is picked it
 * is stored, and MainActivity is started. Skipping stores nothing, so a later start shows
 * onboarding again, while a start with a stored country goes straight to the main screen. The
 * helpers press next, fetch a page's view, and assert either a refusal or a hand-off to
 * MainActivity.
 */
package com.obmetra.radio1.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.internal.DebouncingOnClickListener
import com.obmetra.radio1.R
import com.obmetra.radio1.TestSupport
import com.obmetra.radio1.repositories.DataStoreRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Onboarding (SplashActivity and its four pages) against the radio-browser stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SplashActivityTest {
    /**
     * Read once when the test instance is built, which Robolectric does after setting up the
     * application.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both permissions, in the order the grant button must request them.
     */
    private val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)

    @Before
    fun setUp() {
        TestSupport.useServer()
        // ButterKnife's click debounce is static: a click left un-idled by an earlier test would swallow ours
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the activity through setup and idles, so the pager and its first page exist before a
     * test touches them.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().also { idle() }

    private fun SplashActivity.next() {
        findViewById<View>(R.id.nextBtn).performClick()
        idle()
    }

    /**
     * Takes the view of the i-th fragment in the adapter's list. requireView throws if that page's
     * view has not been created yet.
     */
    private fun SplashActivity.page(i: Int) = splashFragmentAdapter.splashFragmentList[i].requireView()

    private fun assertOpensMain(activity: SplashActivity) {
        // The next started intent must target MainActivity, and the splash must be finishing, so
        // it does not stay underneath.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }

    private fun assertRefused(activity: SplashActivity, page: Int, message: Int) {
        // Clearing the toasts first means an older toast with the same text cannot satisfy the
        // check.
        ShadowToast.reset()
        activity.next()
        // Pressing next must leave the pager on [page], show [message] and start nothing.
        assertEquals(page, activity.findViewById<ViewPager>(R.id.splashViewPager).currentItem)
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun skipThenOnboardingStoresThePickedCountryAndLaterStartsGoToMain() {
        val skipped = launch()
        skipped.get().findViewById<View>(R.id.skipBtn).performClick()
        idle()
        assertOpensMain(skipped.get())
        // Skipping leaves no stored country, which is what makes the next launch onboard again.
        assertNull(DataStoreRepository(app).getRadioCountryDefault())
        skipped.destroy()

        val a = launch().get() // nothing stored: the next start onboards again
        val pager = a.findViewById<ViewPager>(R.id.splashViewPager)
        assertEquals(0, pager.currentItem)

        a.next() // welcome: the seven features, each with its icon and title
        assertEquals(1, pager.currentItem)
        val features = a.page(1).findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for all seven feature rows to be laid out; the tall-screen qualifier on the class
        // gives them the room.
        TestSupport.idleUntil { features.childCount == 7 }
        for (i in 0 until 7) {
            val row = features.getChildAt(i)
            assertTrue(row.isShown)
            assertNotNull(row.findViewById<ImageView>(R.id.sectionImageView).drawable)
            assertTrue(row.findViewById<TextView>(R.id.sectionTitleTextView).text.isNotBlank())
        }

        a.next() // permissions: refused until granted through the page's button
        assertEquals(2, pager.currentItem)
        assertRefused(a, 2, R.string.pleaseGrantPermissions)
        a.page(2).findViewById<View>(R.id.grantPermissionButton).performClick()
        assertEquals(perms.toList(), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
        // Drains the activities started by the permission request, so later checks of
        // nextStartedActivity see only what onboarding starts.
        while (shadowOf(a).nextStartedActivity != null) Unit // the system's permission dialogs
        ShadowToast.reset() // refused: a toast, and no "granted" panel
        a.onRequestPermissionsResult(2121, arrayOf(*perms), intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        // Advances the main looper's clock seven seconds, so work the result handler posts with a
        // delay has run before the alphas are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(a.getString(R.string.pleaseGrantPermissions), ShadowToast.getTextOfLatestToast())
        assertEquals(0f, a.page(2).findViewById<View>(R.id.grantPermissionSuccessfullyContainer).alpha)
        // Grants the permissions in the shadow application as well, so the real permission state
        // agrees with the granted result passed next.
        shadowOf(app).grantPermissions(*perms)
        a.onRequestPermissionsResult(2121, arrayOf(*perms), intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        // A grant shows the success panel and hides the grant panel, both by alpha.
        assertEquals(1f, a.page(2).findViewById<View>(R.id.grantPermissionSuccessfullyContainer).alpha)
        assertEquals(0f, a.page(2).findViewById<View>(R.id.grantPermissionContainer).alpha)

        a.next() // country: the list from the API; refused until one is picked
        assertEquals(3, pager.currentItem)
        val countries = a.page(3).findViewById<RecyclerView>(R.id.recyclerView)
        // Five country rows come from the API; the request count then proves they were fetched and
        // not built locally.
        TestSupport.idleUntil { countries.childCount == 5 }
        assertTrue(TestSupport.server.requestCount("/webservice/json/countries") > 0)
        assertRefused(a, 3, R.string.pleaseSelectYourCountry)
        // Picks the one row whose visible texts include "Germany"; single() fails on zero or
        // several matches.
        val germany = (0 until 5).map { countries.getChildAt(it) }
            .single { TestSupport.visibleTexts(it).contains("Germany") }
        germany.performClick()
        idle()
        // Tapping a country both stores it as the default and moves on to MainActivity.
        assertEquals("Germany", DataStoreRepository(app).getRadioCountryDefault()?.name)
        assertOpensMain(a)

        assertOpensMain(launch().get()) // with a default country the onboarding is skipped
    }
}
