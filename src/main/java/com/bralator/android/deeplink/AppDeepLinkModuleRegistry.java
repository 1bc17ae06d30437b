package com.bralator.android.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

/**
 * Deep link registry for this module, built from an empty match index.
 */
public final class AppDeepLinkModuleRegistry extends BaseRegistry {

  public AppDeepLinkModuleRegistry() {
    super(
      Utils.readMatchIndexFromStrings(new String[]{ matchIndex0() }), new String[]{ });
  }

  private static String matchIndex0() {
    return "";
  }
}
