/*
 * Shows the message of a two-step result, passed in the intent as a serialized Result constant, in
 * a TextView with padding.
 */
package com.bralator.android.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bralator.android.app.R

/**
 * Shows the message of the two-step check's result.
 */
class TwoStepResultActivity : AppCompatActivity() {
    enum class Result(val message: Int) {
        VERIFIED(R.string.two_step_result_verified),
        VERIFIED_BY_KEYWORD(R.string.two_step_result_verified_by_keyword),
        FAILED_BY_KEYWORD(R.string.two_step_result_failed_by_keyword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws when the extra is missing or of another type, so whoever starts this
        // screen must put a Result under INTENT_KEY_FOR_RESULT.
        val result = intent.getSerializableExtra(INTENT_KEY_FOR_RESULT) as Result
        setContentView(TextView(this).apply {
            setText(result.message)
            // Converts 16 dp to pixels; on a density of 2.0 the padding is 32 px on each side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })
    }

    companion object {
        const val INTENT_KEY_FOR_RESULT = "intent_key_for_result"
    }
}
