/*
 * Static helpers for collection and tooltip layout. They pick a collection layout type from a
 * node's config and measure a tooltip child against its recorded background bounds. They also map
 * autofill keys to hint names, slice byte ranges and set text alignment from gravity, and they
 * turn sizes and measure specs into {lower, upper} float ranges. The class keeps no state of its
 * own. runWithThreadState is the one helper that touches shared state: a per-thread array from
 * ThreadStates, whose dependency slot it puts back before it returns or rethrows.
 */
package app.assistant;

import android.graphics.RectF;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class CollectionLayoutUtils {
    /**
     * Shared instance made through the int constructor, which does no more than the plain one.
     */
    public static final CollectionLayoutUtils INSTANCE = new CollectionLayoutUtils(0);

    /**
     * Falls back to LIST unless both the config type string and the config node are present.
     * "grid" and "staggered_grid" then need the node's typeId to equal a fixed id each, or an
     * illegal-argument error is thrown. Any other string still gives LIST.
     */
    public static final CollectionLayoutType getLayoutType(GarvoriaFunctionNode garvoriaFunctionNode) {
        CollectionLayoutType collectionLayoutType = CollectionLayoutType.LIST;
        String configType = garvoriaFunctionNode.getString(96);
        GarvoriaFunctionNode layoutConfig = garvoriaFunctionNode.getNode(94);
        if (configType != null && layoutConfig != null) {
            if (configType.equals("grid")) {
                if (layoutConfig.typeId != 16373) {
                    throw ObjectFactories.illegalArgumentWith("CollectionLayoutUtils: requested \"grid\" layout_config_type, but provided layout_config doesn't match bk.types.GridCollectionLayoutConfig");
                }
                return CollectionLayoutType.GRID;
            }
            if (configType.equals("staggered_grid")) {
                if (layoutConfig.typeId != 16483) {
                    throw ObjectFactories.illegalArgumentWith("CollectionLayoutUtils: requested \"staggered_grid\" layout_config_type, but provided layout_config doesn't match bk.types.StaggeredGridCollectionLayoutConfig");
                }
                return CollectionLayoutType.STAGGERED_GRID;
            }
        }
        return collectionLayoutType;
    }

    /**
     * Requires a child node and a host, and throws otherwise. When no background bounds are
     * recorded for this node, the child is measured with the caller's specs unchanged. Otherwise
     * it is measured exactly to the outer rect with each side rounded up, so an outer width of
     * 100.2 becomes an exact spec of 101. The result also carries the rounded-up inner size and
     * the outer left and top, truncated to int.
     */
    public static final SingleChildLayoutResult createTooltipLayout(TreeContext treeContext, ViewRef viewRef, GarvoriaFunctionNode garvoriaFunctionNode, int widthSpec, int heightSpec) {
        GarvoriaFunctionNode child = garvoriaFunctionNode.getNode(41);
        if (child == null) {
            throw CommonUtils.illegalArgument("Server should have ensured that the Tooltip always has a child.");
        }
        Object host = treeContext.host;
        if (host == null) {
            throw CommonUtils.illegalArgument("Required value was null.");
        }
        // The cast throws ClassCastException if the registry entry for this node is not a
        // BoundsHolder.
        BackgroundBounds bounds = ((BoundsHolder)ComponentRegistry.lookup((RenderContext)host, garvoriaFunctionNode)).bounds;
        if (bounds == null) {
            MeasuredView measured = child.measure(treeContext, widthSpec, heightSpec);
            return new SingleChildLayoutResult(measured, viewRef);
        }
        int outerWidth = CommonHelpers.ceilToInt(bounds.outer.width());
        int unspecified = View.MeasureSpec.UNSPECIFIED;
        int exactWidthSpec = View.MeasureSpec.makeMeasureSpec(outerWidth, 0x40000000);
        RectF outer = bounds.outer;
        MeasuredView measured = child.measure(treeContext, exactWidthSpec, View.MeasureSpec.makeMeasureSpec(CommonHelpers.ceilToInt(outer.height()), 0x40000000));
        Preconditions2.requireNonNull(measured);
        RectF inner = bounds.inner;
        int innerWidth = CommonHelpers.ceilToInt(inner.width());
        int innerHeight = CommonHelpers.ceilToInt(inner.height());
        int left = (int)outer.left;
        int top = (int)outer.top;
        return new SingleChildLayoutResult(measured, viewRef, bounds, innerWidth, innerHeight, left, top);
    }

    /**
     * The object must be an Integer or the cast throws. Its value is widened to long, and the
     * tracked flag comes from LayoutInvalidator for this context.
     */
    public static TrackedValue createTrackedValue(RenderContext evaluationContext, Object object) {
        long l = ((Integer)object).intValue();
        return new TrackedValue(evaluationContext, null, l, LayoutInvalidator.isTracked(evaluationContext));
    }

    // Clears the dependency slot of this thread while the block runs and restores it afterwards
    public static final Object runWithThreadState(TreeContext treeContext, Function1 function1) {
        // The scope wraps the tree context and is the argument the block receives.
        RenderScope renderScope = new RenderScope(treeContext);
        DependencyType dependencyType = DependencyType.DEPENDENCIES;
        ThreadLocalCache threadLocalCache = ThreadStates.states;
        Object[] objectArray = (Object[])threadLocalCache.get();
        if (objectArray == null) {
            throw CommonUtils.requiredValueMissing();
        }
        // The earlier slot value is saved before the slot is cleared, so it can be put back on
        // both the normal and the failing exit.
        Object previous = objectArray[dependencyType.ordinal()];
        objectArray = (Object[])threadLocalCache.get();
        if (objectArray == null) {
            throw CommonUtils.requiredValueMissing();
        }
        objectArray[dependencyType.ordinal()] = null;
        Object result;
        try {
            result = function1.invoke(renderScope);
        }
        catch (Throwable throwable) {
            // On failure the slot is restored before the throwable is rethrown, and cleanup does
            // not run on this path.
            Object[] current = (Object[])threadLocalCache.get();
            if (current != null) {
                current[dependencyType.ordinal()] = previous;
                throw throwable;
            }
            throw CommonUtils.requiredValueMissing();
        }
        Object[] current = (Object[])threadLocalCache.get();
        if (current == null) {
            throw CommonUtils.requiredValueMissing();
        }
        current[dependencyType.ordinal()] = previous;
        // Cleanup runs only after a normal return, once the slot has been restored.
        RenderCleanup.INSTANCE.run();
        return result;
    }

    /**
     * Converts a snake_case field key into a camelCase hint name, returning null for a null or
     * unknown key. For example, "address_state" gives "addressRegion" and "phone_number" gives
     * "phone".
     */
    public static final String mapAutofillType(String key) {
        if (key != null) {
            String sameName;
            // Dispatches on String.hashCode first, then each case confirms with equals, so a
            // different key that happens to share a hash still returns null.
            switch (key.hashCode()) {
                case -2053263135: {
                    if (key.equals("postal_code")) {
                        return "postalCode";
                    }
                    return null;
                }
                case -1688116723: {
                    if (key.equals("given_name")) {
                        return "personGivenName";
                    }
                    return null;
                }
                case -1677176261: {
                    if (key.equals("full_name")) {
                        return "name";
                    }
                    return null;
                }
                case -1163041205: {
                    if (key.equals("address_country")) {
                        return "addressCountry";
                    }
                    return null;
                }
                case -1122949358: {
                    if (key.equals("credit_card_number")) {
                        return "creditCardNumber";
                    }
                    return null;
                }
                case -998549882: {
                    if (key.equals("family_name")) {
                        return "personFamilyName";
                    }
                    return null;
                }
                case -769344850: {
                    if (key.equals("birth_date_year")) {
                        return "birthDateYear";
                    }
                    return null;
                }
                case -612351174: {
                    if (key.equals("phone_number")) {
                        return "phone";
                    }
                    return null;
                }
                case -579027189: {
                    if (key.equals("birth_date_day")) {
                        return "birthDateDay";
                    }
                    return null;
                }
                case -397476730: {
                    if (key.equals("address_state")) {
                        return "addressRegion";
                    }
                    return null;
                }
                case -392030630: {
                    if (key.equals("new_password")) {
                        return "newPassword";
                    }
                    return null;
                }
                // Keys whose hint is the key itself jump to the shared equals check below the
                // switch.
                case -265713450: {
                    sameName = "username";
                    break;
                }
                case -177500692: {
                    if (key.equals("address_street_line1")) {
                        return "streetAddress";
                    }
                    return null;
                }
                case -177500691: {
                    if (key.equals("address_street_line2")) {
                        return "aptNumber";
                    }
                    return null;
                }
                case 3387192: {
                    sameName = "none";
                    break;
                }
                case 21980740: {
                    if (key.equals("full_address")) {
                        return "postalAddress";
                    }
                    return null;
                }
                case 96619420: {
                    if (key.equals("email")) {
                        return "emailAddress";
                    }
                    return null;
                }
                case 236409542: {
                    if (key.equals("name_prefix")) {
                        return "personNamePrefix";
                    }
                    return null;
                }
                case 263786198: {
                    if (key.equals("address_city")) {
                        return "addressLocality";
                    }
                    return null;
                }
                case 325097349: {
                    if (key.equals("name_suffix")) {
                        return "personNameSuffix";
                    }
                    return null;
                }
                case 390008550: {
                    if (key.equals("credit_card_card_security_code")) {
                        return "creditCardSecurityCode";
                    }
                    return null;
                }
                case 421072629: {
                    if (key.equals("middle_name")) {
                        return "personMiddleName";
                    }
                    return null;
                }
                case 549989766: {
                    if (key.equals("one_time_code")) {
                        return "smsOTPCode";
                    }
                    return null;
                }
                case 1168724782: {
                    if (key.equals("birth_date")) {
                        return "birthDateFull";
                    }
                    return null;
                }
                case 1216985755: {
                    sameName = "password";
                    break;
                }
                case 1729797393: {
                    if (key.equals("credit_card_expiry_date")) {
                        return "creditCardExpirationDate";
                    }
                    return null;
                }
                case 1909341743: {
                    if (key.equals("birth_date_month")) {
                        return "birthDateMonth";
                    }
                    return null;
                }
                default: {
                    return null;
                }
            }
            // These keys map to a hint of the same name
            if (key.equals(sameName)) {
                return sameName;
            }
        }
        return null;
    }

    /**
     * Returns the bytes of an inclusive range as an unsigned byte list, and an empty range gives
     * the shared empty list. With start 2 and end 4 the copy takes indices 2 to 4, three bytes. An
     * end at or past bytes.length throws IndexOutOfBounds with both numbers in the message.
     */
    public static final List sliceBytes(ByteSpan range, byte[] bytes) {
        Preconditions2.requireValid(bytes, 0);
        if (range.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        int fromIndex = ((ByteSpanStart)range).start;
        // The end is inclusive, so one is added to get the exclusive bound that copyOfRange takes.
        int toIndex = range.end + 1;
        int length = bytes.length;
        if (toIndex > length) {
            throw ObjectFactories.indexOutOfBoundsWith(StringUtils.concat("toIndex (", ") is greater than size (", ").", toIndex, length));
        }
        byte[] slice = Arrays.copyOfRange(bytes, fromIndex, toIndex);
        Preconditions2.requireNonNull(slice);
        return new UByteArrayAsList(slice);
    }

    /**
     * Null leaves the current alignment untouched. Gravity 1 gives CENTER and 0x800005 gives
     * TEXT_END. Every other value, 0x800003 included, gives TEXT_START.
     */
    public static final void applyTextAlignment(TextStyleHolder textStyleHolder, Integer n) {
        if (n != null) {
            int gravity = n;
            textStyleHolder.textAlign = gravity == 1 ? TextAlign.CENTER
                    : gravity != 0x800003 && gravity == 0x800005 ? TextAlign.TEXT_END : TextAlign.TEXT_START;
        }
    }

    /**
     * Invalidates layout when either of the two lowest flag bits is set: flags 2 or 3 invalidate,
     * flags 4 does not.
     */
    public static final void invalidateIfNeeded(RenderContext evaluationContext, GarvoriaFunctionNode garvoriaFunctionNode) {
        int flags = garvoriaFunctionNode.flags;
        if ((flags & 1) != 0 || (flags & 2) != 0) {
            LayoutInvalidator.invalidate(evaluationContext);
        }
    }

    // Returns the {lower, upper} range a size may take; NaN marks an unset value
    public static final float[] clampRange(float size, float minSize, float maxSize, float min, float max) {
        // The cases in order: a set size inside the bounds pins both ends to it, and a set size
        // outside gives {min, max}. An unset size with a set minSize gives {larger of minSize and
        // min-or-0, max}. Otherwise the result is {min, maxSize} when maxSize is set, else {min,
        // max}. In the fit check a NaN min counts as 0 and a NaN max as infinity, but the returned
        // ends are min and max as given. Example: size 50, min 10, max 40 gives {10, 40}.
        boolean sizeUnset = Float.isNaN(size);
        float fallbackMin = 0.0f;
        float[] range;
        if (!sizeUnset) {
            float lower = !Float.isNaN(min) ? min : fallbackMin;
            float upper = Float.isNaN(max) ? Float.POSITIVE_INFINITY : max;
            if (size >= lower && size <= upper) {
                return new float[]{size, size};
            }
            range = new float[2];
            range[0] = min;
        } else if (!Float.isNaN(minSize)) {
            float lower = Float.isNaN(min) ? 0.0f : min;
            range = new float[2];
            range[0] = Math.max(minSize, lower);
        } else {
            boolean maxSizeUnset = Float.isNaN(maxSize);
            range = new float[2];
            range[0] = min;
            if (!maxSizeUnset) {
                range[1] = maxSize;
                return range;
            }
        }
        range[1] = max;
        return range;
    }

    /**
     * EXACTLY gives {size, size}, AT_MOST gives {0, size}, and UNSPECIFIED gives {NaN, NaN}, the
     * unset marker used by clampRange. For example, AT_MOST 300 gives {0, 300}.
     */
    public static final float[] getMeasureSpecRange(int measureSpec) {
        float f = View.MeasureSpec.getSize(measureSpec);
        switch (View.MeasureSpec.getMode(measureSpec)) {
            default: {
                return new float[]{Float.NaN, Float.NaN};
            }
            case 1073741824: {
                return new float[]{f, f};
            }
            // AT_MOST falls through to the {0, size} return below the switch.
            case -2147483648: 
        }
        return new float[]{0.0f, f};
    }

    public CollectionLayoutUtils() {
    }

    public CollectionLayoutUtils(int ignored) {
    }
}
