/* Stand-in for horizonos.supplement.deviceaccess.exceptions.NetworkException (the OS device-access library's network failure): not available from a served package. */
package horizonos.supplement.deviceaccess.exceptions;

/** A request failed because the device had no usable network. */
public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
