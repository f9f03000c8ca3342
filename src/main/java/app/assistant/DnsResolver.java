package app.assistant;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/** Looks up the addresses of a host name. SYSTEM asks the platform resolver. */
public interface DnsResolver {
    DnsResolver SYSTEM = hostname -> {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        return Arrays.asList(InetAddress.getAllByName(hostname));
    };

    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
