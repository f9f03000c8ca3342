/*
 * Immutable pair of a graph domain and a token; the constructor passes both to
 * Preconditions2.checkNotNulls before storing them, and the getters return the stored values.
 */
package com.facebook.assistant.oacr;

import app.assistant.Preconditions2;

public final class AuthProvider$AuthToken
{

    public AuthProvider$AuthToken  ( String graphDomain, String token )
    {
        Preconditions2.checkNotNulls ( graphDomain, token );
        this.graphDomain = graphDomain;
        this.token = token;
    }

    public final String getGraphDomain ( )
    {
        return graphDomain;
    }

    public final String getToken ( )
    {
        return token;
    }

    public final String graphDomain;
    public final String token;
}
