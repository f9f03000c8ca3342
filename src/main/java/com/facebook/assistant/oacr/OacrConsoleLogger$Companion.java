/*
 * Empty companion with no fields; its marker and int constructors delegate to the no-argument one,
 * and OacrConsoleLogger's static initializer uses the int form.
 */
package com.facebook.assistant.oacr;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OacrConsoleLogger$Companion {

    public OacrConsoleLogger$Companion ( )
    {
        super ( );
    }

    public OacrConsoleLogger$Companion ( DefaultConstructorMarker $constructor_marker )
    {
        this ( );
    }

    public OacrConsoleLogger$Companion ( int unused )
    {
        this ( );
    }
}
