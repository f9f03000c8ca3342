/* Stand-in for outside code (com.facebook.models.ModelAssetMetadata, the maker's on-device model manager): not available from a served package. */
package com.facebook.models;

/** One file of a downloaded model: its asset name and where it lies on disk. */
public class ModelAssetMetadata {
    public final String name;
    public final String path;

    public ModelAssetMetadata(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
