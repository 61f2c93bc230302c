// Stands in for the Unified VPN SDK's SDK settings (obfuscated name nn): b() gives a builder, a() builds.
package unified.vpn.sdk;

public class nn {

    nn() {
    }

    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        public nn a() {
            return new nn();
        }
    }
}
