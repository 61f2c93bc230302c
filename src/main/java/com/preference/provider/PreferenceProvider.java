package com.preference.provider;

import android.content.Context;

/**
 * Holds the application context; MyApplication sets it at start-up.
 */
public class PreferenceProvider {

    public static Context context;
}
