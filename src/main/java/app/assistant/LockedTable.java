/*
 * A map of ConfigValue entries whose reads are guarded by a lock object passed in from outside.
 */
package app.assistant;

import java.util.Map;

public final class LockedTable {

	public final Map table;
	public final Object lock;

	public LockedTable(Object obj, Map map) {
		table = map;
		lock = obj;
	}

	public final ConfigValue get(String s) {
		// Locks the shared object rather than this instance, so reads are serialized with any
		// other code holding that lock; an absent key returns null.
		synchronized (lock) {
			return (ConfigValue) table.get(s);
		}
	}
}
