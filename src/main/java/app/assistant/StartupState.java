/*
 * Startup outcomes with contiguous integer codes 0 to 22, each with a flag for whether a cache is
 * available. fromValue maps a code back to its constant.
 */
package app.assistant;

public enum StartupState {
  UNKNOWN(0, false),
  FRESH_INSTALL(1, false),
  MANAGER_INVALID(2, false),
  NORMAL_COLD_START_SUCCESS(3, true),
  NORMAL_COLD_START_FAIL(4, false),
  APP_UPGRADE_IN_MEM_TRANS_SUCCESS(5, true),
  APP_UPGRADE_FILE_MIGRATE_SUCCESS(6, true),
  APP_UPGRADE_FILE_MIGRATE_FAIL(7, false),
  INSTA_CRASH_RECOVERY(8, false),
  READ_ONLY_NO_CACHE(9, false),
  READ_ONLY_WITH_CACHE(10, true),
  SKIPPED(11, false),
  APP_UPGRADE_LAZY_IN_MEM_TRANS_SUCCESS(12, true),
  READ_ONLY_APP_UPGRADE_LAZY_IN_MEM_TRANS_SUCCESS(13, true),
  READ_ONLY_APP_UPGRADE_IN_MEM_TRANS_SUCCESS(14, true),
  READ_ONLY_APP_UPGRADE_LAZY_IN_MEM_TRANS_FAIL(15, false),
  READ_ONLY_APP_UPGRADE_IN_MEM_TRANS_FAIL(16, false),
  SKIPPED_BEING_INITIALIZED(17, false),
  SKIPPED_NO_USER_ID(18, false),
  SKIPPED_NULL_DATA_DIR(19, false),
  UNKNOWN_CREATE_METHOD_RETURN_NULL(20, false),
  SKIPPED_TRANSLATION_TABLE_VERIFICATION_FAILED(21, false),
  SKIPPED_INSTACRASH_RECOVERY_FROM_BACKUP(22, false),
  ;

  public final int mValue;
  /**
   * True only for codes 3, 5, 6, 10, 12, 13 and 14; every other state is false.
   */
  public final boolean mHasCache;

  private StartupState(int value, boolean hasCache) {
    mValue = value;
    mHasCache = hasCache;
  }

  public int getValue() {
    return mValue;
  }

  public boolean hasCache() {
    return mHasCache;
  }

  /**
   * Scans values() linearly, and values() copies the array on each call. An unmatched code such as
   * 23 or -1 falls back to UNKNOWN, which is also the constant for code 0.
   */
  public static StartupState fromValue(final int value) {
     for (StartupState item : StartupState.values()) {
       if (item.mValue == value) {
         return item;
       }
     }
     return UNKNOWN;
   }
}
