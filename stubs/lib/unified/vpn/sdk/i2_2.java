// Stands in for the Unified VPN SDK's completion callback (obfuscated name i2_2): a(e) = failure,
// complete() = done; the constant a is the callback that ignores both.
package unified.vpn.sdk;

public interface i2_2 {

    i2_2 a = new i2_2() {
        @Override
        public void a(VpnException e) {
        }

        @Override
        public void complete() {
        }
    };

    void a(VpnException e);

    void complete();
}
