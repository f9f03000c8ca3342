/*
 * Binds a named type from the components metadata to data that is being built or has already been
 * read. The metadata comes from the cached ComponentsProvider. Both methods fall back to an empty
 * components map when there is no provider or no metadata, so every lookup then misses.
 */
package app.assistant;

import android.app.appsearch.GenericDocument;
import android.os.Bundle;

public abstract class AppFunctionSerializer {
    public static DocumentBuilder serialize(String str) {
        ObjectTypeMetadata objectTypeMetadata;
        Preconditions2.checkParameter(str, 1);
        ComponentsProvider componentsProvider = (ComponentsProvider) ServiceCache.cache.getValue();
        ComponentsMetadata componentsMetadata = componentsProvider != null ? componentsProvider.getComponentsMetadata() : null;
        if (componentsMetadata == null) {
            componentsMetadata = new ComponentsMetadata(Preconditions2.emptyEntryMap());
        }
        // There are four outcomes. A missing name gives a DocumentBuilder made from the name
        // alone. An object type is used as is. An all-of type is flattened first. Any other kind
        // throws an exception whose message is built from the name and the metadata.
        TypeMetadata typeMetadata = (TypeMetadata) componentsMetadata.components.get(str);
        if (typeMetadata == null) {
            return new DocumentBuilder(str);
        }
        if (typeMetadata instanceof ObjectTypeMetadata) {
            ObjectTypeMetadata objectTypeMetadata2 = (ObjectTypeMetadata) typeMetadata;
            Preconditions2.checkParameter(objectTypeMetadata2, 0);
            objectTypeMetadata = objectTypeMetadata2;
        } else {
            if (!(typeMetadata instanceof AllOfTypeMetadata)) {
                throw CommonUtils.newIllegalStateFromBuilderAlt(typeMetadata, " with ", ValueHelpers.newStringBuilder().append("Unable to serialize ").append(str));
            }
            AllOfTypeMetadata allOfTypeMetadata = (AllOfTypeMetadata) typeMetadata;
            Preconditions2.checkParameter(allOfTypeMetadata, 0);
            objectTypeMetadata = allOfTypeMetadata.flatten(componentsMetadata);
        }
        // The spec keeps the whole components map next to the chosen object type.
        return new DocumentBuilder(new ObjectSpec(componentsMetadata, objectTypeMetadata));
    }

    public static AppFunctionData attachMetadata(AppFunctionData appFunctionData, String str) {
        ObjectSpec objectSpec;
        Preconditions2.requireNonNullNamed(appFunctionData, str);
        ComponentsProvider componentsProvider = (ComponentsProvider) ServiceCache.cache.getValue();
        ComponentsMetadata componentsMetadata = componentsProvider != null ? componentsProvider.getComponentsMetadata() : null;
        if (componentsMetadata == null) {
            componentsMetadata = new ComponentsMetadata(Preconditions2.emptyEntryMap());
        }
        // Only a plain object type attaches a spec. A missing name or any other kind, an all-of
        // type included, returns the input object unchanged.
        Object obj = componentsMetadata.components.get(str);
        ObjectTypeMetadata objectTypeMetadata = obj instanceof ObjectTypeMetadata ? (ObjectTypeMetadata) obj : null;
        if (objectTypeMetadata != null) {
            GenericDocument genericDocument = appFunctionData.document;
            Bundle bundle = appFunctionData.bundle;
            objectSpec = new ObjectSpec(componentsMetadata, objectTypeMetadata);
            // The document and bundle are reused; only the spec is new.
            appFunctionData = new AppFunctionData(genericDocument, bundle, objectSpec);
        }
        return appFunctionData;
    }
}
