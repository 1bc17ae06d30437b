/*
 * Hosts the corporate menu fragment in the activity's content view.
 */
package com.bralator.android.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bralator.android.ui.fragment.CorporateMenuFragment

/**
 * This app's home: the corporate menu.
 */
class CorporateMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment and replacing it would discard that instance and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CorporateMenuFragment.newInstance())
                .commit()
        }
    }
}
