package com.bralator.android.manager;

/**
 * This app's override of the home screen, handed to its app config.
 */
public class ForJabankOverrideHomeManager {
}
