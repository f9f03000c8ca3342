/*
 * Builds one pipe-separated trace line. It starts with the phase char, create adds the process id
 * and the sanitized name, and optional key=value pairs and raw text can follow before log hands
 * the finished string to Logger3.
 */
package app.assistant;

import android.os.Process;

public final class TraceMessageBuilder implements OutputBuffer {
  public final StringBuilder builder = ObjectFactories.newBuilderWithCapacity(1024);

  public TraceMessageBuilder(char phase) {
    builder.append(phase);
  }

  public static TraceMessageBuilder create(String name, char phase) {
    TraceMessageBuilder traceMessage = new TraceMessageBuilder(phase);
    traceMessage.appendNumber(Process.myPid());
    traceMessage.builder.append('|');
    // With pid 123, create("a|b", 'B') yields "B|123|a b".
    traceMessage.appendSanitized(name);
    return traceMessage;
  }

  public static void log(TraceMessageBuilder traceMessage) {
    Logger3.log(traceMessage.toString());
  }

  public void appendNumber(int value) {
    builder.append('|').append(value);
  }

  public void appendSanitized(String value) {
    int length = value.length();
    for (int i = 0; i < length; i++) {
      char c = value.charAt(i);
      switch (c) {
        default:
          break;

          // Replace token delimiters and newline characters with a space
        case ';':
        case '|':
        case '\n':
        case '\r':
        case '\t':
        case '\0':
          c = ' ';
          break;
      }
      builder.append(c);
    }
  }

  public void appendPairs(String[] pairs, int pairCount) {
    builder.append('|');
    // pairCount counts array entries, not pairs, and i visits the odd indexes: {k1, v1, k2, v2}
    // with 4 gives "|k1=v1;k2=v2", and 0 gives only "|".
    for (int i = 1; i < pairCount; i += 2) {
      String key = pairs[i - 1];
      String value = pairs[i];
      builder.append(key).append('=').append(value);
      if (i < pairCount - 1) {
        builder.append(';');
      }
    }
  }

  /** Appends text as it is (a timestamp or other marker that follows the name). */
  @Override
  public void append(String text) {
    builder.append(text);
  }

  @Override
  public String toString() {
    return builder.toString();
  }
}
