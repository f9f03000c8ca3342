/*
 * Holds one Guava ImmutableList of futures passed in at construction.
 */
package app.assistant;

import com.google.common.collect.ImmutableList;

public final class FutureList {
    public final ImmutableList futures;

    public FutureList(ImmutableList allMustSucceed) {
        futures = allMustSucceed;
    }
}
