// Stand-in for the OACR native runtime handle (com.facebook.assistant.oacr.Oacr): an opaque object
// that the Java side hands to the native peers of OacrApi, ToCppSender and NetworkApi.
package com.facebook.assistant.oacr;

public class Oacr {
}
