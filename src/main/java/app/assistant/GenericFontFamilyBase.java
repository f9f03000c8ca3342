/*
 * Extends GenericFontFamilies with no state of its own; both constructors do nothing.
 */
package app.assistant;

public abstract class GenericFontFamilyBase extends GenericFontFamilies {
    public GenericFontFamilyBase() {
    }

    public GenericFontFamilyBase(int i) {
    }
}
