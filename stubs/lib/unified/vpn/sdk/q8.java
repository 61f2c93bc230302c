// Stands in for the Unified VPN SDK's Hydra transport configuration factory (obfuscated name q8).
package unified.vpn.sdk;

public class q8 {

    public static qm a() {
        return new qm("hydra");
    }
}
