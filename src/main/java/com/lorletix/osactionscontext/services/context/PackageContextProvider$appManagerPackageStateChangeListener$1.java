package com.lorletix.osactionscontext.services.context;

import com.lorletix.osactionscontext.services.context.PackageContextProvider;

import com.meta.libraries.appmanager.AppManagerListener;

public final class PackageContextProvider$appManagerPackageStateChangeListener$1
    extends AppManagerListener
{
    public final PackageContextProvider provider;

    public PackageContextProvider$appManagerPackageStateChangeListener$1(PackageContextProvider packageContextProvider)
    {
        // Keeps the owning provider so the listener's callbacks can reach it
        provider = packageContextProvider;
        super();
    }
}
