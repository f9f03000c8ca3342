/*
 * Turns a byte stream into a printable string. Named control characters, quotes and backslash
 * become two-character escapes, other bytes outside 0x20 to 0x7E become a backslash and three
 * octal digits, and all other bytes are copied as one char. The stream must be a LiteralByteStream
 * because it is cast on each pass of the loop, while an empty stream returns an empty string
 * before any cast.
 */
package app.assistant;

public abstract class ByteArrayEscaper {
  /** Escapes quotes, backslashes and non-printable bytes. */
  public static String escape(final ByteStream byteArray) {
    // The size is only a starting capacity; each escape adds one to three chars and the builder
    // grows past it.
    StringBuilder output = ObjectFactories.newBuilderWithCapacity(byteArray.size());
    for (int i = 0; i < byteArray.size(); i++) {
      LiteralByteStream literal = (LiteralByteStream) byteArray;
      int byteValue;
      if (literal instanceof BoundedByteStream) {
        BoundedByteStream bounded = (BoundedByteStream) literal;
        int bytesLength = bounded.bytesLength;
        // Bounded streams check the index against their own length
        if ((bytesLength - (i + 1) | i) < 0) {
          if (i < 0) {
            String message = StringUtil.buildString("Index < 0: ", ValueHelpers.newStringBuilder(), i);
            throw new ArrayIndexOutOfBoundsException(message);
          }
          String message = StringUtils.formatTwoInts("Index > length: ", ", ", i, bytesLength);
          throw new ArrayIndexOutOfBoundsException(message);
        }
        // Reads relative to the view's offset, so index 0 is bytes[bytesOffset].
        byteValue = bounded.bytes[bounded.bytesOffset + i];
      } else {
        byteValue = literal.bytes[i];
      }
      final String escaped;
      switch (byteValue) {
        case '\n':
          escaped = "\\n";
          break; /* New line */
        case '\r':
          escaped = "\\r";
          break; /* Carriage return */
        case '\t':
          escaped = "\\t";
          break; /* Horizontal tab */
        case 0x0B:
          escaped = "\\v";
          break; /* Vertical tab */
        case '\b':
          escaped = "\\b";
          break; /* Backspace */
        case '\f':
          escaped = "\\f";
          break; /* Form feed */
        case 0x07:
          escaped = "\\a";
          break; /* Alert (beep) */
        case '\"':
          escaped = "\\\"";
          break; /* Double quotes */
        case '\'':
          escaped = "\\'";
          break; /* Single quotes */
        case '\\':
          escaped = "\\\\";
          break; /* Backslash */
        default:
          if (byteValue < 0x20 || byteValue > 0x7E) {
            output.append('\\');
            // Writes the top two octal digits here; the masks keep only the low eight bits, so
            // 0xFF gives 3, 7 and then 7.
            output.append((char) ('0' + ((byteValue >>> 6) & 3)));
            output.append((char) ('0' + ((byteValue >>> 3) & 7)));
            // The last digit is stored in byteValue so that the shared append below writes it,
            // since escaped stays null.
            byteValue = (char) ('0' + (byteValue & 7));
          }
          escaped = null;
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
