/*
 * Holds a shared default PerfTestConfigBase created at class load.
 */
package app.assistant;

import com.facebook.common.perftest.base.PerfTestConfigBase;

public abstract class PerfTestConfig {
    public static final PerfTestConfigBase DEFAULT_CONFIG = new PerfTestConfigBase(0);
}
