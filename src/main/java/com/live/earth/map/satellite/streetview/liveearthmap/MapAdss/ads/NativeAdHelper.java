/*
 * Loads one native ad at a time with the Google Mobile Ads SDK and fills an activity's ad slot (a
 * FrameLayout plus a label TextView) with it, or with a locally built promo card when no ad is
 * ready. Every show method follows one flow: check the global "AdsOnOff" flag, then a placement
 * flag; if the static cache holds an ad, inflate the large native layout, tint its card, bind the
 * ad through populateNativeAdView, swap it into the slot and start a new load. Otherwise it starts
 * a load and may show the promo card, whose pictures rotate through an index stored in AppConfig.
 * Loading is asynchronous and the cache is static, so an ad requested during one call is what a
 * later call on any screen shows. Flags, colours, the ad unit id and the button label all come
 * from AppConfig.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.StartActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils.Constant;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import prefs.AppConfig;
import prefs.TypeHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Holds no instance state, so separate instances share everything through the static cache and
 * AppConfig.
 */
public class NativeAdHelper {

    /**
     * Holds at most one ad: the load callback clears the list before adding, and a failed load
     * clears it. Show methods read only index 0 and never remove it, so the same ad stays until a
     * later load replaces it or fails.
     */
    private static final ArrayList<NativeAd> cachedNativeAds = new ArrayList<>();

    /**
     * Searches inside the given view when one is passed (for example an inflated fragment or list
     * row), otherwise the activity's whole content view; the result is null when the id is absent
     * from that tree.
     */
    public FrameLayout findFrameLayout(Activity activity, View view) {
        if (view != null) {
            return view.findViewById(R.id.picimg);
        } else {
            return activity.findViewById(R.id.picimg);
        }
    }

    /**
     * Same lookup rule as findFrameLayout, for the label that the show methods hide once the slot
     * is filled or turned off.
     */
    public TextView findTextView(Activity activity, View view) {
        if (view != null) {
            return view.findViewById(R.id.GoogleNativeAdUnitText);
        } else {
            return activity.findViewById(R.id.GoogleNativeAdUnitText);
        }
    }

