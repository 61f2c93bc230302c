// Stands in for the Unified VPN SDK's result callback (obfuscated name g0_2): a = failure, b = success.
package unified.vpn.sdk;

public interface g0_2<T> {

    void a(VpnException e);

    void b(T result);
}
