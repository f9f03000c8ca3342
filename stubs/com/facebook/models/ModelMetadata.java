/* Stand-in for outside code (com.facebook.models.ModelMetadata, the maker's on-device model manager): not available from a served package. */
package com.facebook.models;

import java.util.ArrayList;
import java.util.List;

/** A model the loader has on disk: its name, version and files. */
public class ModelMetadata {
    public final String name;
    public final int version;
    private final List<ModelAssetMetadata> assets;

    public ModelMetadata(String name, int version, List<ModelAssetMetadata> assets) {
        this.name = name;
        this.version = version;
        this.assets = new ArrayList<>(assets);
    }

    /** The path of the asset named key, or null. */
    public String getAsset(String key) {
        for (ModelAssetMetadata asset : assets) {
            if (asset.name.equals(key)) {
                return asset.path;
            }
        }
        return null;
    }

    public List<ModelAssetMetadata> getAllAssetMetadatas() {
        return new ArrayList<>(assets);
    }
}
