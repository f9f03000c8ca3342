package app.assistant;

import kotlin.jvm.functions.Function1;

/** The animation converter of colours of a colour space (Compose's Color.VectorConverter). */
public final class SpringSpecFactory {
    public static final Function1<Object, Object> factory = space -> ValueConverters.color((ColorSpaceId) space);

    private SpringSpecFactory() {
    }
}
