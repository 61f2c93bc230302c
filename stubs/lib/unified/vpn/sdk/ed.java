// Stands in for the Unified VPN SDK's OpenVPN transport configuration factory (obfuscated name ed):
// a() = over TCP, b() = over UDP.
package unified.vpn.sdk;

public class ed {

    public static qm a() {
        return new qm("openvpn_tcp");
    }

    public static qm b() {
        return new qm("openvpn_udp");
    }
}
