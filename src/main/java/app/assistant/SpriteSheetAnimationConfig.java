/*
 * Maps each sprite animation type to its sheet settings, with equality and hashing delegated to
 * that map. DEFAULT is built once at class load with Intro, Idle and Outro entries in that order,
 * each pointing at a single sheet image.
 */
package app.assistant;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SpriteSheetAnimationConfig {
    public static final SpriteSheetAnimationConfig DEFAULT;
    public final Map animations;

    static {
        // Heights and frame counts match the fixed grid in SpriteSheetConfig. It has 2048/256 = 8
        // columns and rows 128 high. Intro's 512 gives 4 rows, 32 cells for 26 frames. Idle's 128
        // gives 1 row for 1 frame. Outro's 384 gives 3 rows, 24 cells for 18 frames.
        ActionItem[] entries = new ActionItem[3];
        SpriteAnimationType intro = SpriteAnimationType.Intro;
        List introPaths = Preconditions2.listOf("sprite_sheets/handwriting/intro/spritesheet_0.png");
        entries[0] = ActionItem.create(intro, new SpriteSheetConfig(introPaths, 512, 26));
        SpriteAnimationType idle = SpriteAnimationType.Idle;
        List idlePaths = Preconditions2.listOf("sprite_sheets/handwriting/idle/spritesheet_0.png");
        entries[1] = ActionItem.create(idle, new SpriteSheetConfig(idlePaths, 128, 1));
        SpriteAnimationType outro = SpriteAnimationType.Outro;
        List outroPaths = Preconditions2.listOf("sprite_sheets/handwriting/outro/spritesheet_0.png");
        entries[2] = ActionItem.create(outro, new SpriteSheetConfig(outroPaths, 384, 18));
        LinkedHashMap map = ConfigMapFactory.mapOf(entries);
        DEFAULT = new SpriteSheetAnimationConfig(map);
    }

    public SpriteSheetAnimationConfig(Map map) {
        // The map must pass requireValid before it is stored, and it is kept by reference.
        Preconditions2.requireValid(map, 0);
        this.animations = map;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SpriteSheetAnimationConfig) {
                object = (SpriteSheetAnimationConfig)object;
                if (!Preconditions2.areEqual(this.animations, ((SpriteSheetAnimationConfig)object).animations)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.animations.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = ValueHelpers.newStringBuilder();
        stringBuilder.append("SpriteSheetAnimationConfig(animations=");
        return CommonUtils.appendParenCloseChar(this.animations, stringBuilder);
    }
}
