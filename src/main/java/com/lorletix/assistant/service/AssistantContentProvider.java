package com.lorletix.assistant.service;

import common.ComponentAccessProvider;

public final class AssistantContentProvider extends ComponentAccessProvider {
}
