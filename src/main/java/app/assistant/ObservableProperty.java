/*
 * Base class holding a single mutable value slot whose string form shows that value; subclasses
 * seed it and the casting notifier overwrites it.
 */
package app.assistant;

public abstract class ObservableProperty {
    public Object value;

    @Override
    public final String toString() {
        StringBuilder sb = ValueHelpers.newStringBuilder().append("ObservableProperty(value=");
        return CommonUtils.appendParenCloseChar(this.value, sb);
    }
}
