// Stand-in for DeepLinkDispatch's BaseRegistry: the registry serves no version whose constructor
// takes (byte[], String[]), the form that deeplink/AppDeepLinkModuleRegistry calls. It only keeps
// what it is given.
package com.airbnb.deeplinkdispatch;

public abstract class BaseRegistry {
  protected final byte[] matchIndex;
  protected final String[] pathSegmentReplacementKeys;

  public BaseRegistry(byte[] matchIndex, String[] pathSegmentReplacementKeys) {
    this.matchIndex = matchIndex;
    this.pathSegmentReplacementKeys = pathSegmentReplacementKeys;
  }
}
