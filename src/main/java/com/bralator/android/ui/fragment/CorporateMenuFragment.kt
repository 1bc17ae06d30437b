/*
 * Shows a corporate menu of five tappable link frames. onCreateView inflates the binding, and
 * onViewCreated attaches one of two click listeners. Four frames open URL string resources in an
 * external browser tinted with the service header colour. The internet-banking frame launches an
 * installed app by package name, or falls back to its Google Play page. Both listeners map the
 * tapped view's id to a resource and read binding at click time, so they depend on onCreateView
 * having run.
 */
package com.bralator.android.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralator.android.app.R
import com.bralator.android.app.databinding.FragmentCorporateMenuBinding
import com.bralator.android.common.ForXAppConfigManager
import com.bralator.android.manager.AllServiceColorHolder
import com.bralator.android.ui.MfFragment
import com.bralator.android.util.ForXUtils
import com.bralator.android.util.GooglePlayUtils
import com.bralator.android.util.UIUtils

class CorporateMenuFragment : MfFragment() {

    // データバインディングする
    private lateinit var binding: FragmentCorporateMenuBinding

    /*
     * View: inflateする
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentCorporateMenuBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * 指定された view の種類に応じたリンクを外部ブラウザ上で開くリスナ
     */
    private val launchBrowserListener = View.OnClickListener { v ->
        if (v == null || v.context == null) {
            // Without a context neither a browser nor a toast can be started, so the tap is
            // ignored.
            return@OnClickListener
        }
        // 指定された view の種類に応じたリンク URL を取得する。指定外のviewの場合は ex.
        val url: String = when (v.id) {
            // Ids are compared against the bound views, so only the four frames wired in
            // onViewCreated reach a URL; any other view throws.
            binding.frameLinkHp.id -> {
                getString(R.string.corporate_link_hp_url)
            }
            binding.frameLinkNetLoan.id -> {
                getString(R.string.corporate_link_net_loan_url)
            }
            binding.frameLinkMailOrder.id -> {
                getString(R.string.corporate_link_mail_order_url)
            }
            binding.frameLinkJaCard.id -> {
                getString(R.string.corporate_link_ja_card_url)
            }
            else -> {
                // 指定外のviewが指定されたのであれば ex.
                throw IllegalArgumentException("The specified view is invalid. " + "wrong view id is " + v.id)
            }
        }

        // ヘッダカラーが取得できないような場合は白を指定する
        val headerColor = AllServiceColorHolder.getColorByServiceId(ForXAppConfigManager.FORX_APP_SERVICE_ID, "#ffffff")
        // A missing browser surfaces as ActivityNotFoundException and becomes a toast instead of a
        // crash.
        try {
            ForXUtils.startActivity(v.context, Uri.parse(url), headerColor)
        } catch (e: ActivityNotFoundException) {
            // ブラウザを開けない場合はトーストを表示する
            UIUtils.showToast(v.context, R.string.alert_not_open_external_browser)
        }
    }

    /**
     * 指定された view の種類に応じたアプリを起動するリスナ
     */
    private val launchAppListener = View.OnClickListener { v ->
        if (v == null || v.context == null) {
            return@OnClickListener
        }
        // 指定された view の種類に応じたアプリのパッケージ名を取得する。指定外のviewの場合は ex.
        val packageName: String = when (v.id) {
            binding.frameLinkInternetBanking.id -> {
                getString(R.string.corporate_link_internet_banking_app_package_name)
            }
            else -> {
                // 指定外のviewが指定された
                throw IllegalArgumentException("The specified view is invalid. " + "wrong view id is " + v.id)
            }
        }

        // 端末にインストール済みアプリパッケージと一致する場合そのパッケージを起動する
        // アプリ未インストール時やアプリが起動できない場合は当該パッケージのGooglePlay ページを開く。
        var launched = false
        if (GooglePlayUtils.existsPackageInDevice(v.context, packageName)) {
            val launchIntent = v.context.packageManager.getLaunchIntentForPackage(packageName)
            // getLaunchIntentForPackage returns null for a package with no launcher activity;
            // launched then stays false and the Play page opens.
            if (launchIntent != null) {
                // This flag starts the other app in its own task rather than on top of this one.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    v.context.startActivity(launchIntent)
                    launched = true
                } catch (e: ActivityNotFoundException) {
                    // eat exception
                }
            }
        }
        // launched is false here when the package is absent, has no launch intent, or failed to
        // start, so the Play page is the fallback in all three cases.
        if (!launched) {
            GooglePlayUtils.openPlayStore(v.context, packageName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 表示がタップされた場合、外部ブラウザで各リンクを表示する
        binding.frameLinkHp.setOnClickListener(launchBrowserListener)
        binding.frameLinkNetLoan.setOnClickListener(launchBrowserListener)
        binding.frameLinkMailOrder.setOnClickListener(launchBrowserListener)
        binding.frameLinkJaCard.setOnClickListener(launchBrowserListener)
        // インターネットバンキングはアプリを起動する
        binding.frameLinkInternetBanking.setOnClickListener(launchAppListener)
    }

    companion object {
        /**
         * 法人向け TOP MENU画面 Fragment
         */
        @JvmStatic
        fun newInstance(): CorporateMenuFragment {
            // Takes no arguments, so the fragment needs no Bundle.
            return CorporateMenuFragment()
        }
    }
}
