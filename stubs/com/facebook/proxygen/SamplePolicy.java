/* Stand-in for the HTTP stack's trace sampling policy (com.facebook.proxygen.SamplePolicy): whether a request's trace is sampled. */
package com.facebook.proxygen;

public interface SamplePolicy {
    boolean isSampled();
}
