// Stands in for the Unified VPN SDK's entry class (obfuscated name in): set-up (d = client and
// settings, f = transports, g = notification), a() = the SDK, whose a() is the sign-in backend and
// b() the VPN. A VPN is a device service: here sign-in and start are checked against the set-up and
// answer on the main looper; no tunnel is made.
package unified.vpn.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class in {

    private static final Sdk SDK = new Sdk();

    private static u1_2 clientInfo;
    private static nn settings;
    private static List<qm> transports = new ArrayList<>();
    private static ui notification;
    private static np user;
    private static pk session;

    public static Sdk a() {
        return SDK;
    }

    public static Sdk d(u1_2 client, nn config) {
        clientInfo = client;
        settings = config;
        user = null;
        return SDK;
    }

    public static void f(List<qm> transportList, i2_2 callback) {
        transports = new ArrayList<>(transportList);
        post(callback::complete);
    }

    public static void g(ui notificationConfig) {
        notification = notificationConfig;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Sdk {
        private final Backend backend = new Backend();
        private final Vpn vpn = new Vpn();

        public Backend a() {
            return backend;
        }

        public Vpn b() {
            return vpn;
        }
    }

    public static class Backend {
        /** Signs in: needs the client set-up with a user name. */
        public void b(k_2 authMethod, g0_2<np> callback) {
            if (clientInfo == null) {
                post(() -> callback.a(new VpnException("SDK is not set up")));
            } else if (clientInfo.username == null || clientInfo.username.isEmpty()) {
                post(() -> callback.a(new VpnException("No user name (carrier) set up")));
            } else {
                np signedIn = new np();
                user = signedIn;
                post(() -> callback.b(signedIn));
            }
        }
    }

    public static class Vpn {
        /** Starts a session: needs a signed-in user and a set-up transport of the session's kind. */
        public void a(pk config, i2_2 callback) {
            boolean known = false;
            for (qm transport : transports) {
                if (transport.b().equals(config.transport)) {
                    known = true;
                }
            }
            if (user == null) {
                post(() -> callback.a(new VpnException("Not signed in")));
            } else if (!known) {
                post(() -> callback.a(new VpnException("Transport not set up: " + config.transport)));
            } else {
                session = config;
                post(callback::complete);
            }
        }

        /** The country of the session last started (null before any). */
        public String getVirtualLocation() {
            return session == null ? null : session.location;
        }
    }
}
