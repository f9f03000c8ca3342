/*
 * Holds no state; the marker and int constructors both delegate to the no-argument one, and
 * ComponentsSet builds its static instance with the int form.
 */
package com.facebook.assistant.oacr;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ComponentsSet$Companion
{

    public ComponentsSet$Companion ( )
    {
        super ( );
    }

    public ComponentsSet$Companion ( DefaultConstructorMarker $constructor_marker )
    {
        this ( );
    }

    public ComponentsSet$Companion ( int unused )
    {
        this ( );
    }

}
