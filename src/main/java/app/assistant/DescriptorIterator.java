package app.assistant;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Iterator over the element descriptors of a serial descriptor (kind 0), or over the children of a
 * view group (kind 1, where remove() takes the last returned child out of the group).
 */
public final class DescriptorIterator implements Iterator {
    public final Object source;
    public final int kind;
    public int index;

    public DescriptorIterator(SerialDescriptor descriptor) {
        this(descriptor, 0);
    }

    public DescriptorIterator(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        if (kind == 1) {
            return index < ((ViewGroup) source).getChildCount();
        }
        return index < ((SerialDescriptor) source).getElementsCount();
    }

    @Override
    public Object next() {
        if (kind == 1) {
            View child = ((ViewGroup) source).getChildAt(index++);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            return child;
        }
        SerialDescriptor descriptor = (SerialDescriptor) source;
        if (index >= descriptor.getElementsCount()) {
            throw new NoSuchElementException();
        }
        return descriptor.getElementDescriptor(index++);
    }

    @Override
    public void remove() {
        if (kind != 1) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
        ((ViewGroup) source).removeViewAt(--index);
    }
}
