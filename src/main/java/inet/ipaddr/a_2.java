package inet.ipaddr;

/**
 * The address type that AbstractAddressRange builds (the IPAddress library's Address as renamed in
 * the bundled copy).
 */
public interface a_2 {
}
