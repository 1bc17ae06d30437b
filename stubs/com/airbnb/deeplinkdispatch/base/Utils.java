// Stand-in for DeepLinkDispatch's Utils, for the one call that deeplink/AppDeepLinkModuleRegistry
// makes.
package com.airbnb.deeplinkdispatch.base;

public final class Utils {
  private Utils() {
  }

  /** Joins the strings into the match index, one byte a character. */
  public static byte[] readMatchIndexFromStrings(String[] strings) {
    StringBuilder joined = new StringBuilder();
    for (String string : strings) {
      joined.append(string);
    }
    byte[] matchIndex = new byte[joined.length()];
    for (int i = 0; i < matchIndex.length; i++) {
      matchIndex[i] = (byte) joined.charAt(i);
    }
    return matchIndex;
  }
}
