/*
 * Sync kinds with integer codes -1 to 6, where UNSPECIFIED is -1; codes are read through getValue.
 */
package app.assistant;

public enum SyncType {
	UNSPECIFIED(-1),
	SYNC_PART(0),
	SYNC_FULL(1),
	ASYNC_FULL_DO_NOT_USE(2),
	SYNC_PART_AND_FULL(3),
	EP_PART(4),
	CARRIER_PART(5),
	SYNC_FULL_REFRESH_DO_NOT_USE(6);

	public int mValue;

	private SyncType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}
}
