/*
 * Robolectric tests for the corporate menu screen. They check that the splash screen hands off to
 * it, that the app group's single config links to it, and what a click on each link frame starts:
 * a view intent with a white toolbar, the banking app's launcher activity, or its store page.
 * Every check reads the intent recorded by the activity's shadow, so no real screen or browser
 * opens.
 */
package com.bralator.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.bralator.android.app.R;
import com.bralator.android.common.ForXAppConfig;
import com.bralator.android.common.ForXAppConfigManager;
import com.bralator.android.ui.activity.CorporateMenuActivity;
import com.bralator.android.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CorporateMenuTest {
    private static final String BANKING_APP = "com.example.jabank.internetbanking";

    /**
     * Built anew for each test, because JUnit creates a new instance per test method;
     * setupActivity runs the activity through to resumed, so its link frames exist and can be
     * clicked.
     */
    private final Activity menu = Robolectric.setupActivity(CorporateMenuActivity.class);

    @Test
    public void startShowsSplashThenOpensCorporateMenu() {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(splash.findViewById(R.id.topGuideline) != null);
        assertEquals(CorporateMenuActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Besides starting the menu, the splash must finish itself.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appGroupHoldsOneConfigLinkingToCorporateMenu() {
        List<ForXAppConfig> configs = ForXAppConfigManager.getAppGroup().getAppConfigs();
        assertEquals(1, configs.size());
        assertEquals(CorporateMenuActivity.class, configs.get(0).getHomeAggregationCardLinkInfo().getActivityClass());
    }

    @Test
    public void eachWebLinkOpensItsUrlWithWhiteHeader() {
        // Each row pairs a frame's view id with the string resource holding the URL that this
        // frame must open.
        int[][] links = {
                {R.id.frameLinkHp, R.string.corporate_link_hp_url},
                {R.id.frameLinkNetLoan, R.string.corporate_link_net_loan_url},
                {R.id.frameLinkMailOrder, R.string.corporate_link_mail_order_url},
                {R.id.frameLinkJaCard, R.string.corporate_link_ja_card_url}};
        for (int[] link : links) {
            menu.findViewById(link[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent started by its own click.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(menu.getString(link[1]), intent.getDataString());
            // The fallback 0 differs from Color.WHITE, so an intent without the toolbar extra
            // fails this check instead of passing it.
            assertEquals(Color.WHITE, intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        }
    }

    @Test
    public void webLinkWithoutBrowserShowsToast() {
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. Nothing handles the URL here, so the screen must catch that
        // failure and show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.findViewById(R.id.frameLinkHp).performClick();
        assertEquals(menu.getString(R.string.alert_not_open_external_browser), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installedBankingAppStarts() {
        PackageInfo info = new PackageInfo();
        info.packageName = BANKING_APP;
        // Installing the package, adding an activity and giving it a MAIN/LAUNCHER filter lets a
        // launch-intent lookup for the package resolve to this component.
        shadowOf(menu.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(BANKING_APP, BANKING_APP + ".Main");
        shadowOf(menu.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(menu.getPackageManager()).addIntentFilterForActivity(main, filter);

        menu.findViewById(R.id.frameLinkInternetBanking).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(main, intent.getComponent());
        // The launch intent must carry FLAG_ACTIVITY_NEW_TASK, not only point at the component.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void missingBankingAppOpensPlayStorePage() {
        // Nothing is installed here, so no launcher resolves; the screen falls back to the store
        // details URL, with the package name as its id parameter.
        View frame = menu.findViewById(R.id.frameLinkInternetBanking);
        frame.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + BANKING_APP,
                shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
