/*
 * Collects padding for a component and writes it into a JSON object. Five nullable Integer slots
 * hold an optional global value (index 0) and optional left, top, right and bottom values (indexes
 * 1 to 4), where null means unset. setPadding stores into slot 0 alone. Each single-side setter
 * first passes the whole array to CommonHelpers.clearFirst and then stores its value, and the
 * horizontal and vertical setters call two of those. addToJson gives the global value precedence
 * over the sides and writes nothing if no slot is set.
 */
package com.lorletix.assistant.panel.components;

import app.assistant.CommonHelpers;
import app.assistant.ValueHelpers;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

public final class Padding {
    /**
     * Built with the int-taking constructor, which does nothing with its argument.
     */
    public static final Padding$Companion Companion = new Padding$Companion(0);
    public static final int DIFFERENT_PADDING_COUNT = 5;
    public static final int GLOBAL_PADDING_INDEX = 0;
    public static final int LEFT_PADDING_INDEX = 1;
    public static final int RIGHT_PADDING_INDEX = 3;
    public static final int TOP_PADDING_INDEX = 2;
    public static final int BOTTOM_PADDING_INDEX = 4;
    /**
     * Slots are read by index constant, and their order is not side order: right is 3 while top is
     * 2.
     */
    public final Integer[] paddings = new Integer[DIFFERENT_PADDING_COUNT];

    /**
     * Skips clearFirst, unlike every per-side setter, and leaves the side slots as they were.
     */
    public final void setPadding(final int padding) {
        ValueHelpers.storeInt(this.paddings, padding, GLOBAL_PADDING_INDEX);
    }

    public final void setHorizontalPadding(final int horizontalPadding) {
        setLeftPadding(horizontalPadding);
        setRightPadding(horizontalPadding);
    }

    /**
     * Bottom is stored before top; each call goes through clearFirst on its own.
     */
    public final void setVerticalPadding(final int verticalPadding) {
        setBottomPadding(verticalPadding);
        setTopPadding(verticalPadding);
    }

    public final void setLeftPadding(final int leftPadding) {
        Integer[]padding= this.paddings;
        // Runs before every per-side store, so each side setter passes through this helper.
        CommonHelpers.clearFirst(padding);
        ValueHelpers.storeInt(padding, leftPadding, LEFT_PADDING_INDEX);
    }

    public final void setRightPadding(final int rightPadding) {
        Integer[]padding= this.paddings;
        CommonHelpers.clearFirst(padding);
        ValueHelpers.storeInt(padding, rightPadding, RIGHT_PADDING_INDEX);
    }

    public final void setTopPadding(final int topPadding) {
        Integer[]padding= this.paddings;
        CommonHelpers.clearFirst(padding);
        ValueHelpers.storeInt(padding, topPadding, TOP_PADDING_INDEX);
    }

    public final void setBottomPadding(final int bottomPadding) {
        Integer[]padding= this.paddings;
        CommonHelpers.clearFirst(padding);
        ValueHelpers.storeInt(padding, bottomPadding, BOTTOM_PADDING_INDEX);
    }

    public final void addToJson(final JSONObject jsonObject) throws JSONException {
        Preconditions.checkParameter(jsonObject, 0);
        boolean differentPaddingDefined = false;

        Number padding = this.paddings[GLOBAL_PADDING_INDEX];
        // org.json's put returns the same object and never null, so a set global value is written
        // as a plain integer and the branch is skipped. For example, global 8 gives "padding": 8,
        // and all side slots are ignored.
        if (padding == null || jsonObject.put("padding", padding.intValue()) == null) {
            // No global padding: write the individually set sides, if any
            JSONObject paddingConfigObject = ObjectFactories.newJsonObject();

            Number leftPadding = this.paddings[LEFT_PADDING_INDEX];
            if (leftPadding != null) {
                // Records that some side was written, because bottom alone decides the early
                // return below.
                differentPaddingDefined = true;
                paddingConfigObject.put("left", leftPadding.intValue());
            }

            Number rightPadding = this.paddings[RIGHT_PADDING_INDEX];
            if (rightPadding != null) {
                differentPaddingDefined = true;
                paddingConfigObject.put("right", rightPadding.intValue());
            }

            Number topPadding = this.paddings[TOP_PADDING_INDEX];
            if (topPadding != null) {
                differentPaddingDefined = true;
                paddingConfigObject.put("top", topPadding.intValue());
            }

            Number bottomPadding = this.paddings[BOTTOM_PADDING_INDEX];
            // Bottom needs no flag, because when it is present the object is written anyway.
            if (bottomPadding != null) {
                paddingConfigObject.put("bottom", bottomPadding.intValue());
            } else if (!differentPaddingDefined) {
                // No slot is set at all, so no "padding" key is added.
                return;
            }
            // For example, left 4 and bottom 2 with no global value give "padding": {"left": 4,
            // "bottom": 2}.
            jsonObject.put("padding", paddingConfigObject);
        }
    }
}
