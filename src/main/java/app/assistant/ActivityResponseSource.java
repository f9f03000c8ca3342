/*
 * Value pair of a response source's title and url. Equality, hashing and the text form are each
 * built from those two fields, title first, then url.
 */
package app.assistant;

public final class ActivityResponseSource extends AccessConfigBase {
    public final String title;
    public final String url;

    public ActivityResponseSource(String title, String url) {
        super(0);
        this.title = title;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same = true;
        if(this == other) {
            return same;
        }

        if(!(other instanceof ActivityResponseSource)) {
            return false;
        }

        // Title is checked first, so a title mismatch returns false before url is compared at all.
        // Both checks go through ValueChecks.areEqual rather than equals on the field.
        if(!ValueChecks.areEqual(this.title, ((ActivityResponseSource)other).title)) {
            return false;
        }

        if(ValueChecks.areEqual(this.url, ((ActivityResponseSource)other).url)) {
            return same;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The title hash is computed first and then handed to addStringHash together with url, so
        // the two fields feed the result in a fixed order.
        int titleHash = CommonHelpers.hashTimes31(this.title);
        return ValueHelpers.addStringHash(this.url, titleHash);
    }

    @Override
    public final String toString() {
        return StringConcat.concatFields("ActivityResponseSource(title=", this.title, ", url=", this.url, ')');
    }
}
