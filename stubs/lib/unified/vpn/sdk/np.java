// Stands in for the Unified VPN SDK's signed-in user (obfuscated name np), handed to a login callback.
package unified.vpn.sdk;

public class np {

    np() {
    }
}
