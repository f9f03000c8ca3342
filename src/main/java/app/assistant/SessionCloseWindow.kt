package app.assistant

/** How long after an interaction its performance session may still be joined, in seconds. */
enum class SessionCloseWindow(private val seconds: Int) {
  AFTER_1_MIN(60),
  AFTER_5_MIN(300),
  AFTER_30_MIN(1800);

  fun getValue(): Int = seconds
}
