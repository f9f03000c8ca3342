package com.facebook.assistant.oacr;

import app.assistant.DefaultMarker;

public final class OacrConsoleLogger$Companion {

    public OacrConsoleLogger$Companion ( )
    {
        super ( );
    }

    public OacrConsoleLogger$Companion ( DefaultMarker $constructor_marker )
    {
        this ( );
    }

    public OacrConsoleLogger$Companion ( int unused )
    {
        this ( );
    }
}
