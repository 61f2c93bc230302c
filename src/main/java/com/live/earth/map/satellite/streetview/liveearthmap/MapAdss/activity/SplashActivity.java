/*
 * Runs the startup screen: it fetches an encrypted remote configuration, copies its settings into
 * AppConfig, starts ad loading and VPN SDK setup, then decides where the user goes next. onCreate
 * calls initialize, which reads the version code, binds the views and calls loadRemoteConfig. The
 * response handler applies the update-prompt layout, then either calls openVpnOrPolicy at once or
 * waits for the skip button. openVpnOrPolicy either connects the VPN, opens the policy or VPN
 * screen, or calls proceedToNextScreen, which waits, may show a splash open ad, then starts the
 * next screen and finishes this one. Fetch and parse failures open a retry dialog, kept in the
 * shared dialog field, whose callback runs loadRemoteConfig again.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import api.ApiClient;

import model.VpnConfig;

import prefs.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Altitude_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.CategoryWiseItemActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Compass_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Distance_Find.DistanceFindActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Distance_Find.DistanceShowActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Emergency_Activity.Emergency_Activiity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity.CountryFamous_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity.Famous_MapViewActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity.Places_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Heaven_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveEathCamera_Activity.FavouritesActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveEathCamera_Activity.LiveEarthCamActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveEathCamera_Activity.ShowCameraActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveLocationMapActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.MainActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.RouteFind_Activity.RouteFinderActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.RouteFind_Activity.ShowRouteActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.SatelliteViewMapActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Sensors_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.ShareLocationActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.ShowYoutubeVidioActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.Encrypt.DecryptEncrypt;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.MyApplication;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.BackInterstitialAds;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.BannerAds;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.InterstitialAds;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.LargeNativeAds;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ListNativeAds;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.MiniNativeAds;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.OpenAds;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.SplashOpenAds;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils.Constant;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils.MyCheckService;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.ed;
import unified.vpn.sdk.g0_2;
import unified.vpn.sdk.i2_2;
import unified.vpn.sdk.in;
import unified.vpn.sdk.k_2;
import unified.vpn.sdk.ne;
import unified.vpn.sdk.nn;
import unified.vpn.sdk.np;
import unified.vpn.sdk.pk;
import unified.vpn.sdk.q8;
import unified.vpn.sdk.qm;
import unified.vpn.sdk.u1_2;
import unified.vpn.sdk.ui;

public class SplashActivity extends AppCompatActivity{
    /**
     * These views are bound in initialize just before loadRemoteConfig runs. The response handler
     * writes to them, so the fetch must not start before the findViewById calls.
     */
    TextView headerText,skipButton,updateButton,subtitleText;
    ConstraintLayout adLayout;
    /**
     * Filled from the package info in initialize, or set to 3 if that lookup fails. It is sent to
     * the server as VersionCode and compared with getSkipCount in the SKIP and FORCE layouts.
     */
    int versionCode =0;

    /**
     * Walks the running-service list and matches on the fully qualified class name, logging the
     * result either way. Returns false when no entry matches.
     */
    private boolean isServiceRunning(Class<?> cls) {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Integer.MAX_VALUE removes the cap on how many entries are returned. On newer Android
        // versions this list only reports the caller's own services, which is enough for a service
        // of this app.
        for (ActivityManager.RunningServiceInfo service : am.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(service.service.getClassName())) {
                Log.e("ServiceStatus", "Running");
                return true;
            }
        }
        Log.e("ServiceStatus", "Not running");
        return false;
    }
    /**
     * Sends one config request per call. When offline it shows the retry dialog and returns
     * without calling the server. Retrofit delivers the callback on the main thread, so the
     * handler below may touch views directly.
     */
    private void loadRemoteConfig() {
        if (!Constant.isNetworkConnected(SplashActivity.this)) {
            showErrorDialog(getResources().getString(R.string.toast_no_internet), () -> {
                // Refers to the dialog that showErrorDialog just stored in the field. If the
                // device is still offline, that same dialog is shown again instead of building a
                // new one.
                dialog.dismiss();
                if (Constant.isNetworkConnected(SplashActivity.this)) {
                    loadRemoteConfig();
                } else {
                    dialog.show();
                }
            });
            return;
        }
        // The Android ID, the version code and the package name form the whole request body.
        @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("VersionCode", versionCode);
        jsonObject.addProperty("PkgName", getPackageName());
        jsonObject.addProperty("AndroidId", androidId);
        // The service returns the body as a plain String, which is decrypted below before parsing.
        ApiClient.getInstance().getService().fetchConfig(jsonObject).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // The body is decrypted only for parsing; the raw, still-encrypted body is
                    // what gets stored under ADS_FIELD_KEY. A null body, unparsable data or a
                    // missing default VPN throws into the catch at the end, which logs it. In
                    // that case no screen is opened and the retry dialog appears.
                    String data = DecryptEncrypt.decryptSafe(response.body());
                    VpnConfig vpnConfig = new GsonBuilder().create().fromJson(data, VpnConfig.class);
                    AppConfig.getInstance().putString(Constant.ADS_FIELD_KEY, response.body());

                    // Each getter's value is written under its own AppConfig key, so other screens
                    // read these settings from storage rather than from VpnConfig.
                    AppConfig.getInstance().putBoolean("VpnOnOff", vpnConfig.isVpnOnOff());
                    AppConfig.getInstance().putInt("VpnDialogTime", vpnConfig.getVpnDialogTime());
                    AppConfig.getInstance().putString(Constant.DEFAULT_VPN_COUNTRY_KEY, vpnConfig.getDefaultVpn().countryName);
                    AppConfig.getInstance().putString(Constant.DEFAULT_COUNTRY_CODE_KEY, vpnConfig.getDefaultVpn().countryCode);
                    AppConfig.getInstance().putString(Constant.DEFAULT_VPN_IMAGE_KEY, vpnConfig.getDefaultVpn().imageName);
                    AppConfig.getInstance().putInt("GoogleIntervalCount", vpnConfig.getGoogleIntervalCount());
                    // The interval counters APP_INTERVAL_COUNT and APP_BACK_COUNT restart from
                    // zero on every successful load. Their limits come from the server fields
                    // stored next to them.
                    AppConfig.getInstance().putInt("APP_INTERVAL_COUNT", 0);
                    AppConfig.getInstance().putInt("GoogleBackInterIntervalCount", vpnConfig.getGoogleBackInterIntervalCount());
                    AppConfig.getInstance().putInt("APP_BACK_COUNT", 0);
                    AppConfig.getInstance().putBoolean("CustomAdsOnOff", vpnConfig.isCustomAdsOnOff());
                    AppConfig.getInstance().putBoolean("FullScreenOnOff", vpnConfig.isFullScreenOnOff());
                    AppConfig.getInstance().putBoolean("PolicyOnOff", vpnConfig.isPolicyOnOff());
                    AppConfig.getInstance().putBoolean("GoogleBackInterOnOff", vpnConfig.isGoogleBackInterOnOff());
                    AppConfig.getInstance().putBoolean("GoogleSplashOpenAdsOnOff", vpnConfig.isGoogleSplashOpenAdsOnOff());
                    AppConfig.getInstance().putBoolean("GoogleExitSplashInterOnOff", vpnConfig.isGoogleExitSplashInterOnOff());
                    AppConfig.getInstance().putString("QurekaLink", vpnConfig.getQurekaLink());
                    AppConfig.getInstance().putString("PolicyLink", vpnConfig.getPolicyLink());

                    AppConfig.getInstance().putBoolean("GoogleMiniNativeOnOff", vpnConfig.isGoogleMiniNativeOnOff());
                    AppConfig.getInstance().putBoolean("GoogleLargeNativeOnOff", vpnConfig.isGoogleLargeNativeOnOff());
                    AppConfig.getInstance().putBoolean("GoogleListNativeOnOff", vpnConfig.isGoogleListNativeOnOff());
                    AppConfig.getInstance().putInt("ListNativeWhichOne", vpnConfig.getListNativeWhichOne());
                    AppConfig.getInstance().putInt("ListNativeAfterCount", vpnConfig.getListNativeAfterCount());

                    AppConfig.getInstance().putBoolean("QurekaAppOpenOnOff", vpnConfig.isQurekaAppOpenOnOff());
                    AppConfig.getInstance().putBoolean("QurekaInterOnOff", vpnConfig.isQurekaInterOnOff());
                    AppConfig.getInstance().putBoolean("QurekaBackInterOnOff", vpnConfig.isQurekaBackInterOnOff());
                    AppConfig.getInstance().putBoolean("QurekaMiniNativeOnOff", vpnConfig.isQurekaMiniNativeOnOff());
                    AppConfig.getInstance().putBoolean("QurekaLargeNativeOnOff", vpnConfig.isQurekaLargeNativeOnOff());
                    AppConfig.getInstance().putBoolean("QurekaListNativeOnOff", vpnConfig.isQurekaListNativeOnOff());
                    AppConfig.getInstance().putBoolean("QurekaInterCloseOnOff", vpnConfig.isQurekaInterCloseOnOff());

                    AppConfig.getInstance().putString("GoogleNativeText", vpnConfig.getGoogleNativeText());
                    AppConfig.getInstance().putBoolean("GoogleNativeTextOnOff", vpnConfig.isGoogleNativeTextOnOff());
                    AppConfig.getInstance().putString("NativeBackgroundColor",vpnConfig.getNativeBackgroundColor());
                    AppConfig.getInstance().putInt("AllPagesNativeBackgroundCount", vpnConfig.getAllPagesNativeBackgroundCount());
                    AppConfig.getInstance().putBoolean("HomeNativeBackgroundColorOnOff", vpnConfig.isHomeNativeBackgroundColorOnOff());
                    AppConfig.getInstance().putBoolean("AllPagesNativeBackgroundOnOff", vpnConfig.isAllPagesNativeBackgroundOnOff());

                    AppConfig.getInstance().putBoolean("QurekaOnOff", vpnConfig.isQurekaOnOff());

                    AppConfig.getInstance().putBoolean("AdsOnOff", vpnConfig.isAdsOnOff());
                    AppConfig.getInstance().putString("OneSignalAppId", vpnConfig.getOneSignalAppId());
                    AppConfig.getInstance().putBoolean("ShowDialogBeforeAds", vpnConfig.isShowDialogBeforeAds());
                    // Stored as a long, unlike the other numeric settings, which are stored as
                    // ints.
                    AppConfig.getInstance().putLong("DialogTimeInSec", vpnConfig.getDialogTimeInSec());
                    AppConfig.getInstance().putString(Constant.INTER_ADS_KEY, vpnConfig.getInterAdsId());
                    AppConfig.getInstance().putString(Constant.NATIVE_ADS_KEY, vpnConfig.getNativeAdsId());
                    AppConfig.getInstance().putString(Constant.APP_OPEN_ADS_KEY, vpnConfig.getAppOpenAdsId());

                    // Verbose logging goes to logcat and in-app visual alerts are turned off. The
                    // SDK is initialised with the application instance, and the app id is read
                    // back from the key written just above; if it is missing, the default "" is
                    // passed.
                    OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
                    OneSignal.initWithContext(MyApplication.getInstance());
                    OneSignal.setAppId(AppConfig.getInstance().getString("OneSignalAppId", ""));

                    AppConfig.getInstance().putBoolean("VpnOnOff", vpnConfig.isVpnOnOff());
                    AppConfig.getInstance().putInt("GoogleIntervalCount", vpnConfig.getGoogleIntervalCount());
                    AppConfig.getInstance().putInt("APP_INTERVAL_COUNT", 0);
                    AppConfig.getInstance().putInt("GoogleBackInterIntervalCount", vpnConfig.getGoogleBackInterIntervalCount());
                    AppConfig.getInstance().putInt("APP_BACK_COUNT", 0);
                    AppConfig.getInstance().putBoolean("CustomAdsOnOff", vpnConfig.isCustomAdsOnOff());
                    AppConfig.getInstance().putBoolean("FullScreenOnOff", vpnConfig.isFullScreenOnOff());
                    AppConfig.getInstance().putBoolean("PolicyOnOff", vpnConfig.isPolicyOnOff());
                    AppConfig.getInstance().putBoolean("GoogleBackInterOnOff", vpnConfig.isGoogleBackInterOnOff());
                    AppConfig.getInstance().putBoolean("GoogleSplashOpenAdsOnOff", vpnConfig.isGoogleSplashOpenAdsOnOff());
                    AppConfig.getInstance().putBoolean("GoogleExitSplashInterOnOff", vpnConfig.isGoogleExitSplashInterOnOff());
                    AppConfig.getInstance().putString("QurekaLink", vpnConfig.getQurekaLink());
                    AppConfig.getInstance().putString("PolicyLink", vpnConfig.getPolicyLink());

                    // The banner settings and GoogleWhichOneNative are written only in this second
                    // block of writes.
                    AppConfig.getInstance().putString("GoogleBannerAds", vpnConfig.getGoogleBannerAds());
                    AppConfig.getInstance().putBoolean("GoogleBannerOnOff", vpnConfig.isGoogleBannerOnOff());
                    AppConfig.getInstance().putBoolean("QurekaBannerOnOff", vpnConfig.isQurekaBannerOnOff());


                    AppConfig.getInstance().putInt("GoogleWhichOneNative", vpnConfig.getGoogleWhichOneNative());

                    AppConfig.getInstance().putBoolean("GoogleMiniNativeOnOff", vpnConfig.isGoogleMiniNativeOnOff());
                    AppConfig.getInstance().putBoolean("GoogleLargeNativeOnOff", vpnConfig.isGoogleLargeNativeOnOff());
                    AppConfig.getInstance().putBoolean("GoogleListNativeOnOff", vpnConfig.isGoogleListNativeOnOff());
                    AppConfig.getInstance().putInt("ListNativeWhichOne", vpnConfig.getListNativeWhichOne());
                    AppConfig.getInstance().putInt("ListNativeAfterCount", vpnConfig.getListNativeAfterCount());

                    AppConfig.getInstance().putBoolean("QurekaAppOpenOnOff", vpnConfig.isQurekaAppOpenOnOff());
                    AppConfig.getInstance().putBoolean("QurekaInterOnOff", vpnConfig.isQurekaInterOnOff());
                    AppConfig.getInstance().putBoolean("QurekaBackInterOnOff", vpnConfig.isQurekaBackInterOnOff());
                    AppConfig.getInstance().putBoolean("QurekaMiniNativeOnOff", vpnConfig.isQurekaMiniNativeOnOff());
                    AppConfig.getInstance().putBoolean("QurekaLargeNativeOnOff", vpnConfig.isQurekaLargeNativeOnOff());
                    AppConfig.getInstance().putBoolean("QurekaListNativeOnOff", vpnConfig.isQurekaListNativeOnOff());
                    AppConfig.getInstance().putBoolean("QurekaInterCloseOnOff", vpnConfig.isQurekaInterCloseOnOff());

                    AppConfig.getInstance().putString("GoogleNativeText", vpnConfig.getGoogleNativeText());
                    AppConfig.getInstance().putBoolean("GoogleNativeTextOnOff", vpnConfig.isGoogleNativeTextOnOff());
                    AppConfig.getInstance().putString("NativeBackgroundColor",vpnConfig.getNativeBackgroundColor());
                    AppConfig.getInstance().putInt("AllPagesNativeBackgroundCount", vpnConfig.getAllPagesNativeBackgroundCount());
                    AppConfig.getInstance().putBoolean("HomeNativeBackgroundColorOnOff", vpnConfig.isHomeNativeBackgroundColorOnOff());
                    AppConfig.getInstance().putBoolean("AllPagesNativeBackgroundOnOff", vpnConfig.isAllPagesNativeBackgroundOnOff());


                    AppConfig.getInstance().putBoolean("QurekaOnOff", vpnConfig.isQurekaOnOff());

                    AppConfig.getInstance().putBoolean("AdsOnOff", vpnConfig.isAdsOnOff());
                    AppConfig.getInstance().putString("OneSignalAppId", vpnConfig.getOneSignalAppId());
                    AppConfig.getInstance().putBoolean("ShowDialogBeforeAds", vpnConfig.isShowDialogBeforeAds());
                    AppConfig.getInstance().putLong("DialogTimeInSec", vpnConfig.getDialogTimeInSec());
                    AppConfig.getInstance().putString(Constant.INTER_ADS_KEY, vpnConfig.getInterAdsId());
                    AppConfig.getInstance().putString(Constant.NATIVE_ADS_KEY, vpnConfig.getNativeAdsId());
                    AppConfig.getInstance().putString(Constant.APP_OPEN_ADS_KEY, vpnConfig.getAppOpenAdsId());



                    // The meta-data step and the MobileAds setup run only when ne.b returns true
                    // for this activity. Ad loading below starts either way.
                    if (ne.b(SplashActivity.this)){
                    try {
                        // GET_META_DATA is required, or appInfo.metaData comes back without the
                        // manifest's meta-data entries.
                        ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                        Bundle bundle = appInfo.metaData;
                        Log.e("TAG", "Name Found: "+bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));

                        // The config's app id is put into the same Bundle that the log line above
                        // read, so the next log shows the value just put. A manifest with no
                        // meta-data gives a null bundle, and the NullPointerException catch below
                        // handles that.
                        appInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID",vpnConfig.getAppId());
                        Log.e("TAG", "ReNamed Found: "+bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("TAG", "Failed to load meta-data, NameNotFound: " + e.getMessage());
                    } catch (NullPointerException e) {
                        Log.e("TAG", "Failed to load meta-data, NullPointer: " + e.getMessage());
                    }

                        // MobileAds.initialize runs after the meta-data step. The test-device
                        // configuration is set afterwards, so it applies to requests made from
                        // here on.
                        MobileAds.initialize(SplashActivity.this);
                        List testDeviceIds = Arrays.asList("E92BEEE84CE98B72656175F3F92C4570");
                        RequestConfiguration configuration =
                                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                        MobileAds.setRequestConfiguration(configuration);
                    }

                    // Each ad type starts loading right after the config values it reads have been
                    // stored. OpenAds is the only one started without this activity as context.
                    new InterstitialAds().loadAd(SplashActivity.this);
                    new BackInterstitialAds().loadAd(SplashActivity.this);
                    new MiniNativeAds().loadAd(SplashActivity.this);
                    new LargeNativeAds().loadAd(SplashActivity.this);
                    new SplashOpenAds().loadAd(SplashActivity.this);
                    new OpenAds().fetchAd();
                    new ListNativeAds().loadAd(SplashActivity.this);
                    new BannerAds().loadAd(SplashActivity.this);

                    // The candidate screens, 23 names in all, for the native-background selection
                    // below.
                    ArrayList<String> screenNames = new ArrayList<>();
                    screenNames.add(SkipActivity.class.getName());
                    screenNames.add(ContinueActivity.class.getName());
                    screenNames.add(MainActivity.class.getName());
                    screenNames.add(CategoryWiseItemActivity.class.getName());
                    screenNames.add(LiveLocationMapActivity.class.getName());
                    screenNames.add(Emergency_Activiity.class.getName());
                    screenNames.add(Heaven_Activity.class.getName());
                    screenNames.add(Famous_MapViewActivity.class.getName());
                    screenNames.add(CountryFamous_Activity.class.getName());
                    screenNames.add(FavouritesActivity.class.getName());
                    screenNames.add(ShowCameraActivity.class.getName());
                    screenNames.add(LiveEarthCamActivity.class.getName());
                    screenNames.add(Places_Activity.class.getName());
                    screenNames.add(SatelliteViewMapActivity.class.getName());
                    screenNames.add(Sensors_Activity.class.getName());
                    screenNames.add(Compass_Activity.class.getName());
                    screenNames.add(DistanceShowActivity.class.getName());
                    screenNames.add(DistanceFindActivity.class.getName());
                    screenNames.add(ShareLocationActivity.class.getName());
                    screenNames.add(Altitude_Activity.class.getName());
                    screenNames.add(ShowRouteActivity.class.getName());
                    screenNames.add(RouteFinderActivity.class.getName());
                    screenNames.add(ShowYoutubeVidioActivity.class.getName());

                    // Picks the configured number of screens at random (or all of them)
                    Map<String, String> selectedScreens = new HashMap<>();
                    // With 23 names and a count of 5, the list is shuffled and its first 5 entries
                    // are chosen. A count of 0 or less chooses none, and 23 or more chooses every
                    // screen. When the switch is off the map stays empty.
                    int count = AppConfig.getInstance().getInt("AllPagesNativeBackgroundCount", 0);
                    if (AppConfig.getInstance().getBoolean("AllPagesNativeBackgroundOnOff", true)) {
                        if (count < screenNames.size()) {
                            Collections.shuffle(screenNames);
                            for (int i = 0; i < count; i++) {
                                // Each selected class name is both the key and the value.
                                if (!selectedScreens.containsKey(screenNames.get(i)))
                                    selectedScreens.put(screenNames.get(i), screenNames.get(i));
                            }
                        } else {
                            for (int i = 0; i < screenNames.size(); i++) {
                                selectedScreens.put(screenNames.get(i), screenNames.get(i));
                            }
                        }
                    }
                    // Written on every successful load, so an empty map replaces any earlier
                    // selection.
                    AppConfig.getInstance().putMap("NativeTrans", selectedScreens);


                    // The channel id "vpn" is the same string passed to .m in the chain below.
                    createVpnNotificationChannel();


                    // Built from the username and password in the config and later handed to in.d.
                    u1_2 clientInfo = u1_2.d()
                            .c(vpnConfig.getVpnUsername())
                            .e(vpnConfig.getVpnPassword())
                            .d();

                    // The order of the three entries is the order passed to in.f.
                    List<qm> fallback = new ArrayList<>();
                    fallback.add(q8.a());
                    fallback.add(ed.a());
                    fallback.add(ed.b());

                    in.f(fallback, i2_2.a);

                    // Receives the app name, the string "vpn" and the action string
                    // "com.sdk.notification.action".
                    in.g(ui
                            .n()
                            .w(getResources().getString(R.string.app_name))
                            .m("vpn")
                            .n("com.sdk.notification.action")
                            .l());
                    // These in calls run on each successful load before openVpnOrPolicy can be
                    // reached, because it is only called further down or from the skip button.
                    in.d(clientInfo, nn.b().a());

                    // An empty string keeps the layout's own text and visibility. A null value
                    // throws into the outer catch, which stops the rest of this method, including
                    // navigation, and offers a retry.
                    if (!vpnConfig.getHeaderText().equals("")){
                        headerText.setText(vpnConfig.getHeaderText());
                        headerText.setVisibility(View.VISIBLE);}
                    if (!vpnConfig.getSubtitleText().equals("")){
                        subtitleText.setText(vpnConfig.getSubtitleText());
                        subtitleText.setVisibility(View.VISIBLE);}
                    if (!vpnConfig.getUpdateButtonText().equals(""))
                        updateButton.setText(vpnConfig.getUpdateButtonText());
                    if (!vpnConfig.getSkipButtonText().equals(""))
                        skipButton.setText(vpnConfig.getSkipButtonText());

                    // The update prompt is skipped when this build already matches the configured version
                    boolean openOther = true;
                    // Any value other than the four handled ones leaves openOther true and
                    // adLayout as the layout defines it, so navigation goes ahead. A null value
                    // throws into the outer catch.
                    String action = vpnConfig.getAdLayoutType();
                    // NORMAL hides the prompt and always continues.
                    if (action.equals("NORMAL")) {
                        openOther = true;
                        adLayout.setVisibility(View.GONE);
                    }
                    else if (action.equals("SKIP")) {
                        openOther = false;
                        if (versionCode==(vpnConfig.getSkipCount())) {
                            adLayout.setVisibility(View.GONE);
                            openOther = true;
                        } else {
                            updateButton.setVisibility(View.VISIBLE);
                            adLayout.setVisibility(View.VISIBLE);
                            skipButton.setVisibility(View.VISIBLE);
                        }
                    }
                    else if (action.equals("MOVE")) {
                        openOther = false;
                        updateButton.setVisibility(View.VISIBLE);
                        skipButton.setVisibility(View.GONE);
                        adLayout.setVisibility(View.VISIBLE);
                    }
                    else if (action.equals("FORCE")) {
                        if (versionCode==(vpnConfig.getSkipCount())) {
                            openOther = true;
                            adLayout.setVisibility(View.GONE);
                        } else {
                            openOther = false;
                            updateButton.setVisibility(View.VISIBLE);
                            skipButton.setVisibility(View.GONE);
                            adLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // In MOVE mode the button opens the config's move link. Otherwise it opens the
                    // store page through the market scheme. When no app handles that scheme,
                    // ActivityNotFoundException triggers the https store URL instead. Neither
                    // branch finishes this activity.
                    updateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (action.equals("MOVE")){
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(vpnConfig.getMoveLink())));
                            }
                            else {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                }
                            }
                        }
                    });
                    // Attached in every mode, but it is only reachable when the skip button is
                    // visible (SKIP with a version mismatch). It hides the prompt and resumes the
                    // normal flow.
                    skipButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adLayout.setVisibility(View.GONE);
                            openVpnOrPolicy();
                        }
                    });

                    // When openOther is false, the only way onward from this screen is the skip
                    // button.
                    if (openOther) {
                        openVpnOrPolicy();
                    }
                } catch (Exception e) {
                    Constant.logError(e.toString());
                    e.printStackTrace();
                    showErrorDialog(e.toString(), () -> {
                        dialog.dismiss();
                        loadRemoteConfig();
                    });
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("TAG", "onResponse: DEC : " + call);
                Log.e("TAG", "onResponse: DEC : " + t);
                showErrorDialog(t.getMessage(), () -> {
                    dialog.dismiss();
                    if (Constant.isNetworkConnected(SplashActivity.this)) {
                        loadRemoteConfig();
                    } else {
                        dialog.show();
                    }
                });
            }
        });

    }
    /**
     * Holds the most recently shown error dialog. The retry lambdas read this field when the
     * button is tapped, not when they are created.
     */
    Dialog dialog;
    /**
     * The action the error dialog's retry button runs. Each caller decides whether to dismiss,
     * recheck the network or refetch.
     */
    interface RetryCallback {
        void onRetry();
    }
    /**
     * Builds a new dialog on each call and replaces the field. Back presses and outside taps
     * cannot close it, so the retry button is its only exit. Text and listener are set after
     * show(); findViewById on the dialog works once its content view is set.
     */
    public void showErrorDialog(String errorMessage, RetryCallback callback) {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_layout);
        // requireNonNull throws if the dialog has no window. The transparent background lets the
        // layout's own shape show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Width is set after setContentView so the dialog spans the screen, and height follows the
        // content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView errorTextView = dialog.findViewById(R.id.dialog_title);
        TextView btn = dialog.findViewById(R.id.retry);
        errorTextView.setText(errorMessage);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRetry();
            }
        });
    }
    /**
     * Notification channels exist only from Android O onward, so older versions skip this.
     * Creating a channel whose id already exists does not add a second one.
     */
    private void createVpnNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "Sample VPN";
            String description = "VPN notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("vpn", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
    /**
     * Reads the version before anything else, because loadRemoteConfig sends it and the SKIP and
     * FORCE checks compare it.
     */
    public void initialize() {
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            // Uses the int versionCode field of PackageInfo.
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Constant.logError(e.toString());
            versionCode = 3;
        }
        // The no-argument Handler binds to the calling thread's looper, here the main thread.
        // After two seconds MyCheckService starts if it is not already running, and "running" is
        // set to true whether or not it started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isServiceRunning(MyCheckService.class)) {
                    startService(new Intent(SplashActivity.this, MyCheckService.class));
                }
                AppConfig.getInstance().putBoolean("running", true);
            }
        }, 2000);

        // The views must be bound before loadRemoteConfig, whose response handler sets their text
        // and visibility.
        adLayout = findViewById(R.id.adLayout);
        headerText = findViewById(R.id.headerText);
        subtitleText = findViewById(R.id.subtitleText);
        updateButton = findViewById(R.id.updateButton);
        skipButton = findViewById(R.id.skipButton);
        loadRemoteConfig();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is added before super.onCreate and setContentView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initialize();
    }

    /**
     * Passes k_2.a() to in.a().a().b. The error callback goes straight to proceedToNextScreen, so
     * a failure here still leaves the splash. On success it waits two seconds and then calls
     * startVpnConnection.
     */
    public void connectVpn() {
        k_2 authMethod = k_2.a();
        in.a().a().b(authMethod, new g0_2<np>() {
            @Override
            public void a(@NonNull VpnException e) {
                Log.e("TAG", e.toString());
                proceedToNextScreen();
            }

            @Override
            public void b(@NonNull np result) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startVpnConnection();
                    }
                }, 2000);
            }
        });
    }
    /**
     * Entries are added in this order: "hydra", the results of ed.a().b() and ed.b().b(), then
     * "openvpn_udp".
     */
    public void startVpnConnection(){
        List<String> priorityList = new ArrayList<String>();
        priorityList.add("hydra");
        priorityList.add(ed.a().b());
        priorityList.add(ed.b().b());
        priorityList.add("openvpn_udp");


        // Logs only the lastconnectedVPN value (default "us"). The country actually passed below
        // comes first from VpnCountry.
        Log.e("checkvpn","startVpn: "+AppConfig.getInstance().getString("lastconnectedVPN","us"));
        // The country comes from VpnCountry, falling back to lastconnectedVPN and then to "us".
        // With neither key stored, "us" is used. Both the error and completion callbacks call
        // proceedToNextScreen, so the connection result does not change the route.
        in.a().b().a(

                new pk.b_2()
                        .u("m_ui")
                        .w(priorityList)
                        .v("hydra")
                        .x(AppConfig.getInstance().getString("VpnCountry",AppConfig.getInstance().getString("lastconnectedVPN","us")))
                        .q(),
                new i2_2() {
                    @Override
                    public void a( @NonNull VpnException e) {
                        Log.e("TAG", e.toString());
                        proceedToNextScreen();
                    }

                    @Override
                    public void complete() {
                        proceedToNextScreen();
                    }
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * VpnOnOff defaults to false, so with no stored config the VPN is skipped and the user goes
     * straight to proceedToNextScreen.
     */
    public void openVpnOrPolicy() {
        // Logs the raw stored value of VpnDialogTime.
        Log.e("VPNNNN==> ", "" + AppConfig.getInstance().getValue("VpnDialogTime"));
        if (AppConfig.getInstance().getBoolean("VpnOnOff", false)) {
            // A direct connection happens only when VpnDialogTime is exactly 1 and
            // firsttime_connectedVPN is true. Any other time value, or a false or missing flag,
            // leads to the screen choice below.
            if (AppConfig.getInstance().getInt("VpnDialogTime",2)==1 && AppConfig.getInstance().getBoolean("firsttime_connectedVPN",false)){
                connectVpn();
            }
            else {
                // When the policy is switched on and not yet accepted, the policy screen opens;
                // otherwise VPN_Activity opens. Neither branch finishes this activity.
                boolean policyAccepted = AppConfig.getInstance().getBoolean(Constant.POLICY_CHECKED_KEY, false);
                if (AppConfig.getInstance().getBoolean("PolicyOnOff", true) && !policyAccepted) {
                    startActivity(new Intent(SplashActivity.this, PrivacyPolicyActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, VPN_Activity.class));
                }
            }
        } else {
            proceedToNextScreen();
        }
    }

    /**
     * Waits four seconds on the main looper before routing. On the VPN path that follows a
     * two-second wait and the connection attempt, so the splash stays up for at least six seconds.
     */
    public void proceedToNextScreen() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // When the splash open ad is enabled, routing happens in the ad's completion callback,
            // so nothing starts until that callback runs.
            if (AppConfig.getInstance().isEnabled("GoogleSplashOpenAdsOnOff")) {
                new SplashOpenAds().showAd(SplashActivity.this, () -> {

                    // The order of checks is policy, then CustomAdsOnOff, then StartActivity. With
                    // PolicyOnOff true and the policy not accepted, PrivacyPolicyActivity opens
                    // even when CustomAdsOnOff is true.
                    boolean policyAccepted = AppConfig.getInstance().getBoolean(Constant.POLICY_CHECKED_KEY,false);
                    if (AppConfig.getInstance().getBoolean("PolicyOnOff", true) && !policyAccepted) {
                        startActivity(new Intent(SplashActivity.this, PrivacyPolicyActivity.class));
                    } else if (AppConfig.getInstance().getBoolean("CustomAdsOnOff", true)) {
                        startActivity(new Intent(SplashActivity.this, SkipActivity.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, StartActivity.class));
                    }
                    // finish runs after the next activity is started, so the splash is not left on
                    // the back stack.
                    finish();
                });
            } else {
                // Makes the same choice as the ad callback above, without showing the ad first.
                boolean policyAccepted = AppConfig.getInstance().getBoolean(Constant.POLICY_CHECKED_KEY,false);
                if (AppConfig.getInstance().getBoolean("PolicyOnOff", true) && !policyAccepted) {
                    startActivity(new Intent(SplashActivity.this, PrivacyPolicyActivity.class));
                } else if (AppConfig.getInstance().getBoolean("CustomAdsOnOff", true)) {
                    startActivity(new Intent(SplashActivity.this, SkipActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, StartActivity.class));
                }
                // As in the ad branch, this activity finishes right after the chosen screen
                // starts.
                finish();
            }
        }, 4000);
    }
}
