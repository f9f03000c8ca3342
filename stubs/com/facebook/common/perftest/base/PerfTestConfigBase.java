// Stand-in for outside code (com.facebook.common.perftest.base.PerfTestConfigBase, the maker's perf-test settings): not served; the app only makes the default one.
package com.facebook.common.perftest.base;

public class PerfTestConfigBase {
    public PerfTestConfigBase() {
    }

    public PerfTestConfigBase(int unused) {
    }
}
