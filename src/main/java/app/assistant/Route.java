/*
 * Describes one route as a value of address, proxy and socket address. equals and hashCode both
 * cover all three fields, while toString shows only the socket address.
 */
package app.assistant;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
  public final Address address;
  public final Proxy proxy;
  public final InetSocketAddress socketAddress;

  public Route(InetSocketAddress socketAddress, Proxy proxy, Address address) {
    // Only socketAddress is checked; address and proxy must also be non-null, or equals and
    // hashCode throw NullPointerException.
    if (socketAddress == null) {
      throw ArrayLists.nullPointerWith("inetSocketAddress == null");
    }
    this.address = address;
    this.proxy = proxy;
    this.socketAddress = socketAddress;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof Route) {
      Route route = (Route) obj;
      if (route.address.equals(this.address)
              && route.proxy.equals(this.proxy)
              && route.socketAddress.equals(this.socketAddress)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 527 is 17 times 31; with hash codes 1, 2 and 3 the result is ((527 + 1) * 31 + 2) * 31 + 3 =
    // 507473.
    return ((527 + this.address.hashCode()) * 31 + this.proxy.hashCode()) * 31
        + this.socketAddress.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Route{");
    sb.append(this.socketAddress);
    sb.append("}");
    return sb.toString();
  }
}
