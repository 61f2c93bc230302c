/*
 * Receives the remote config through Gson, which fills these private fields by reflection from the
 * JSON keys named in the annotations; the class has no setters and no logic of its own. The values
 * cover the VPN servers and a default server, on/off switches, counts, ad unit ids, links, texts
 * for the update prompt and account strings for the VPN. Readers use only the getters, which hand
 * back each field exactly as parsed, so what a missing key yields is decided by Gson's defaults
 * rather than by this class.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import u1.ServerItem;

/**
 * The remote config the splash screen fetches (decrypted JSON): VPN servers, ad switches and ids,
 * links and the update prompt. JSON names are the field names in PascalCase, as the settings keys.
 */
public class VpnConfig {

    /**
     * Gson matches the annotation string, not the Java name, against the JSON, and the match is
     * case sensitive: renaming the field is harmless, but changing or mistyping the key leaves the
     * field unset without any error.
     */
    @SerializedName("VpnOnOff")
    private boolean vpnOnOff;
    /**
     * A key absent from the JSON leaves its field at the Java default: false for a switch, 0 for a
     * count or time, and null for a string, object or list.
     */
    @SerializedName("VpnDialogTime")
    private int vpnDialogTime;
    /**
     * Parsed as a nested object using ServerItem's own keys (CountryName, CountryCode, ImageName);
     * it stays null when DefaultVpn is absent or JSON null.
     */
    @SerializedName("DefaultVpn")
    private ServerItem defaultVpn;
    /**
     * Built from a JSON array of server objects; an empty array gives an empty list and a missing
     * key gives null, so readers of getServers must handle both.
     */
    @SerializedName("Servers")
    private List<ServerItem> servers;
    /**
     * Int counts must arrive as whole numbers in int range: a value such as 2.5 makes Gson throw a
     * JsonSyntaxException, and the whole config then fails to parse, not just this field.
     */
    @SerializedName("GoogleIntervalCount")
    private int googleIntervalCount;
    @SerializedName("GoogleBackInterIntervalCount")
    private int googleBackInterIntervalCount;
    @SerializedName("CustomAdsOnOff")
    private boolean customAdsOnOff;
    @SerializedName("FullScreenOnOff")
    private boolean fullScreenOnOff;
    @SerializedName("PolicyOnOff")
    private boolean policyOnOff;
    @SerializedName("GoogleBackInterOnOff")
    private boolean googleBackInterOnOff;
    @SerializedName("GoogleSplashOpenAdsOnOff")
    private boolean googleSplashOpenAdsOnOff;
    @SerializedName("GoogleExitSplashInterOnOff")
    private boolean googleExitSplashInterOnOff;
    /**
     * Links, ids and texts are kept as the raw strings from the JSON; nothing here checks their
     * format.
     */
    @SerializedName("QurekaLink")
    private String qurekaLink;
    @SerializedName("PolicyLink")
    private String policyLink;
    @SerializedName("GoogleMiniNativeOnOff")
    private boolean googleMiniNativeOnOff;
    @SerializedName("GoogleLargeNativeOnOff")
    private boolean googleLargeNativeOnOff;
    @SerializedName("GoogleListNativeOnOff")
    private boolean googleListNativeOnOff;
    /**
     * Selector and threshold numbers pass through unchanged; this class checks no range for them.
     */
    @SerializedName("ListNativeWhichOne")
    private int listNativeWhichOne;
    @SerializedName("ListNativeAfterCount")
    private int listNativeAfterCount;
    @SerializedName("QurekaAppOpenOnOff")
    private boolean qurekaAppOpenOnOff;
    @SerializedName("QurekaInterOnOff")
    private boolean qurekaInterOnOff;
    @SerializedName("QurekaBackInterOnOff")
    private boolean qurekaBackInterOnOff;
    @SerializedName("QurekaMiniNativeOnOff")
    private boolean qurekaMiniNativeOnOff;
    @SerializedName("QurekaLargeNativeOnOff")
    private boolean qurekaLargeNativeOnOff;
    @SerializedName("QurekaListNativeOnOff")
    private boolean qurekaListNativeOnOff;
    @SerializedName("QurekaInterCloseOnOff")
    private boolean qurekaInterCloseOnOff;
    @SerializedName("GoogleNativeText")
    private String googleNativeText;
    @SerializedName("GoogleNativeTextOnOff")
    private boolean googleNativeTextOnOff;
    @SerializedName("NativeBackgroundColor")
    private String nativeBackgroundColor;
    @SerializedName("AllPagesNativeBackgroundCount")
    private int allPagesNativeBackgroundCount;
    @SerializedName("HomeNativeBackgroundColorOnOff")
    private boolean homeNativeBackgroundColorOnOff;
    @SerializedName("AllPagesNativeBackgroundOnOff")
    private boolean allPagesNativeBackgroundOnOff;
    @SerializedName("QurekaOnOff")
    private boolean qurekaOnOff;
    @SerializedName("AdsOnOff")
    private boolean adsOnOff;
    @SerializedName("OneSignalAppId")
    private String oneSignalAppId;
    @SerializedName("ShowDialogBeforeAds")
    private boolean showDialogBeforeAds;
    /**
     * Declared long, unlike the int counts, so a whole number beyond the int range, such as
     * 3000000000, still parses here.
     */
    @SerializedName("DialogTimeInSec")
    private long dialogTimeInSec;
    @SerializedName("InterAdsId")
    private String interAdsId;
    @SerializedName("NativeAdsId")
    private String nativeAdsId;
    @SerializedName("AppOpenAdsId")
    private String appOpenAdsId;
    @SerializedName("GoogleBannerAds")
    private String googleBannerAds;
    @SerializedName("GoogleBannerOnOff")
    private boolean googleBannerOnOff;
    @SerializedName("QurekaBannerOnOff")
    private boolean qurekaBannerOnOff;
    @SerializedName("GoogleWhichOneNative")
    private int googleWhichOneNative;
    @SerializedName("AppId")
    private String appId;
    /**
     * The account strings are held and returned exactly as received; this class does not transform
     * them.
     */
    @SerializedName("VpnUsername")
    private String vpnUsername;
    @SerializedName("VpnPassword")
    private String vpnPassword;
    @SerializedName("HeaderText")
    private String headerText;
    @SerializedName("SubtitleText")
    private String subtitleText;
    @SerializedName("UpdateButtonText")
    private String updateButtonText;
    @SerializedName("SkipButtonText")
    private String skipButtonText;
    @SerializedName("AdLayoutType")
    private String adLayoutType;
    @SerializedName("SkipCount")
    private int skipCount;
    /**
     * This is the last mapped key; Gson skips any JSON entry that has no annotated field here, so
     * a new config key needs a new field and getter.
     */
    @SerializedName("MoveLink")
    private String moveLink;

