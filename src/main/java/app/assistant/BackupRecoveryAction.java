/*
 * Maps three recovery actions to fixed int codes 0, 1 and 2, which can be read from value or from
 * getValue.
 */
package app.assistant;

public enum BackupRecoveryAction {
	NONE(0),
	CLEAR_CACHE(1),
	RECOVER_FROM_BACKUP(2);

	public final int value;

	private BackupRecoveryAction(int value1) {
		value = value1;
	}

	public int getValue() {
		return value;
	}
}
