// Stands in for the Unified VPN SDK's session configuration (obfuscated name pk) and its builder pk.b_2:
// u = reason, w = transport fallback order, v = transport, x = country (virtual location), q = build.
package unified.vpn.sdk;

import java.util.ArrayList;
import java.util.List;

public class pk {

    final String reason;
    final List<String> transportFallback;
    final String transport;
    final String location;

    pk(b_2 builder) {
        reason = builder.reason;
        transportFallback = builder.transportFallback;
        transport = builder.transport;
        location = builder.location;
    }

    public static class b_2 {
        private String reason;
        private List<String> transportFallback = new ArrayList<>();
        private String transport;
        private String location;

        public b_2 u(String reason) {
            this.reason = reason;
            return this;
        }

        public b_2 w(List<String> transportFallback) {
            this.transportFallback = new ArrayList<>(transportFallback);
            return this;
        }

        public b_2 v(String transport) {
            this.transport = transport;
            return this;
        }

        public b_2 x(String location) {
            this.location = location;
            return this;
        }

        public pk q() {
            return new pk(this);
        }
    }
}
