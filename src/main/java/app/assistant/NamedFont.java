/*
 * Describes a font by device family name, weight and variation settings, always using the shared
 * default loader. Equality, hashing and the text form cover those three values but not the loader.
 */
package app.assistant;

public final class NamedFont extends BaseFont {
    public final String familyName;
    public final FontWeight weight;

    public NamedFont(VariationSettings variationSettings, FontWeight weight, String familyName) {
        super(DefaultFontLoader.INSTANCE, variationSettings);
        this.familyName = familyName;
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NamedFont) {
                String name = familyName;
                NamedFont namedFont = (NamedFont) o;
                if (Preconditions3.areEqual(name, namedFont.familyName) && Preconditions3.areEqual(weight, namedFont.weight)
                        && Preconditions3.areEqual(variationSettings, namedFont.variationSettings)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the family name hash (0 for null) with the weight hash, then adds the
        // settings hash, so weight and settings must be non-null here.
        return ValueHelpers.combineHash(CommonUtils.stringHashOrZero(familyName), weight.hashCode()) + variationSettings.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the family name, wrapped as DeviceFontFamilyName(name=...) inside quotes, then
        // the weight, with the style always shown as Normal.
        return BoxedFlags.appendAndEnd("Normal",
                StringUtils.newBuilder().append("Font(familyName=\"")
                .append((Object) BoolOps.appendWithChar(familyName, BoolOps.builderOf("DeviceFontFamilyName(name="), ')')).append("\", weight=")
                .append(weight).append(", style="), ')');
    }
}
