// Stands in for the Unified VPN SDK's VpnException (unified.vpn.sdk.VpnException): the error its callbacks report.
package unified.vpn.sdk;

public class VpnException extends Exception {

    public VpnException(String message) {
        super(message);
    }
}
