/*
 * Builder subclass; the no-argument constructor passes 3 to the base builder, the other passes its
 * argument.
 */
package app.assistant;

import com.facebook.hyperthrift.HyperThriftBase$Builder;

public final class HyperThriftBuilder extends HyperThriftBase$Builder {
    public HyperThriftBuilder() {
        super(3);
    }

    public HyperThriftBuilder(int i) {
        super(i);
    }
}
