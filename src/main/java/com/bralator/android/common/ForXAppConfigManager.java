/*
 * Builds, during class initialization, the one app group this app exposes: the static groupModel
 * initializer calls initAppGroup, which wraps the list from createAppConfigs in a
 * ForXAppGroupConfig named FORX_APP_NAME, and getAppGroup hands back that same instance on every
 * call.
 */
package com.bralator.android.common;

import com.bralator.android.app.R;
import com.bralator.android.manager.ForJabankOverrideHomeManager;
import com.bralator.android.ui.activity.CorporateMenuActivity;

import java.util.Arrays;
import java.util.List;

public class ForXAppConfigManager extends BaseForXAppConfigManager {
    public static final String FORX_APP_NAME = "サンプル信金";
    public static final int FORX_APP_SERVICE_ID = -1;
    public static final int FORX_APP_TYPE = 10030;
    private static ForXAppGroupConfig groupModel = initAppGroup();

    public static ForXAppGroupConfig getAppGroup() {
        return groupModel;
    }

    private static ForXAppGroupConfig initAppGroup() {
        return new ForXAppGroupConfig(FORX_APP_NAME, createAppConfigs());
    }

    private static List<ForXAppConfig> createAppConfigs() {
        // Arrays.asList returns a fixed-size list holding the single config, so adding or removing
        // entries throws UnsupportedOperationException.
        return Arrays.asList(createAppConfigForFukui());
    }

    private static ForXAppConfig createAppConfigForFukui() {
        return ForXAppConfig.Builder.newInstance(FORX_APP_TYPE, FORX_APP_NAME)
                .setHomeAggregationCardLinkInfo(new ForXAppConfig.ActivityLinkInfoModel(FORX_APP_NAME, CorporateMenuActivity.class))
                .setHomeAggregationCardLogoImageResId(R.drawable.home_logo_icon)
                .setHomeAggregationCardAssetListTitle("サンプル信金の連携")
                .setOverrideHomeManager(new ForJabankOverrideHomeManager())
                .get();
    }
}
