/*
 * A splash step that only shows the logo layout and keeps no state. isNextValid always allows
 * moving on and onSelected does nothing, so leaving this step depends only on the host.
 */
package com.obmetra.radio1.fragments.splashFragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import butterknife.ButterKnife

import com.obmetra.radio1.R

class SplashLogoFragment : SplashBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.splash_logo_layout, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        Log.v("", "")
    }

    /**
     * Always true, so no user input is needed before the host moves past this step.
     */
    override fun isNextValid(): Boolean {
        return true
    }

    override fun onSelected(fragmentActivity : FragmentActivity) {

    }


    companion object {

        fun newInstance(): SplashLogoFragment {
            return SplashLogoFragment()
        }
    }
}
