// Stands in for the Unified VPN SDK's transport configuration (obfuscated name qm); b() is the transport's name.
package unified.vpn.sdk;

public class qm {

    private final String name;

    qm(String name) {
        this.name = name;
    }

    public String b() {
        return name;
    }
}
