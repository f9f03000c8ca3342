/*
 * Sprite sheet settings where only texture paths, sheet height and total frame count vary. The
 * sheet width of 2048, the 256 by 128 frame size and 30 frames per second are fixed constants,
 * shown in toString and folded into hashCode.
 */
package app.assistant;

import java.util.List;

public final class SpriteSheetConfig {
    public final List texturePaths;
    public final int sheetHeight;
    public final int totalFrames;

    public SpriteSheetConfig(List texturePaths, int sheetHeight, int totalFrames) {
        this.texturePaths = texturePaths;
        this.sheetHeight = sheetHeight;
        this.totalFrames = totalFrames;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SpriteSheetConfig) {
                object = (SpriteSheetConfig)object;
                // The 30.0 comparison always matches, so equality depends only on the three stored
                // fields.
                if (!Preconditions2.areEqual(this.texturePaths, ((SpriteSheetConfig)object).texturePaths) || this.sheetHeight != ((SpriteSheetConfig)object).sheetHeight || this.totalFrames != ((SpriteSheetConfig)object).totalFrames || Float.compare(30.0f, 30.0f) != 0) {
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
        // Folds in paths, 2048, height, 256, 128 and frame count in that order with multiplier 31,
        // then mixes in 30.0. Objects that equals counts as equal therefore get the same hash.
        return CommonHelpers.mixFloatHash((((((CommonHelpers.hashOf(this.texturePaths) + 2048) * 31 + this.sheetHeight) * 31 + 256) * 31 + 128) * 31 + this.totalFrames) * 31, 30.0f);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = ValueHelpers.newStringBuilder();
        stringBuilder.append("SpriteSheetConfig(texturePaths=");
        stringBuilder.append(this.texturePaths);
        stringBuilder.append(", sheetWidth=");
        stringBuilder.append(2048);
        stringBuilder.append(", sheetHeight=");
        stringBuilder.append(this.sheetHeight);
        stringBuilder.append(", frameWidth=");
        stringBuilder.append(256);
        stringBuilder.append(", frameHeight=");
        stringBuilder.append(128);
        stringBuilder.append(", totalFrames=");
        stringBuilder.append(this.totalFrames);
        stringBuilder.append(", framesPerSecond=");
        return CommonUtils.appendFloatParen(stringBuilder, 30.0f);
    }
}
