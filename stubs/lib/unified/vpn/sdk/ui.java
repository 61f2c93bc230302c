// Stands in for the Unified VPN SDK's notification configuration (obfuscated name ui): n() gives a
// builder whose w = title, m = channel id, n = click action, l = build.
package unified.vpn.sdk;

public class ui {

    final String title;
    final String channelId;
    final String clickAction;

    ui(Builder builder) {
        title = builder.title;
        channelId = builder.channelId;
        clickAction = builder.clickAction;
    }

    public static Builder n() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        private String channelId;
        private String clickAction;

        public Builder w(String title) {
            this.title = title;
            return this;
        }

        public Builder m(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder n(String clickAction) {
            this.clickAction = clickAction;
            return this;
        }

        public ui l() {
            return new ui(this);
        }
    }
}
