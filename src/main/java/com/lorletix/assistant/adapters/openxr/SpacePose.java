package com.lorletix.assistant.adapters.openxr;

/**
 * A located pose: the OpenXR location flags (0x1 orientation valid, 0x2 position valid) with the
 * position and the orientation quaternion.
 */
public final class SpacePose {
    public final long flags;
    public final float posX;
    public final float posY;
    public final float posZ;
    public final float rotX;
    public final float rotY;
    public final float rotZ;
    public final float rotW;

    /** pose holds position x, y, z then orientation x, y, z, w. */
    public SpacePose(long flags, float[] pose) {
        this.flags = flags;
        this.posX = pose[0];
        this.posY = pose[1];
        this.posZ = pose[2];
        this.rotX = pose[3];
        this.rotY = pose[4];
        this.rotZ = pose[5];
        this.rotW = pose[6];
    }
}
