/* Stand-in for outside code (com.facebook.common.stringformat.StringFormatUtil): not available from a served package. */
package com.facebook.common.stringformat;

public class StringFormatUtil {
}
