// Stands in for the Unified VPN SDK's login method (obfuscated name k_2): a() is the anonymous login.
package unified.vpn.sdk;

public class k_2 {

    private k_2() {
    }

    public static k_2 a() {
        return new k_2();
    }
}
