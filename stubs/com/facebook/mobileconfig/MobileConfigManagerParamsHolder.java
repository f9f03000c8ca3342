/* Stand-in for com.facebook.mobileconfig.MobileConfigManagerParamsHolder (the native MobileConfig manager's parameters): it keeps what it is given. */
package com.facebook.mobileconfig;

/** Settings a native MobileConfig manager is made with. */
public class MobileConfigManagerParamsHolder {
    public boolean consistencyLoggingEnabled;
    public long consistencyLoggingEveryNSec;
    public int universeType;
    public boolean queryHashOptimization;
    public boolean useFileRepo;

    public void setConsistencyLoggingEnabled(boolean enabled) {
        consistencyLoggingEnabled = enabled;
    }

    public void setConsistencyLoggingEveryNSec(long seconds) {
        consistencyLoggingEveryNSec = seconds;
    }

    public void setUniverseType(int type) {
        universeType = type;
    }

    public void setQueryHashOptimization(boolean enabled) {
        queryHashOptimization = enabled;
    }

    public void setUseFileRepo(boolean enabled) {
        useFileRepo = enabled;
    }
}