    public void loadNativeAds(Activity activity) {

        // The unit id comes from AppConfig under Constant.nativeAdUnitIdKey; the literal is used
        // only when that key has no value.
        String id = AppConfig.getInstance().getString(Constant.nativeAdUnitIdKey, "123");

        AdLoader.Builder builder = new AdLoader.Builder(activity, id);
        // Runs once per successful load; clearing first keeps the cache at one entry, so the
        // newest ad replaces any older one.
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                cachedNativeAds.clear();
                cachedNativeAds.add(unifiedNativeAd);
            }
        });
        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        // On failure the cache is emptied, so the next show call falls through to the promo card
        // path instead of reusing an older ad.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e(Constant.TAG, "loadNativeAds failed" + error.toString());
                cachedNativeAds.clear();
            }
        }).build();
        // Returns at once; the callbacks above fill or clear the cache later, so the calling show
        // method never sees the ad it requested here.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view that exists in the layout with the NativeAdView, then fills or
     * hides it based on whether the ad supplies that asset. Every lookup is optional, so layouts
     * that omit an asset still work. Binding the ad last is needed so the SDK sees the registered
     * views.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // Center crop fills the media area and trims the image edges instead of letterboxing it.
        if (adView.findViewById(R.id.ad_media) != null) {
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            adView.setMediaView(mediaView);
        }

        if (adView.findViewById(R.id.ad_headline) != null) {
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        }

        if (adView.findViewById(R.id.ad_body) != null) {
            adView.setBodyView(adView.findViewById(R.id.ad_body));
        }

        if (adView.findViewById(R.id.ad_call_to_action) != null) {
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        }

        if (adView.findViewById(R.id.ad_app_icon) != null) {
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        }

        if (adView.findViewById(R.id.ad_stars) != null) {
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        }

        // The rating is a Double; it is converted through its string form, e.g. 4.5 becomes "4.5"
        // and then 4.5f for the RatingBar. A missing rating hides the bar entirely.
        if (nativeAd.getStarRating() == null) {
            if (adView.getStarRatingView() != null) {
                Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
            }
        } else {
            if (adView.getStarRatingView() != null) {
                Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.VISIBLE);
                ((RatingBar) adView.getStarRatingView()).setRating(Float.parseFloat(String.valueOf(nativeAd.getStarRating())));
            }
        }

        // Headline and body follow the same rule: GONE when the ad lacks the text, so the layout
        // closes the gap, and VISIBLE with the text when it has one.
        if (nativeAd.getHeadline() == null) {
            if (adView.getHeadlineView() != null) {
                Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.GONE);
            }
        } else {
            if (adView.getHeadlineView() != null) {
                Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            }
        }

        if (nativeAd.getBody() == null) {
            if (adView.getBodyView() != null) {
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
            }
        } else {
            if (adView.getBodyView() != null) {
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        // A missing call to action uses INVISIBLE, not GONE, so the button keeps its space and the
        // layout does not shift.
        if (nativeAd.getCallToAction() == null) {
            if (adView.getCallToActionView() != null) {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getCallToActionView() != null) {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                // When "GoogleNativeTextOnOff" is true (also the default when unset), the
                // AppConfig label "GoogleNativeText" overwrites the ad's own call-to-action text;
                // "OPEN" is used if no label is stored.
                if (AppConfig.getInstance().getBoolean("GoogleNativeTextOnOff", true)) {
                    ((TextView) adView.getCallToActionView()).setText(
                            AppConfig.getInstance().getString("GoogleNativeText", "OPEN"));
                }
            }
        }

        // The icon view is made visible only after the ad's drawable is set; with no icon it is
        // GONE.
        if (nativeAd.getIcon() == null) {
            if (adView.getIconView() != null) {
                Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
            }
        } else {
            if (adView.getIconView() != null) {
                ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // Must stay after every setXxxView call above, since the SDK tracks the views registered
        // at this point.
        adView.setNativeAd(nativeAd);
    }

    // Shows the next images of a rotation of five; the position is stored under the given key.
    public void loadRotatingImages(Activity activity, ImageView imageView, ImageView background, ImageView cardImage, String adKey) {
        // Wraps the rotation: once the stored index reaches the length of Constant.adImages it is
        // reset to 0 and the method runs again, now taking the else branch. With a length of 5,
        // index 5 becomes 0, image 0 is shown and 1 is stored.
        if (AppConfig.getInstance().getInt(adKey, 0) >= Constant.adImages.length) {
            AppConfig.getInstance().putInt(adKey, 0);
            loadRotatingImages(activity, imageView, background,cardImage, adKey);
        } else {
            // Each target is optional and skipped when null; loads are also skipped once the
            // activity is finishing, since Glide is bound to the activity's lifecycle.
            if (background != null && !activity.isFinishing()) {
                Glide.with(activity).load(Constant.adImages[AppConfig.getInstance().getInt(adKey, 0)]).diskCacheStrategy(DiskCacheStrategy.ALL).into(background);
            }

            if (imageView != null && !activity.isFinishing()) {
                Glide.with(activity).load(Constant.adImages[AppConfig.getInstance().getInt(adKey, 0)]).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }

            if (cardImage != null && !activity.isFinishing()) {
                // The third view gets an animated GIF from Constant.adGifs at the same index, so
                // adGifs needs at least as many entries as adImages.
                Glide.with(activity).asGif().load(Constant.adGifs[AppConfig.getInstance().getInt(adKey, 0)]).diskCacheStrategy(DiskCacheStrategy.ALL).into(cardImage);
            }

            // The index advances only after the pictures are requested, so each call shows the
            // next picture and leaves the following index stored for the next call.
            int count = AppConfig.getInstance().getInt(adKey, 0);
            AppConfig.getInstance().putInt(adKey, count + 1);
        }
    }

    /**
     * Fills a list placement. Chooses the cached native ad if "GoogleListNativeOnOff" allows it
     * and one is ready, otherwise the promo card; with the global flag off the slot and label are
     * hidden.
     */
    public void showListAds(Activity activity, FrameLayout picimg, TextView GoogleNativeAdUnitText) {
        if (AppConfig.getInstance().getBoolean("AdsOnOff", true)) {
            if (AppConfig.getInstance().getBoolean("GoogleListNativeOnOff", true)) {
                // An empty cache means no load has finished yet or the last one failed; either way
                // control drops to the promo path below.
                if (cachedNativeAds.size() > 0) {
                    // Inflated with no parent, so the layout's root layout parameters are not
                    // applied; addView on the slot later gives it the slot's defaults.
                    @SuppressLint("InflateParams") LinearLayout adViewLayout =
                            (LinearLayout) activity.getLayoutInflater().inflate(R.layout.native_layout_large, null);

                    CardView card = adViewLayout.findViewById(R.id.card);

                    // The start screen's card colour is switched by
                    // "HomeNativeBackgroundColorOnOff"; every other screen is tinted only if its
                    // fully qualified class name is a key in the "NativeTrans" map, whose values
                    // are not read. The colour string must be one Color.parseColor accepts, such
                    // as "#RRGGBB", or it throws IllegalArgumentException.
                    if (activity instanceof StartActivity) {
                        if (AppConfig.getInstance().getBoolean("HomeNativeBackgroundColorOnOff", true)) {
                            card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                        } else {
                            card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                        }
                    } else {
                        TypeHolder mapType = TypeHolder.of(HashMap.class, String.class, String.class);
                        HashMap<String, String> tintedScreens = (HashMap<String, String>) AppConfig.getInstance().getObject("NativeTrans", mapType);
                        if (tintedScreens.containsKey(activity.getClass().getName())) {
                            card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                        } else {
                            card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                        }
                    }

                    NativeAdView adView = adViewLayout.findViewById(R.id.native_ad_view);
                    // The cached ad is bound but stays in the cache, so it can appear in more than
                    // one slot until the next load replaces it.
                    populateNativeAdView(cachedNativeAds.get(0), adView);
                    // Clearing first keeps the slot to a single child when the method is called
                    // again for the same slot.
                    picimg.removeAllViews();
                    picimg.addView(adViewLayout);
                    GoogleNativeAdUnitText.setVisibility(View.GONE);
                    picimg.setVisibility(View.VISIBLE);
                    // Requests the next ad after showing this one, so the following show call can
                    // use a fresh ad.
                    loadNativeAds(activity);
                    return;
                }
            }
            // Runs when the Google flag is off or the cache is empty, so a load starts even when
            // this placement will not show a native ad.
            loadNativeAds(activity);

            // Both promo flags must be true; when either is false this method leaves the slot and
            // label as they were.
            if (AppConfig.getInstance().getBoolean("QurekaOnOff", true) && AppConfig.getInstance().getBoolean("QurekaListNativeOnOff", true)) {
                @SuppressLint("InflateParams") LinearLayout adViewLayout =
                        (LinearLayout) activity.getLayoutInflater().inflate(R.layout.qureka_native_layout_large, null);

                CardView card = adViewLayout.findViewById(R.id.card);

                if (activity instanceof StartActivity) {
                    if (AppConfig.getInstance().getBoolean("HomeNativeBackgroundColorOnOff", true)) {
                        card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                    } else {
                        card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                } else {
                    TypeHolder mapType = TypeHolder.of(HashMap.class, String.class, String.class);
                    HashMap<String, String> tintedScreens = (HashMap<String, String>) AppConfig.getInstance().getObject("NativeTrans", mapType);
                    if (tintedScreens.containsKey(activity.getClass().getName())) {
                        card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                    } else {
                        card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                }

                ImageView app_icon = adViewLayout.findViewById(R.id.app_icon);
                ImageView ad_card_back = adViewLayout.findViewById(R.id.ad_card_back);
                ImageView ad_image = adViewLayout.findViewById(R.id.ad_image);
                // Argument order matters: ad_card_back gets the still picture as the main image,
                // ad_image gets it as the background, and app_icon gets the GIF.
                loadRotatingImages(activity, ad_card_back, ad_image, app_icon, Constant.adImageIndexKey);

                // The whole card is clickable and hands off to Constant.openAdLink with this
                // activity.
                adViewLayout.setOnClickListener(v -> Constant.openAdLink(activity));
                picimg.removeAllViews();
                picimg.addView(adViewLayout);
                GoogleNativeAdUnitText.setVisibility(View.GONE);
                picimg.setVisibility(View.VISIBLE);
            }
        } else {
            // With ads turned off globally, both the slot and its label are hidden and no load is
            // started.
            picimg.setVisibility(View.GONE);
            GoogleNativeAdUnitText.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same sequence, flags and layouts as showListAds for the given slot and label,
     * including the background load on every path where ads are on.
     */
    public void showListAdsFallback(Activity activity, FrameLayout picimg, TextView GoogleNativeAdUnitText) {
        if (AppConfig.getInstance().getBoolean("AdsOnOff", true)) {
            if (AppConfig.getInstance().getBoolean("GoogleListNativeOnOff", true)) {
                // Only the single cached ad at index 0 is used; the cache is not consumed here.
                if (cachedNativeAds.size() > 0) {
                    @SuppressLint("InflateParams") LinearLayout adViewLayout =
                            (LinearLayout) activity.getLayoutInflater().inflate(R.layout.native_layout_large, null);

                    CardView card = adViewLayout.findViewById(R.id.card);

                    if (activity instanceof StartActivity) {
                        if (AppConfig.getInstance().getBoolean("HomeNativeBackgroundColorOnOff", true)) {
                            card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                        } else {
                            card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                        }
                    } else {
                        // Screens listed by class name in "NativeTrans" get the configured colour;
                        // unlisted screens use white.
                        TypeHolder mapType = TypeHolder.of(HashMap.class, String.class, String.class);
                        HashMap<String, String> tintedScreens = (HashMap<String, String>) AppConfig.getInstance().getObject("NativeTrans", mapType);
                        if (tintedScreens.containsKey(activity.getClass().getName())) {
                            card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                        } else {
                            card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                        }
                    }

                    NativeAdView adView = adViewLayout.findViewById(R.id.native_ad_view);
                    // Populates the inflated NativeAdView, then swaps it into the slot in place of
                    // any earlier content.
                    populateNativeAdView(cachedNativeAds.get(0), adView);
                    picimg.removeAllViews();
                    picimg.addView(adViewLayout);
                    GoogleNativeAdUnitText.setVisibility(View.GONE);
                    picimg.setVisibility(View.VISIBLE);
                    loadNativeAds(activity);
                    return;
                }
            }
            // Starts a load before the promo card is built, so a later call may find a native ad
            // ready.
            loadNativeAds(activity);

            if (AppConfig.getInstance().getBoolean("QurekaOnOff", true) && AppConfig.getInstance().getBoolean("QurekaListNativeOnOff", true)) {
                @SuppressLint("InflateParams") LinearLayout adViewLayout =
                        (LinearLayout) activity.getLayoutInflater().inflate(R.layout.qureka_native_layout_large, null);

                CardView card = adViewLayout.findViewById(R.id.card);

                if (activity instanceof StartActivity) {
                    if (AppConfig.getInstance().getBoolean("HomeNativeBackgroundColorOnOff", true)) {
                        card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                    } else {
                        card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                } else {
                    TypeHolder mapType = TypeHolder.of(HashMap.class, String.class, String.class);
                    HashMap<String, String> tintedScreens = (HashMap<String, String>) AppConfig.getInstance().getObject("NativeTrans", mapType);
                    if (tintedScreens.containsKey(activity.getClass().getName())) {
                        card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                    } else {
                        card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                }

                ImageView app_icon = adViewLayout.findViewById(R.id.app_icon);
                ImageView ad_card_back = adViewLayout.findViewById(R.id.ad_card_back);
                ImageView ad_image = adViewLayout.findViewById(R.id.ad_image);
                // Same argument order as in showListAds: ad_card_back is the main still image,
                // ad_image the background, app_icon the GIF, all advanced through
                // Constant.adImageIndexKey.
                loadRotatingImages(activity, ad_card_back, ad_image, app_icon, Constant.adImageIndexKey);

                adViewLayout.setOnClickListener(v -> Constant.openAdLink(activity));
                picimg.removeAllViews();
                picimg.addView(adViewLayout);
                GoogleNativeAdUnitText.setVisibility(View.GONE);
                picimg.setVisibility(View.VISIBLE);
            }
        } else {
            // Global off: hides slot and label without touching any earlier content.
            picimg.setVisibility(View.GONE);
            GoogleNativeAdUnitText.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a mini placement, finding the slot and label inside v when it is given or in the
     * activity otherwise. Uses "GoogleMiniNativeOnOff" for the native ad and a separate mini flag
     * pair for the promo card.
     */
    public void showMiniAd(Activity activity, View v) {
        FrameLayout picimg = findFrameLayout(activity, v);
        TextView GoogleNativeAdUnitText = findTextView(activity, v);

        if (AppConfig.getInstance().getBoolean("AdsOnOff", true)) {
            if (AppConfig.getInstance().getBoolean("GoogleMiniNativeOnOff", true)) {
                // Even the mini placement inflates native_layout_large, the same layout the list
                // methods use.
                if (cachedNativeAds.size() > 0) {
                    @SuppressLint("InflateParams") LinearLayout adViewLayout =
                            (LinearLayout) activity.getLayoutInflater().inflate(R.layout.native_layout_large, null);

                    CardView card = adViewLayout.findViewById(R.id.card);

                    if (activity instanceof StartActivity) {
                        if (AppConfig.getInstance().getBoolean("HomeNativeBackgroundColorOnOff", true)) {
                            card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                        } else {
                            card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                        }
                    } else {
                        // The same class-name lookup in "NativeTrans" decides whether a non-start
                        // screen gets the configured tint.
                        TypeHolder mapType = TypeHolder.of(HashMap.class, String.class, String.class);
                        HashMap<String, String> tintedScreens = (HashMap<String, String>) AppConfig.getInstance().getObject("NativeTrans", mapType);
                        if (tintedScreens.containsKey(activity.getClass().getName())) {
                            card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                        } else {
                            card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                        }
                    }

                    NativeAdView adView = adViewLayout.findViewById(R.id.native_ad_view);
                    populateNativeAdView(cachedNativeAds.get(0), adView);
                    picimg.removeAllViews();
                    picimg.addView(adViewLayout);
                    GoogleNativeAdUnitText.setVisibility(View.GONE);
                    picimg.setVisibility(View.VISIBLE);
                    // After the cached ad is shown, a fresh load starts for the next call.
                    loadNativeAds(activity);
                    return;
                }
            }

            // Starts a load whether or not the promo card is shown below.
            loadNativeAds(activity);
            // Unlike the list methods, no rotating pictures are loaded here, so the promo card's
            // image views keep whatever the layout defines.
            if (AppConfig.getInstance().getBoolean("QurekaOnOff", true) && AppConfig.getInstance().getBoolean("QurekaMiniNativeOnOff", true)) {
                @SuppressLint("InflateParams") LinearLayout adViewLayout =
                        (LinearLayout) activity.getLayoutInflater().inflate(R.layout.qureka_native_layout_large, null);

                CardView card = adViewLayout.findViewById(R.id.card);

                if (activity instanceof StartActivity) {
                    if (AppConfig.getInstance().getBoolean("HomeNativeBackgroundColorOnOff", true)) {
                        card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                    } else {
                        card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                } else {
                    TypeHolder mapType = TypeHolder.of(HashMap.class, String.class, String.class);
                    HashMap<String, String> tintedScreens = (HashMap<String, String>) AppConfig.getInstance().getObject("NativeTrans", mapType);
                    if (tintedScreens.containsKey(activity.getClass().getName())) {
                        card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                    } else {
                        card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                }

                // Clicking anywhere on the promo card opens the ad link through
                // Constant.openAdLink.
                adViewLayout.setOnClickListener(view -> Constant.openAdLink(activity));

                picimg.removeAllViews();
                picimg.addView(adViewLayout);
                GoogleNativeAdUnitText.setVisibility(View.GONE);
                picimg.setVisibility(View.VISIBLE);
            } else {
                picimg.setVisibility(View.GONE);
                GoogleNativeAdUnitText.setVisibility(View.GONE);
            }
        } else {
            picimg.setVisibility(View.GONE);
            GoogleNativeAdUnitText.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same sequence and flags as showMiniAd: native ad from the cache if allowed and
     * ready, otherwise a promo card without rotating pictures, otherwise a hidden slot.
     */
    public void showMiniAdFallback(Activity activity, View v) {
        FrameLayout picimg = findFrameLayout(activity, v);
        TextView GoogleNativeAdUnitText = findTextView(activity, v);

        if (AppConfig.getInstance().getBoolean("AdsOnOff", true)) {
            if (AppConfig.getInstance().getBoolean("GoogleMiniNativeOnOff", true)) {
                // Checks the cache only after both the global and the mini native flags pass.
                if (cachedNativeAds.size() > 0) {
                    @SuppressLint("InflateParams") LinearLayout adViewLayout =
                            (LinearLayout) activity.getLayoutInflater().inflate(R.layout.native_layout_large, null);

                    CardView card = adViewLayout.findViewById(R.id.card);

                    if (activity instanceof StartActivity) {
                        if (AppConfig.getInstance().getBoolean("HomeNativeBackgroundColorOnOff", true)) {
                            card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                        } else {
                            card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                        }
                    } else {
                        // The tint for non-start screens depends only on whether the class name is
                        // a key in the "NativeTrans" map.
                        TypeHolder mapType = TypeHolder.of(HashMap.class, String.class, String.class);
                        HashMap<String, String> tintedScreens = (HashMap<String, String>) AppConfig.getInstance().getObject("NativeTrans", mapType);
                        if (tintedScreens.containsKey(activity.getClass().getName())) {
                            card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                        } else {
                            card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                        }
                    }

                    NativeAdView adView = adViewLayout.findViewById(R.id.native_ad_view);
                    // Binds the cached ad, then replaces the slot's children with the new layout.
                    populateNativeAdView(cachedNativeAds.get(0), adView);
                    picimg.removeAllViews();
                    picimg.addView(adViewLayout);
                    GoogleNativeAdUnitText.setVisibility(View.GONE);
                    picimg.setVisibility(View.VISIBLE);
                    // Refills the cache in the background for the next placement.
                    loadNativeAds(activity);
                    return;
                }
            }

            // Reached when the native path is off or the cache is empty; a load is requested
            // before the promo check.
            loadNativeAds(activity);
            if (AppConfig.getInstance().getBoolean("QurekaOnOff", true) && AppConfig.getInstance().getBoolean("QurekaMiniNativeOnOff", true)) {
                @SuppressLint("InflateParams") LinearLayout adViewLayout =
                        (LinearLayout) activity.getLayoutInflater().inflate(R.layout.qureka_native_layout_large, null);

                CardView card = adViewLayout.findViewById(R.id.card);

                if (activity instanceof StartActivity) {
                    if (AppConfig.getInstance().getBoolean("HomeNativeBackgroundColorOnOff", true)) {
                        card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                    } else {
                        card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                } else {
                    TypeHolder mapType = TypeHolder.of(HashMap.class, String.class, String.class);
                    HashMap<String, String> tintedScreens = (HashMap<String, String>) AppConfig.getInstance().getObject("NativeTrans", mapType);
                    if (tintedScreens.containsKey(activity.getClass().getName())) {
                        card.setCardBackgroundColor(Color.parseColor(AppConfig.getInstance().getString("NativeBackgroundColor", Constant.defaultNativeBackgroundColor)));
                    } else {
                        card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                }

                // The promo card's click opens the ad link for this activity.
                adViewLayout.setOnClickListener(view -> Constant.openAdLink(activity));

                picimg.removeAllViews();
                picimg.addView(adViewLayout);
                GoogleNativeAdUnitText.setVisibility(View.GONE);
                picimg.setVisibility(View.VISIBLE);
            } else {
                // Promo flags off: hides the slot and label so no empty space stays on screen.
                picimg.setVisibility(View.GONE);
                GoogleNativeAdUnitText.setVisibility(View.GONE);
            }
        } else {
            // Global ads flag off: hides both views and starts no load.
            picimg.setVisibility(View.GONE);
            GoogleNativeAdUnitText.setVisibility(View.GONE);
        }
    }
}
