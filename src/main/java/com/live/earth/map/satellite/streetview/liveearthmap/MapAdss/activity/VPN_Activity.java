/*
 * Screen that decodes a stored server list into a selectable list, shows the saved flag and
 * country, and starts a VPN session when the icon or button is tapped. connectVpn makes a first
 * SDK call; on success it waits two seconds, then startConnection sends a request built from a
 * protocol priority list and a country. Every failure, and a finished connection after a further
 * two seconds, ends in openNextScreen. That method waits four more seconds, may show an open ad,
 * then opens the policy, skip or start screen and finishes this activity. onResume checks network
 * interfaces so the status matches whether a tunnel is up.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.GsonBuilder;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.Encrypt.DecryptEncrypt;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.OpenAdLoader;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils.Constant;
import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.preference.provider.PreferenceProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import prefs.AppConfig;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.DataSource;

import r1.CountrySelectListener;

import app.links.ServerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import u1.ServerItem;
import model.VpnConfig;

import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.ed;
import unified.vpn.sdk.g0_2;
import unified.vpn.sdk.i2_2;
import unified.vpn.sdk.in;
import unified.vpn.sdk.k_2;
import unified.vpn.sdk.np;
import unified.vpn.sdk.pk;

public class VPN_Activity  extends AppCompatActivity {

    CountrySelectListener countrySelectListener;
    ImageView connectIcon;
    List<ServerItem> servers = new ArrayList<>();
    RecyclerView recyclerView;
    ServerAdapter serverAdapter;
    /**
     * Country used until a row is picked, and passed as the default when the VpnCountry preference
     * is read in startConnection.
     */
    String selectedCountry = "US";
    TextView statusText;
    TextView connectButton;
    TextView countryText;
    CircleImageView flagImage;

    VpnConfig vpnConfig;

    RelativeLayout loadingLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn);
        // The preference holds an encrypted JSON string, so it is decrypted before Gson maps it
        // onto VpnConfig.
        String storedConfig = AppConfig.getInstance().getString(Constant.VPN_DATA, "");
        vpnConfig = new GsonBuilder().create().fromJson(DecryptEncrypt.decryptSafe(storedConfig), VpnConfig.class);
        // servers is filled before ServerAdapter is built on the same list, so the first layout
        // already shows these entries without a notify call.
        servers.addAll(vpnConfig.getServers());

        recyclerView = findViewById(R.id.recyclerView);
        countryText = findViewById(R.id.country_name);
        flagImage = findViewById(R.id.flag_image);
       loadingLayout = findViewById(R.id.loadingLayout);
        // The listener only logs failures and returns false in both callbacks, so Glide still
        // applies its own result or error handling to flagImage.
        Glide.with(this).load(AppConfig.getInstance().getString(Constant.FLAG_URL)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.e("LOADDATA-->", "e : " + glideException.toString());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                }).into(flagImage);
        // Shows name and code joined by a dash, for example "Germany-DE".
        countryText.setText(AppConfig.getInstance().getString(Constant.COUNTRY_NAME) +"-"+AppConfig.getInstance().getString(Constant.COUNTRY_CODE));
        connectIcon = findViewById(R.id.connect_icon);
        statusText = findViewById(R.id.status_text);


        // The click flag and the connecting status are set before the asynchronous connect starts;
        // the icon only changes in startConnection's completion callback.
        connectIcon.setOnClickListener(v -> {
            AppConfig.getInstance().putBoolean(Constant.VPN_CLICKED, true);
            statusText.setText("Connecting..");
            statusText.setTextColor(ContextCompat.getColor(PreferenceProvider.context,R.color.connecting));
            connectVpn();
        });

        countrySelectListener = new CountrySelectListener() {
            @Override
            public void onCountrySelected(String countryName) {
                // notifyDataSetChanged is posted to the RecyclerView's queue rather than called
                // inside the adapter's callback. selectedCountry is assigned synchronously, so it
                // already holds the new value when the posted refresh runs.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        serverAdapter.notifyDataSetChanged();
                    }
                });
                selectedCountry = countryName;
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        serverAdapter = new ServerAdapter(this, servers, countrySelectListener);
        recyclerView.setAdapter(serverAdapter);

        connectButton = findViewById(R.id.connect_button);
        // The button also shows the overlay and reconnects; onResume only makes it visible when a
        // tunnel interface is already up.
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(View.VISIBLE);
                connectVpn();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the status reflects a VPN started or stopped while this
        // screen was in the background.
        if (isVpnActive()) {
            connectIcon.setImageResource(R.drawable.connectedvpn);
            statusText.setText("Connected");
            statusText.setTextColor(ContextCompat.getColor(PreferenceProvider.context,R.color.connected_text));
            if (connectButton != null)
                connectButton.setVisibility(View.VISIBLE);
        } else {
            connectIcon.setImageResource(R.drawable.startvp);
            statusText.setText("Not Connected");
            statusText.setTextColor(ContextCompat.getColor(PreferenceProvider.context,R.color.not_connected_text));
            connectButton.setVisibility(View.GONE);

        }
    }

    /**
     * Scans all interfaces and returns true on the first name containing tun, ppp or pptp. iface
     * is only updated for interfaces that are up, so for a down interface the test runs again on
     * the last up name. A SocketException is logged and the method returns false.
     */
    public boolean isVpnActive() {
        try {
            Iterator<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            String iface = "";
            while (networkInterfaces.hasNext()) {
                NetworkInterface networkInterface = networkInterfaces.next();
                if (networkInterface.isUp()) iface = networkInterface.getName();
                Log.d("DEBUG", "IFACE NAME: " + iface);
                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return false;
    }

    public void connectVpn() {
        loadingLayout.setVisibility(View.VISIBLE);
        k_2 authMethod = k_2.a();

        // A failure in the first callback goes straight to openNextScreen, so the app continues
        // without a VPN; success schedules startConnection.
        in.a().a().b(authMethod, new g0_2<np>() {
            @Override
            public void a(@NonNull VpnException e) {
                Log.e("TAG", e.toString());
                openNextScreen();
            }

            @Override
            public void b(@NonNull np state) {
                // new Handler() uses the looper of the thread running this callback, and the 2000
                // ms delay separates the first SDK step from startConnection.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startConnection();
                    }
                }, 2000);
            }
        });
    }


    public void startConnection() {
        // Entries keep this insertion order: "hydra", the two values from ed, then "openvpn_udp".
        List<String> priorityList = new ArrayList<>();
        priorityList.add("hydra");
        priorityList.add(ed.a().b());
        priorityList.add(ed.b().b());

        priorityList.add("openvpn_udp");

        // Saved before the request is sent, so it is stored whether or not the connection later
        // succeeds.
        AppConfig.getInstance().putString("lastconnectedVPN", selectedCountry);
        // The request gets the fixed string "m_ui", the priority list, "hydra" and a country read
        // from VpnCountry with selectedCountry as the default. Failure goes to openNextScreen at
        // once; complete updates the UI first.
        in.a().b().a(
                new pk.b_2()
                        .u("m_ui")
                        .w(priorityList)
                        .v("hydra")
                        .x(AppConfig.getInstance().getString("VpnCountry", selectedCountry))
                        .q(),
                new i2_2() {

                    @Override
                    public void a(@NonNull VpnException e) {
                        Log.e("TAG", e.toString());
                        openNextScreen();
                    }

                    @Override
                    public void complete() {

                        // The overlay stays visible through the 2000 ms pause and the 4000 ms wait
                        // inside openNextScreen, about six seconds in all, before it is hidden.
                        connectIcon.setImageResource(R.drawable.connectedvpn);
                        statusText.setText("Connected");
                        statusText.setTextColor(ContextCompat.getColor(PreferenceProvider.context,R.color.connected_text));
                        loadingLayout.setVisibility(View.VISIBLE);
                        // Set only on a completed connection; failure paths leave it unchanged.
                        AppConfig.getInstance().putBoolean("firsttime_connectedVPN",true);

                        new Handler(getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                openNextScreen();
                            }
                        },2000);

                        Toast.makeText(VPN_Activity.this, "VPN Connected Successfully. You can continue to application", Toast.LENGTH_SHORT).show();

                    }
                }
        );
    }

    /**
     * Reached on every path. After 4000 ms on the main looper it hides the overlay. If
     * GoogleSplashOpenAdsOnOff is true, routing waits for the ad's close callback; otherwise it
     * runs at once.
     */
    public void openNextScreen() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                if (AppConfig.getInstance().getBoolean("GoogleSplashOpenAdsOnOff")) {
                    new OpenAdLoader().showAd(VPN_Activity.this, new OpenAdLoader.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            boolean policyAccepted = AppConfig.getInstance().getBoolean(Constant.POLICY_ACCEPTED, false);
                            // Routing with the defaults: if PolicyOnOff is unset and the policy is
                            // not yet accepted, the policy screen opens. Once accepted, an unset
                            // CustomAdsOnOff leads to SkipActivity, and StartActivity opens only
                            // when CustomAdsOnOff is false.
                            if (AppConfig.getInstance().getBoolean("PolicyOnOff", true) && !policyAccepted) {
                                startActivity(new Intent(VPN_Activity.this, PrivacyPolicyActivity.class));
                            } else if(AppConfig.getInstance().getBoolean("CustomAdsOnOff", true)) {

                                startActivity(new Intent(VPN_Activity.this, SkipActivity.class));}
                            else {
                                startActivity(new Intent(VPN_Activity.this, StartActivity.class));
                            }
                            // finish removes this screen from the back stack, so Back from the
                            // next screen does not return here.
                            finish();
                        }
                    });
                } else {
                    boolean policyAccepted = AppConfig.getInstance().getBoolean(Constant.POLICY_ACCEPTED, false);
                    if (AppConfig.getInstance().getBoolean("PolicyOnOff", true) && !policyAccepted) {
                        startActivity(new Intent(VPN_Activity.this, PrivacyPolicyActivity.class));
                    } else if (AppConfig.getInstance().getBoolean("CustomAdsOnOff", true)) {
                        startActivity(new Intent(VPN_Activity.this, SkipActivity.class));
                    }

                    else {
                        startActivity(new Intent(VPN_Activity.this, StartActivity.class));
                    }
                    // Same routing and finish as the ad-close path, run without waiting for an ad.
                    finish();
                }
            }
        }, 4000);
    }
}
