// Stands in for the Unified VPN SDK's client credentials (obfuscated name u1_2): d() gives a builder
// whose c = user name (the carrier), e = password, d = build.
package unified.vpn.sdk;

public class u1_2 {

    final String username;
    final String password;

    u1_2(Builder builder) {
        username = builder.username;
        password = builder.password;
    }

    public static Builder d() {
        return new Builder();
    }

    public static class Builder {
        private String username;
        private String password;

        public Builder c(String username) {
            this.username = username;
            return this;
        }

        public Builder e(String password) {
            this.password = password;
            return this;
        }

        public u1_2 d() {
            return new u1_2(this);
        }
    }
}
