/*
 * Escapes a byte stream the same way for display. Quotes, backslash and named control bytes get
 * C-style two-char escapes, bytes below ' ' or above '~' get a backslash and three octal digits,
 * and printable bytes pass through as single chars.
 */
package app.assistant;

public abstract class ByteStringEscaper {
  public static String escape(final ByteStream byteArrayView) {
    final StringBuilder output = ObjectFactories.newBuilderWithCapacity(byteArrayView.size());
    for (int i = 0; i < byteArrayView.size(); i++) {
      // Casting inside the loop means a stream that is not a LiteralByteStream fails on its first
      // byte, while an empty one returns "".
      LiteralByteStream literal = (LiteralByteStream) byteArrayView;
      int byteValue;
      if (literal instanceof BoundedByteStream) {
        BoundedByteStream bounded = (BoundedByteStream) literal;
        int bytesLength = bounded.bytesLength;
        // Bounded views check the index against their own length
        if ((bytesLength - (i + 1) | i) < 0) {
          if (i < 0) {
            String message = StringUtil.buildString("Index < 0: ", ValueHelpers.newStringBuilder(), i);
            throw new ArrayIndexOutOfBoundsException(message);
          }
          String message = StringUtils.formatTwoInts("Index > length: ", ", ", i, bytesLength);
          throw new ArrayIndexOutOfBoundsException(message);
        }
        byteValue = bounded.bytes[bounded.bytesOffset + i];
      } else {
        byteValue = literal.bytes[i];
      }
      final String escaped;
      switch (byteValue) {
        case '\'':
          escaped = "\\'";
          break;
        case '\"':
          escaped = "\\\"";
          break;
        case '\\':
          escaped = "\\\\";
          break;
        case '\n':
          escaped = "\\n";
          break;
        case '\r':
          escaped = "\\r";
          break;
        // '\007' and '\013' are octal char literals with the same values as 0x07 and 0x0B.
        case '\007':
          escaped = "\\a";
          break;
        case '\b':
          escaped = "\\b";
          break;
        case '\f':
          escaped = "\\f";
          break;
        case '\t':
          escaped = "\\t";
          break;
        case '\013':
          escaped = "\\v";
          break;
        default:
          if (byteValue < ' ' || byteValue > '~') {
            output.append('\\');
            output.append((char) ('0' + ((byteValue >>> 6) & 3)));
            output.append((char) ('0' + ((byteValue >>> 3) & 7)));
            // escaped is final, so both branches must set it. For byte 0x1B this writes a
            // backslash, then 0 and 3, and byteValue becomes '3' for the append below, giving
            // \033.
            escaped = null;
            byteValue = (char) ('0' + (byteValue & 7));
          } else {
            escaped = null;
          }
          break;
      }
      if (escaped != null) {
        output.append(escaped);
      } else {
        output.append((char) byteValue);
      }
    }
    return output.toString();
  }
}
