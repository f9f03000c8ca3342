/*
 * Immutable pair of a description text and a Vertical, with equals, hashCode and toString built
 * from both fields.
 */
package app.assistant;

import com.lorletix.assistant.metaai.agents.schema.Vertical;

public final class NLDescription extends BaseValue {
    public final String naturalLanguageDescription;
    public final Vertical vertical;

    /**
     * The vertical comes first in the argument list, although the text is the first field.
     */
    public NLDescription(Vertical vertical, String naturalLanguageDescription) {
        super(0);
        this.naturalLanguageDescription = naturalLanguageDescription;
        this.vertical = vertical;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NLDescription)) {
            return false;
        }
        NLDescription nLDescription = (NLDescription) obj;
        // The text is compared null-safely and the vertical by identity.
        return Preconditions2.areEqual(this.naturalLanguageDescription, nLDescription.naturalLanguageDescription) && this.vertical == nLDescription.vertical;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A plain sum of the two hashes with no 31 multiplier; a null vertical throws here.
        return CommonHelpers.hashString(this.naturalLanguageDescription) + this.vertical.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builderM = ValueHelpers.newStringBuilder();
        builderM.append("NLDescription(naturalLanguageDescription=");
        builderM.append(this.naturalLanguageDescription);
        builderM.append(", vertical=");
        return CommonUtils.appendParenCloseChar(this.vertical, builderM);
    }
}
