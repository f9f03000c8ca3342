/* Stand-in for outside code (com.facebook.models.ModelLoader, the maker's native on-device model manager that fetches model manifests over the Graph API): not available from a served package; no network is reached. */
package com.facebook.models;

import com.facebook.jni.HybridData;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds downloaded models. The native loader fetches manifests from the Graph API; here no server
 * is reached, and a model is known only when its files lie in the models directory the hybrid part
 * was set up with (models/NAME/VERSION/ASSET under the cache directory): its metadata lists those
 * files, and a model with no directory has none (null).
 */
public class ModelLoader {
    /** The native part's settings, as given to initHybridWithGraphAPIManifestLoader. */
    public static final class Hybrid extends HybridData {
        public final String domain;
        public final String clientName;
        public final String appName;
        public final File modelsDir;

        Hybrid(String domain, String clientName, String appName, File modelsDir) {
            this.domain = domain;
            this.clientName = clientName;
            this.appName = appName;
            this.modelsDir = modelsDir;
        }
    }

    /** Where models are looked for; set by the app before the loader is made. */
    public static volatile File modelsDirectory;

    public final HybridData hybridData;

    public ModelLoader(HybridData hybridData) {
        this.hybridData = hybridData;
    }

    public static HybridData initHybridWithGraphAPIManifestLoader(Object extrasLogHost, Object tigonServiceHolder,
            Object executorFactory, VoltronModuleLoaderProxy moduleLoader, String domain, String clientName,
            String appName, boolean prefetch) {
        return new Hybrid(domain, clientName, appName, modelsDirectory);
    }

    /** The metadata of model name at version, or null when it is not on disk. */
    public ListenableFuture<ModelMetadata> loadModelMetadata(String name, int version) {
        File dir = hybridData instanceof Hybrid ? ((Hybrid) hybridData).modelsDir : null;
        File versionDir = dir == null || name == null ? null : new File(new File(dir, name), String.valueOf(version));
        File[] files = versionDir == null ? null : versionDir.listFiles();
        if (files == null) {
            return Futures.immediateFuture(null);
        }
        List<ModelAssetMetadata> assets = new ArrayList<>();
        for (File file : files) {
            assets.add(new ModelAssetMetadata(file.getName(), file.getAbsolutePath()));
        }
        return Futures.immediateFuture(new ModelMetadata(name, version, assets));
    }

    /** Loads model name at version for the model ids asked for: its metadata, as loadModelMetadata. */
    public ListenableFuture<ModelMetadata> load(String name, int version, java.util.Set<String> modelIds) {
        return loadModelMetadata(name, version);
    }
}
