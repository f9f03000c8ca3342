package com.facebook.assistant.oacr;

import app.assistant.DefaultMarker;

public final class OacrApi$Companion
{

    public OacrApi$Companion ( )
    {
        super ( );
    }

    public OacrApi$Companion ( DefaultMarker $constructor_marker )
    {
        this ( );
    }

    /**
     * The int is ignored; every constructor ends in the no-argument one.
     */
    public OacrApi$Companion ( int unused )
    {
        this ( );
    }

}
