/*
 * Shows the settings fragment under a toolbar whose navigation button acts as back.
 */
package com.obmetra.radio1.activities

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.obmetra.radio1.R
import com.obmetra.radio1.fragments.SettingsFragment

class SettingsActivity : BaseActivity() {

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.settings_layout)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.Settings)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // After recreation the fragment manager restores the existing fragment, so adding it only
        // on a first start avoids stacking a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SettingsFragment())
                .commit()
        }
    }
}
