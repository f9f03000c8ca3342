package com.lorletix.vrshell;

import app.assistant.Marker2;

/** An extension of VrShell. */
public interface IShellExtension {

    /** Returns the extension name. */
    String getName();

    /** Sets the VrClient. */
    void setVrClient(Marker2 vrClient);

    /** Returns the extension's state as a string for dumping. */
    String dumpState();

}
