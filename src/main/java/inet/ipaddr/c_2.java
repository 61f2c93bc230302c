package inet.ipaddr;

/**
 * The address network (the IPAddress library's AddressNetwork as renamed in the bundled copy).
 */
public interface c_2 {

    /**
     * Creates segments of type S (AddressNetwork.AddressSegmentCreator).
     */
    interface a_2<S> {
    }
}
