/*
 * Immutable name and Double pair, with equality over both fields and a hash built from both.
 */
package app.assistant;

public final class StringDoublePair {

	public final String name;
	public final Double value;

	/**
	 * Takes the Double first and the name second, the reverse of the field order.
	 */
	public StringDoublePair(Double double1, String s) {
		name = s;
		value = double1;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj == null || getClass() != obj.getClass())
				return false;
			StringDoublePair stringdoublepair = (StringDoublePair) obj;
			// Calls name.equals directly, so name must be non-null for equals to compare.
			if (!name.equals(stringdoublepair.name) || !ObjectUtil.objectsEqual(value, stringdoublepair.value))
				return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return CommonHelpers.hashPair(name, value);
	}

}
