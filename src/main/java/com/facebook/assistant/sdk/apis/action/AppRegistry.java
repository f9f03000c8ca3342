package com.facebook.assistant.sdk.apis.action;

import app.assistant.AppRecord;
import app.assistant.AppRegistryStore;
import app.assistant.StudioAppRequester;

import com.facebook.hyperthrift.HyperThriftBase;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app registry of one client package: its record in the registry's store (MultiStepCoroutine
 * bodies 27 and 28 mark it active and inactive), the scope its work runs in, the requester of its
 * studio-app requests (setStudioApp), and the voice actions it registered, each an ActionDesc
 * (field 0 the action id) with the callback that reports the action's invocations.
 */
public final class AppRegistry extends AppRecord {
    public final StudioAppRequester requester;
    public final CoroutineScope scope;
    /** The registered actions by action id, in registration order. */
    public final Map<String, Pair<HyperThriftBase, Function2>> actions = new LinkedHashMap<>();

    public AppRegistry(AppRegistryStore registry, String appId, StudioAppRequester requester, CoroutineScope scope) {
        super(registry, appId);
        this.requester = requester;
        this.scope = scope;
    }

    /** Registers desc's action with the callback; a second registration of an id replaces the first. */
    public synchronized void registerAction(HyperThriftBase desc, Function2 callback) {
        actions.put((String) desc.readField(0), new Pair<>(desc, callback));
    }

    /** Drops the action actionId; an id that is not registered is ignored. */
    public synchronized void unregisterAction(String actionId) {
        actions.remove(actionId);
    }
}
