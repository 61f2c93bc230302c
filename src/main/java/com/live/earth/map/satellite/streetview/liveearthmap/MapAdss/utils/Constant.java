package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import prefs.AppConfig;

/**
 * Settings keys, house-ad art and small helpers shared by the splash, VPN and ad screens. A key
 * that is written under one name and read under another is the same key.
 */
public class Constant {

    public static final String TAG = "LiveEarthMap";

    // The raw (still encrypted) config reply: Splash writes it, the VPN screen reads it.
    public static final String VPN_DATA = "VpnData";
    public static final String ADS_FIELD_KEY = VPN_DATA;

    // The default VPN server from the config, shown by the VPN screen.
    public static final String COUNTRY_NAME = "CountryName";
    public static final String COUNTRY_CODE = "CountryCode";
    public static final String FLAG_URL = "FlagUrl";
    public static final String DEFAULT_VPN_COUNTRY_KEY = COUNTRY_NAME;
    public static final String DEFAULT_COUNTRY_CODE_KEY = COUNTRY_CODE;
    public static final String DEFAULT_VPN_IMAGE_KEY = FLAG_URL;

    // Ad unit ids from the config.
    public static final String INTER_ADS_KEY = "InterAdsId";
    public static final String nativeAdUnitIdKey = "NativeAdsId";
    public static final String NATIVE_ADS_KEY = nativeAdUnitIdKey;
    public static final String APP_OPEN_ADS_KEY = "AppOpenAdsId";

    public static final String POLICY_ACCEPTED = "PolicyAccepted";
    public static final String POLICY_CHECKED_KEY = POLICY_ACCEPTED;

    public static final String VPN_CLICKED = "VpnClicked";

    // House-ad ("Qureka") card art, shown in turn; the position is stored under adImageIndexKey.
    public static final int[] adImages = {R.drawable.ad_image_1, R.drawable.ad_image_2, R.drawable.ad_image_3,
            R.drawable.ad_image_4, R.drawable.ad_image_5};
    public static final int[] adGifs = {R.drawable.ad_gif_1, R.drawable.ad_gif_2, R.drawable.ad_gif_3,
            R.drawable.ad_gif_4, R.drawable.ad_gif_5};
    public static final String adImageIndexKey = "AdImageIndex";

    // Card tint used when the config gives no "NativeBackgroundColor".
    public static final String defaultNativeBackgroundColor = "#E3F2FD";

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    // Opens the house-ad link from the config.
    public static void openAdLink(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getInstance().getString("QurekaLink", ""))));
        } catch (ActivityNotFoundException e) {
            logError("openAdLink: " + e.getMessage());
        }
    }
}
