package com.facebook.assistant.oacr;

import app.assistant.DefaultMarker;

public final class ComponentsSet$Companion
{

    public ComponentsSet$Companion ( )
    {
        super ( );
    }

    public ComponentsSet$Companion ( DefaultMarker $constructor_marker )
    {
        this ( );
    }

    /**
     * The int is ignored; every constructor ends in the no-argument one.
     */
    public ComponentsSet$Companion ( int unused )
    {
        this ( );
    }

}
