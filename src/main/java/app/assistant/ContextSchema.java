/*
 * Immutable value naming one device context: a numeric id, a ContextType and a description,
 * compared and hashed by all three fields.
 */
package app.assistant;

public final class ContextSchema extends BaseValue {
    public final long fbid;
    public final ContextType contextName;
    public final String naturalLanguageDescription;

    /**
     * Takes the context type and description first and the numeric id last, although the id is the
     * first field.
     */
    public ContextSchema(ContextType contextName, String str, long j) {
        super(0);
        fbid = j;
        this.contextName = contextName;
        this.naturalLanguageDescription = str;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextSchema)) {
            return false;
        }
        ContextSchema contextSchema = (ContextSchema) obj;
        // The type is compared by identity and the description null-safely.
        return this.fbid == contextSchema.fbid && this.contextName == contextSchema.contextName && Preconditions2.areEqual(this.naturalLanguageDescription, contextSchema.naturalLanguageDescription);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The id's hash is added to the type's hash before multiplying by 31, so the id is not
        // weighted first; hashString then mixes in the description. A null contextName throws
        // here.
        int m = (StringUtil.hashLong(this.fbid) + this.contextName.hashCode()) * 31;
        return ValueHelpers.hashString(this.naturalLanguageDescription, m);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builderM = ValueHelpers.newStringBuilder();
        builderM.append("ContextSchema(fbid=");
        builderM.append(this.fbid);
        builderM.append(", contextName=");
        builderM.append(this.contextName);
        builderM.append(", naturalLanguageDescription=");
        return CommonUtils.appendToParen(this.naturalLanguageDescription, builderM);
    }
}