    /**
     * Switch getters use the is prefix and all others use get; none of them substitutes a
     * fallback, so a missing key reads here as false, 0 or null.
     */
    public boolean isVpnOnOff() {
        return vpnOnOff;
    }

    public int getVpnDialogTime() {
        return vpnDialogTime;
    }

    public ServerItem getDefaultVpn() {
        return defaultVpn;
    }

    /**
     * Returns the parsed list itself, not a copy: a caller that adds or removes servers changes
     * what every later caller of this getter sees.
     */
    public List<ServerItem> getServers() {
        return servers;
    }

    public int getGoogleIntervalCount() {
        return googleIntervalCount;
    }

    public int getGoogleBackInterIntervalCount() {
        return googleBackInterIntervalCount;
    }

    public boolean isCustomAdsOnOff() {
        return customAdsOnOff;
    }

    public boolean isFullScreenOnOff() {
        return fullScreenOnOff;
    }

    public boolean isPolicyOnOff() {
        return policyOnOff;
    }

    public boolean isGoogleBackInterOnOff() {
        return googleBackInterOnOff;
    }

    public boolean isGoogleSplashOpenAdsOnOff() {
        return googleSplashOpenAdsOnOff;
    }

    public boolean isGoogleExitSplashInterOnOff() {
        return googleExitSplashInterOnOff;
    }

