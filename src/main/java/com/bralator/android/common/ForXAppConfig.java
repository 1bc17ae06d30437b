/*
 * Holds one app's settings, which are built through the nested Builder. newInstance fixes the type
 * and name, the chained setters fill the home card fields, and get hands back the config. As a
 * nested class, the Builder writes straight into the private fields of the config it wraps.
 * ActivityLinkInfoModel pairs a display name with the Activity class a link opens, and
 * SplashActivity reads that class to start the screen.
 */
package com.bralator.android.common;

import android.app.Activity;

import com.bralator.android.manager.ForJabankOverrideHomeManager;

/**
 * One app's configuration: its type and name, and what its home card shows and opens.
 */
public class ForXAppConfig {
    private final int type;
    private final String name;
    private ActivityLinkInfoModel homeAggregationCardLinkInfo;
    private int homeAggregationCardLogoImageResId;
    private String homeAggregationCardAssetListTitle;
    private ForJabankOverrideHomeManager overrideHomeManager;

    /**
     * Private, so a config comes only from Builder.newInstance; any field left unset stays null or
     * zero.
     */
    private ForXAppConfig(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public ActivityLinkInfoModel getHomeAggregationCardLinkInfo() {
        return homeAggregationCardLinkInfo;
    }

    /**
     * The screen that a link opens, with its name.
     */
    public static class ActivityLinkInfoModel {
        private final String name;
        private final Class<? extends Activity> activityClass;

        public ActivityLinkInfoModel(String name, Class<? extends Activity> activityClass) {
            this.name = name;
            this.activityClass = activityClass;
        }

        public Class<? extends Activity> getActivityClass() {
            return activityClass;
        }
    }

    public static class Builder {
        private final ForXAppConfig config;

        private Builder(int type, String name) {
            config = new ForXAppConfig(type, name);
        }

        public static Builder newInstance(int type, String name) {
            return new Builder(type, name);
        }

        public Builder setHomeAggregationCardLinkInfo(ActivityLinkInfoModel linkInfo) {
            config.homeAggregationCardLinkInfo = linkInfo;
            return this;
        }

        public Builder setHomeAggregationCardLogoImageResId(int resId) {
            config.homeAggregationCardLogoImageResId = resId;
            return this;
        }

        public Builder setHomeAggregationCardAssetListTitle(String title) {
            config.homeAggregationCardAssetListTitle = title;
            return this;
        }

        public Builder setOverrideHomeManager(ForJabankOverrideHomeManager manager) {
            config.overrideHomeManager = manager;
            return this;
        }

        /**
         * Returns the config the builder holds rather than a copy, so setters called after get
         * still change it.
         */
        public ForXAppConfig get() {
            return config;
        }
    }
}
