package app.assistant;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** A measured layout of the given size that places its children with a placement block. */
public final class MeasuredLayout implements CacheEntry {
    public final int width;
    public final int height;
    public final Function1 placementBlock;

    public MeasuredLayout(int width, int height, Function1 placementBlock) {
        this.width = width;
        this.height = height;
        this.placementBlock = placementBlock;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Map getMap() {
        return Collections.emptyMap();
    }

    @Override
    public Function1 getCallback() {
        return null;
    }

    @Override
    public void invokeCallback() {
        placementBlock.invoke(new Sink());
    }
}
