/*
 * Acts as a font family built from an explicit, non-empty list of fonts, and exposes that list
 * through the read-only List interface. Queries, iteration and equality go to the backing list,
 * while every mutating List method throws through BoolOps.unsupportedOperation. Equality and
 * hashing both come from the font list, so two instances with equal lists behave alike as keys.
 */
package app.assistant;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.CollectionToArray;

public final class TextColor extends GenericFontFamilyBase implements List, KMappedMarker {
    public final List fonts;

    @Override
    public final void add(int i, Object obj) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final ListIterator listIterator() {
        // The iterator is the backing list's own, so whether its remove or set works depends on
        // that list, not on the throwing overrides here.
        return fonts.listIterator();
    }

    @Override
    public final boolean remove(Object obj) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    /**
     * The list is stored as given, not copied, so later changes to the caller's list show through;
     * an empty list is rejected with the "At least one font" error.
     */
    public TextColor(List list) {
        super(0);
        this.fonts = list;
        if (list.isEmpty()) {
            throw Checks.illegalArgumentWith("At least one font should be passed to FontFamily");
        }
    }

    @Override
    public final boolean add(Object obj) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final void clear() {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-Font arguments answer false without consulting the backing list; for example, a
        // String never matches.
        if (!(obj instanceof Font)) {
            return false;
        }
        return fonts.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return fonts.containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when both are TextColor wrapping equal font lists; hashCode uses
        // the same list, keeping the two consistent.
        return this == obj || obj instanceof TextColor && Preconditions3.areEqual(fonts, ((TextColor) obj).fonts);
    }

    @Override
    public final Object get(int i) {
        return fonts.get(i);
    }

    @Override
    public final int hashCode() {
        return fonts.hashCode();
    }

    @Override
    public final int indexOf(Object obj) {
        // indexOf and lastIndexOf give -1 for non-Font arguments; otherwise positions come from
        // the backing list.
        if (!(obj instanceof Font)) {
            return -1;
        }
        return fonts.indexOf(obj);
    }

    @Override
    public final boolean isEmpty() {
        return fonts.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return fonts.iterator();
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Font)) {
            return -1;
        }
        return fonts.lastIndexOf(obj);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return fonts.listIterator(i);
    }

    @Override
    public final Object remove(int i) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final void replaceAll(UnaryOperator unaryOperator) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final int size() {
        return fonts.size();
    }

    @Override
    public final void sort(Comparator comparator) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final List subList(int from, int to) {
        // The sub-list is the backing list's own view, so writes through it are governed by that
        // list rather than by this class.
        return fonts.subList(from, to);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionToArray.toArray(this, array);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringUtils.newBuilder().append("FontListFontFamily(fonts=");
        // The text form is FontListFontFamily(fonts=...), filled with the list's own string.
        return CommonUtils.appendParenCloseChar(fonts, builder);
    }
}
