/*
 * Builds, once at class load, a default ColorValue with all four components at 1.0 and a map from
 * the nine TutorialSpecs markers to default values through ConfigMapFactory.
 */
package app.assistant;

import java.util.Map;

public abstract class TutorialDefaults {
    public static final ColorValue defaultColor;
    public static final Map defaultSpecs;

    static {
        ActionItem[] items = new ActionItem[9];
        // This one boxed Float is reused for the seven entries that default to 1.
        Float one = 1.0f;
        defaultColor = new ColorValue(1.0f, 1.0f, 1.0f, 1.0f);
        items[0] = ActionItem.createItem(TutorialSpecs.alphaSpec, one);
        items[1] = ActionItem.createItem(TutorialSpecs.offsetSpec, one);
        items[2] = ActionItem.createItem(TutorialSpecs.scaleSpec, one);
        // thresholdSpec is the only entry built through createItemFloat, with 0.01 instead of 1.
        items[3] = ActionItem.createItemFloat(TutorialSpecs.thresholdSpec, 0.01f);
        items[4] = ActionItem.createItem(TutorialSpecs.rotationSpec, one);
        items[5] = ActionItem.createItem(TutorialSpecs.sizeSpec, one);
        items[6] = ActionItem.createItem(TutorialSpecs.radiusSpec, one);
        // weightSpec and heightSpec share this 0.4 value.
        Float fraction = 0.4f;
        items[7] = ActionItem.createItem(TutorialSpecs.weightSpec, fraction);
        items[8] = ActionItem.createItem(TutorialSpecs.heightSpec, fraction);
        // The map is built from the array in index order, from alphaSpec at 0 to heightSpec at 8.
        defaultSpecs = ConfigMapFactory.create(items);
    }
}
