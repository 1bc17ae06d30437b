/*
 * Pairs a group name with its app configs, keeping the list as passed; SplashActivity opens the
 * first config's home link.
 */
package com.bralator.android.common;

import java.util.List;

/**
 * A named group of app configs.
 */
public class ForXAppGroupConfig {
    private final String name;
    private final List<ForXAppConfig> appConfigs;

    public ForXAppGroupConfig(String name, List<ForXAppConfig> appConfigs) {
        this.name = name;
        this.appConfigs = appConfigs;
    }

    public List<ForXAppConfig> getAppConfigs() {
        return appConfigs;
    }
}
