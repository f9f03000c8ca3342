package app.assistant;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A form body, application/x-www-form-urlencoded: name=value pairs joined by '&'. The names and
 * values are given already encoded (see CommonHelpers.addParsedSegment); the two lists pair up by
 * index.
 */
public final class FormContent extends RequestBody {
    public static final MediaType CONTENT_TYPE = MediaType.get("application/x-www-form-urlencoded");

    public final List<String> encodedNames;
    public final List<String> encodedValues;

    public FormContent(List<String> encodedNames, List<String> encodedValues) {
        this.encodedNames = new ArrayList<>(encodedNames);
        this.encodedValues = new ArrayList<>(encodedValues);
    }

    /** The body text, e.g. "access_token=abc&doc_id=1". */
    public String encoded() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < encodedNames.size(); i++) {
            if (i > 0) {
                result.append('&');
            }
            result.append(encodedNames.get(i)).append('=').append(encodedValues.get(i));
        }
        return result.toString();
    }

    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public long contentLength() {
        return encoded().getBytes(StandardCharsets.UTF_8).length;
    }

    @Override
    public void writeTo(BufferSink bufferSink) {
        bufferSink.writeUtf8(encoded());
    }
}
