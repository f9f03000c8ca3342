/*
 * Builds a new ExperimentStore for the service on every invoke, with nothing cached between calls.
 */
package com.lorletix.assistant.service

import app.assistant.ExperimentStore
import app.assistant.FloatSupplier

internal class PreferencesManagerFactory(private val service: AssistantService) :
    FloatSupplier {
  override fun invoke(): ExperimentStore {
    return ExperimentStore(service)
  }
}
