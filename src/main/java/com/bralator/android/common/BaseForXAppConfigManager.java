package com.bralator.android.common;

/**
 * Base of each app's configuration manager, which builds that app's group of configs.
 */
public abstract class BaseForXAppConfigManager {
}
