package com.lorletix.deviceconfigclient.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The client's param values as stored on disk and as the device-config service pushes them:
 * every param as text, and the version of the params map they were evaluated against.
 */
public class StorageInternalRepresentation implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Null when the version is unknown (no storage cache, or one written before versions). */
    public String ParamsMapVersion;
    public List<StorageParam> Params = new ArrayList<>();

    @Override
    public String toString() {
        return "v" + ParamsMapVersion + " " + Params;
    }
}
