/*
 * Stateless; the marker and int constructors delegate to the no-argument one, and OacrApi creates
 * its static instance through the int form.
 */
package com.facebook.assistant.oacr;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OacrApi$Companion
{

    public OacrApi$Companion ( )
    {
        super ( );
    }

    public OacrApi$Companion ( DefaultConstructorMarker $constructor_marker )
    {
        this ( );
    }

    public OacrApi$Companion ( int unused )
    {
        this ( );
    }

}
