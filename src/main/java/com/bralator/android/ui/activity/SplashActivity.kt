package com.bralator.android.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bralator.android.app.databinding.SplashActivityBinding
import com.bralator.android.common.ForXAppConfigManager

/**
 * The start: shows the splash, then opens the screen of the first app config's home card link.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SplashActivityBinding.inflate(layoutInflater).root)
        val linkInfo = ForXAppConfigManager.getAppGroup().appConfigs[0].homeAggregationCardLinkInfo
        startActivity(Intent(this, linkInfo.activityClass))
        finish()
    }
}
