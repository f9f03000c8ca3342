/*
 * An OsActionsDumpService subclass that adds no fields or methods of its own.
 */
package com.lorletix.osactionscontext.services.dumpsysproxy;

import app.assistant.OsActionsDumpService;

public final class OSActionsContextDumpService
    extends OsActionsDumpService
{
}
