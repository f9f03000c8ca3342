package app.assistant

/** The client's device-config subscriptions (SubscriptionRegistry.of). */
val DeviceConfigClient.registry: SubscriptionRegistry
  get() = SubscriptionRegistry.of(this)
