/*
 * An AppManagerListener subclass whose only added state is the PackageContextProvider handed to
 * its constructor, kept in the public provider field.
 */
package com.lorletix.osactionscontext.services.context;

import app.assistant.PackageContextProvider;

import com.meta.libraries.appmanager.AppManagerListener;

public final class PackageContextProvider$appManagerPackageStateChangeListener$1
    extends AppManagerListener
{
    public final PackageContextProvider provider;

    public PackageContextProvider$appManagerPackageStateChangeListener$1(PackageContextProvider packageContextProvider)
    {
        super();
        provider = packageContextProvider;
    }
}
