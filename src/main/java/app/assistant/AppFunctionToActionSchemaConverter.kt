package app.assistant

/** App functions as actions: an action id "appfunction://<functionId>" names a function. */
object AppFunctionToActionSchemaConverter {
  private const val PREFIX = "appfunction://"

  fun isAppFunctionAction(actionId: String): Boolean = actionId.startsWith(PREFIX)

  /** The function id of an app function action; null when there is none. */
  fun extractFunctionId(actionId: String): String? =
      if (isAppFunctionAction(actionId)) actionId.substring(PREFIX.length).ifEmpty { null } else null
}
