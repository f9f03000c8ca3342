package app.assistant;

import java.io.IOException;
import java.io.Writer;

/** A Writer over an Appendable that is not a Writer itself: every write is appended to it. */
public final class WriterAdapter extends Writer {
    public final Appendable appendable;

    public WriterAdapter(Appendable appendable) {
        this.appendable = appendable;
    }

    @Override
    public void write(char[] chars, int offset, int length) throws IOException {
        appendable.append(new String(chars, offset, length));
    }

    @Override
    public void write(int c) throws IOException {
        appendable.append((char) c);
    }

    @Override
    public void write(String str, int offset, int length) throws IOException {
        appendable.append(str, offset, offset + length);
    }

    @Override
    public Writer append(CharSequence csq) throws IOException {
        appendable.append(csq);
        return this;
    }

    @Override
    public Writer append(CharSequence csq, int start, int end) throws IOException {
        appendable.append(csq, start, end);
        return this;
    }

    @Override
    public void flush() throws IOException {
        if (appendable instanceof java.io.Flushable) {
            ((java.io.Flushable) appendable).flush();
        }
    }

    @Override
    public void close() throws IOException {
        if (appendable instanceof java.io.Closeable) {
            ((java.io.Closeable) appendable).close();
        }
    }
}
