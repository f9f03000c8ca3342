package app.assistant;

import java.util.List;

/**
 * What a piece of AppFunctionData must hold: an object type (ObjectSpec) or a function's
 * parameter list (CompositeSpec). DocumentBuilder checks every property it sets against it.
 */
public abstract class Spec {

    /** True when the data must hold the property. */
    public boolean isRequired(String propertyName) {
        if (this instanceof ObjectSpec) {
            List required = ((ObjectSpec) this).objectTypeMetadata.required;
            return required != null && required.contains(propertyName);
        }
        PropertySpec item = ((CompositeSpec) this).find(propertyName);
        return item != null && item.isRequired;
    }

    /**
     * Checks that the spec has the property and that the value's shape fits it: a list for an
     * array type and a single value otherwise, null only where the type allows null. type is the
     * value's (or the list items') class, which the generated code passes for the reader.
     */
    public void validateProperty(Class<?> type, Object value, String propertyName, boolean isList) {
        TypeMetadata metadata = typeOf(propertyName);
        if (isList != (metadata instanceof ArrayTypeMetadata)) {
            throw new IllegalArgumentException("Property " + propertyName + (isList ? " is not" : " is")
                    + " a list of " + type.getName());
        }
        if (value == null && !metadata.isNullable) {
            throw new IllegalArgumentException("Property " + propertyName + " is not nullable");
        }
    }

    /** Checks that a nested document's schema type is the type the spec names for the property. */
    public void validateSchemaType(String propertyName, String schemaType) {
        TypeMetadata metadata = typeOf(propertyName);
        if (metadata instanceof ArrayTypeMetadata) {
            metadata = ((ArrayTypeMetadata) metadata).itemType;
        }
        String expected = metadata instanceof ReferenceTypeMetadata
                ? ((ReferenceTypeMetadata) metadata).referenceDataType
                : metadata instanceof ObjectTypeMetadata ? ((ObjectTypeMetadata) metadata).qualifiedName : null;
        if (expected != null && !expected.equals(schemaType)) {
            throw new IllegalArgumentException("Property " + propertyName + " expects " + expected
                    + " but got " + schemaType);
        }
    }

    private TypeMetadata typeOf(String propertyName) {
        TypeMetadata metadata;
        if (this instanceof ObjectSpec) {
            metadata = (TypeMetadata) ((ObjectSpec) this).objectTypeMetadata.properties.get(propertyName);
        } else {
            PropertySpec item = ((CompositeSpec) this).find(propertyName);
            metadata = item == null ? null : item.dataType;
        }
        if (metadata == null) {
            throw new IllegalArgumentException("No property named " + propertyName);
        }
        return metadata;
    }
}
