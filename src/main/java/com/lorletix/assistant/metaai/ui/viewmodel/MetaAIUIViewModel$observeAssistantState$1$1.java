package com.lorletix.assistant.metaai.ui.viewmodel;

import app.assistant.AssistantUiViewModel;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The transform of the assistant UI's observation of the assistant: pairs the assistant state with
 * the interaction shown.
 */
public final class MetaAIUIViewModel$observeAssistantState$1$1 implements Function3<Object, Object, Continuation<? super Pair<Object, Object>>, Object> {
    public final AssistantUiViewModel viewModel;

    public MetaAIUIViewModel$observeAssistantState$1$1(AssistantUiViewModel viewModel, Continuation continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object state, Object shownInteraction, Continuation<? super Pair<Object, Object>> continuation) {
        return new Pair<>(state, shownInteraction);
    }
}
