package app.assistant;

import android.content.res.AssetManager;

import com.facebook.hyperthrift.reflect.GeneratedHyperThriftClassLookup;

/** What the codecs need to write and read structs: the known types and the generated classes. */
public final class HyperThrift {
    public final ThriftMetadata metadata;
    public final GeneratedHyperThriftClassLookup lookup;

    public HyperThrift(AssetManager assets) {
        this.metadata = new ThriftMetadata(assets);
        this.lookup = new GeneratedHyperThriftClassLookup(HyperThrift.class.getClassLoader());
    }
}
