package app.assistant

/** The navigator of nested graphs (Compose navigation's NavGraphNavigator); [provider] holds the navigators it hands on to. */
class GraphNavigator(@JvmField val provider: NavigatorRegistry)