    public String getQurekaLink() {
        return qurekaLink;
    }

    public String getPolicyLink() {
        return policyLink;
    }

    public boolean isGoogleMiniNativeOnOff() {
        return googleMiniNativeOnOff;
    }

    public boolean isGoogleLargeNativeOnOff() {
        return googleLargeNativeOnOff;
    }

    public boolean isGoogleListNativeOnOff() {
        return googleListNativeOnOff;
    }

    public int getListNativeWhichOne() {
        return listNativeWhichOne;
    }

    public int getListNativeAfterCount() {
        return listNativeAfterCount;
    }

    public boolean isQurekaAppOpenOnOff() {
        return qurekaAppOpenOnOff;
    }

    public boolean isQurekaInterOnOff() {
        return qurekaInterOnOff;
    }

    public boolean isQurekaBackInterOnOff() {
        return qurekaBackInterOnOff;
    }

    public boolean isQurekaMiniNativeOnOff() {
        return qurekaMiniNativeOnOff;
    }

    public boolean isQurekaLargeNativeOnOff() {
        return qurekaLargeNativeOnOff;
    }

    public boolean isQurekaListNativeOnOff() {
        return qurekaListNativeOnOff;
    }

    public boolean isQurekaInterCloseOnOff() {
        return qurekaInterCloseOnOff;
    }

    public String getGoogleNativeText() {
        return googleNativeText;
    }

    public boolean isGoogleNativeTextOnOff() {
        return googleNativeTextOnOff;
    }

    public String getNativeBackgroundColor() {
        return nativeBackgroundColor;
    }

    public int getAllPagesNativeBackgroundCount() {
        return allPagesNativeBackgroundCount;
    }

    public boolean isHomeNativeBackgroundColorOnOff() {
        return homeNativeBackgroundColorOnOff;
    }

    public boolean isAllPagesNativeBackgroundOnOff() {
        return allPagesNativeBackgroundOnOff;
    }

    public boolean isQurekaOnOff() {
        return qurekaOnOff;
    }

    public boolean isAdsOnOff() {
        return adsOnOff;
    }

    public String getOneSignalAppId() {
        return oneSignalAppId;
    }

    public boolean isShowDialogBeforeAds() {
        return showDialogBeforeAds;
    }

    /**
     * Returned as the same long that was parsed; a caller that needs an int must narrow it itself.
     */
    public long getDialogTimeInSec() {
        return dialogTimeInSec;
    }

    public String getInterAdsId() {
        return interAdsId;
    }

    public String getNativeAdsId() {
        return nativeAdsId;
    }

    public String getAppOpenAdsId() {
        return appOpenAdsId;
    }

    public String getGoogleBannerAds() {
        return googleBannerAds;
    }

    public boolean isGoogleBannerOnOff() {
        return googleBannerOnOff;
    }

    public boolean isQurekaBannerOnOff() {
        return qurekaBannerOnOff;
    }

    public int getGoogleWhichOneNative() {
        return googleWhichOneNative;
    }

    public String getAppId() {
        return appId;
    }

    public String getVpnUsername() {
        return vpnUsername;
    }

    public String getVpnPassword() {
        return vpnPassword;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getUpdateButtonText() {
        return updateButtonText;
    }

    public String getSkipButtonText() {
        return skipButtonText;
    }

    public String getAdLayoutType() {
        return adLayoutType;
    }

    public int getSkipCount() {
        return skipCount;
    }

    public String getMoveLink() {
        return moveLink;
    }
}
