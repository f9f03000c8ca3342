package app.assistant;

import android.app.appsearch.GenericDocument;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.util.Log;

import java.util.Objects;

/**
 * Incrementally builds a {@link GenericDocument} based on the properties added. Created documents
 * must contain all the required properties set based on the spec they were created with.
 */
public final class DocumentBuilder {
    public final Spec parent;
    public final Bundle propertyBundles = new Bundle();
    public GenericDocument.Builder<?> builder;
    public final String schemaType;

    /**
     * Creates a {@link DocumentBuilder} with the given schemaType.
     *
     * @param schemaType the schemaType of the document to be built.
     */
    public DocumentBuilder(String schemaType) {
        this.parent = null;
        this.schemaType = schemaType;
        // Namespace and id start empty. Only setStringProperty with the name "id" can change the
        // id.
        this.builder = new GenericDocument.Builder<>(/* namespace= */ "", /* id= */ "", schemaType);
    }

    /**
     * Creates a {@link DocumentBuilder} with the Spec to be used to create the document.
     *
     * @param parent the parent spec used to create this document.
     */
    public DocumentBuilder(Spec parent) {
        this.parent = parent;
        // Assumes the parent is an ObjectSpec, otherwise the cast fails. A null metadata name
        // becomes an empty schema type.
        String schemaType = ((ObjectSpec) parent).objectTypeMetadata.qualifiedName;
        this.schemaType = schemaType == null ? "" : schemaType;
        this.builder = new GenericDocument.Builder<>(/* namespace= */ "", /* id= */ "", this.schemaType);
    }

    /**
     * Builds the document.
     *
     * <p>Every property that the spec marks as required must have been set.
     */
    public final AppFunctionData build() {
        GenericDocument document = builder.build();
        var documentValue = new AppFunctionData(Objects.requireNonNull(document), propertyBundles, parent
        );

        // No additional validation if no parent is provided.
        if (this.parent == null) {
            return documentValue;
        }

        Iterable<String> requiredProperties;
        // A CompositeSpec takes candidate names from its items. Any other spec takes them from the
        // object metadata's property keys.
        if (this.parent instanceof CompositeSpec) {
            Iterable<PropertySpec> items = ((CompositeSpec) this.parent).items;
            var schemaPropertyNames = CollectionHelpers.newCollection(items);
            for (PropertySpec item : items) {
                schemaPropertyNames.add(item.name);
            }
            requiredProperties = IterableHelpers.joinIterable(schemaPropertyNames);
        } else {
            requiredProperties = ((ObjectSpec) this.parent).objectTypeMetadata.properties.keySet();
        }

        if (requiredProperties != null) {
            for (String property : requiredProperties) {
                // The first required property that is absent throws, after the document has
                // already been built.
                if (this.parent.isRequired(property) && !documentValue.hasParam(property)) {
                    throw ObjectFactories.illegalArgumentWith(
                            "Missing required property: '" + property + "' for object '" + schemaType + '\'');
                }
            }
        }

        return documentValue;
    }

    /**
     * Sets an {@link AppFunctionData} for document property {@code propertyName}.
     *
     * @param value {@link AppFunctionData} to assign to the property.
     * @param propertyName property to associate the value with.
     */
    public final void setDocumentProperty(
            AppFunctionData value, String propertyName) {
        boolean isList = Checks.isSet(value);
        if (this.parent != null) {
            // Checks run before anything is written, so a value that fails them leaves the builder
            // unchanged.
            this.parent.validateProperty(AppFunctionData.class, value, propertyName, isList);
            // Additionally we validate that the GenericDocument value provided has the correct
            // type, below we do not carry out additional validation on its properties.
            String valueSchemaType = value.document.getSchemaType();
            Objects.requireNonNull(valueSchemaType);
            this.parent.validateSchemaType(propertyName, valueSchemaType);
        }
        this.builder.setPropertyDocument(propertyName, value.document);
        var propertyBundles = value.bundle;
        if (!propertyBundles.isEmpty()) {
            // Nested property bundles are kept under "property/" plus the property name. Empty
            // ones are skipped, and setting the same name again replaces the earlier entry.
            this.propertyBundles.putBundle("property/" + propertyName, propertyBundles);
        }
    }

    /**
     * Sets an {@code int} for document property {@code propertyName}, stored as a long.
     *
     * @param propertyName property to associate the value with.
     * @param value the {@code int} value to assign to the property.
     */
    public final void setLongProperty(String propertyName, int value) {
        if (this.parent != null) {
            this.parent.validateProperty(int.class, value, propertyName, /* isList= */ false);
        }
        // The int is widened to long, so every int value fits.
        this.builder.setPropertyLong(propertyName, value);
    }

    /**
     * Set a string property for a provided schema.
     *
     * @param propertyName property to associate the string with.
     * @param value the string value to assign to the property.
     */
    public final void setStringProperty(String propertyName, String value) {
        boolean isList = Checks.isSet(value);
        if (this.parent != null) {
            this.parent.validateProperty(String.class, value, propertyName, isList);
        }
        builder.setPropertyString(propertyName, value);

        if (propertyName.equals("id")) {
            // The id is applied with setId only when the SDK extension level for API 33 is at
            // least 13. On lower levels the value stays only as an "id" string property and the
            // problem is reported through Log.wtf.
            if (SdkExtensions.getExtensionVersion(33) < 13) {
                Log.wtf("AppFunctions", "setId method in GenericDocument isn't supported on the current device.");
            } else {
                builder.setId(value);
            }
        }
    }
}
