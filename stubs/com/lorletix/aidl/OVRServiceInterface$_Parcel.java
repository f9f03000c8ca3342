/* Stand-in for outside code (com.lorletix.aidl.OVRServiceInterface$_Parcel): not available from a served package. */
package com.lorletix.aidl;

public class OVRServiceInterface$_Parcel {
}
