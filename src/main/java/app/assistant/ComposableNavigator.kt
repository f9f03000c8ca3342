package app.assistant

/** The navigator of composable destinations (Compose navigation's ComposeNavigator). */
class ComposableNavigator
