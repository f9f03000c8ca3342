/* Stand-in for outside code (com.facebook.wearable.datax.Connection, the DataX device connection of the maker's wearable transport): not available from a served package. The app only hands it around (AirConnection.getDeviceConnection), so it has no members. */
package com.facebook.wearable.datax;

/** A device connection of the DataX transport. */
public class Connection {
}
