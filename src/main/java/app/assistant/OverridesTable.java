/*
 * Override lookups keyed by a long parameter id. For boolean, long, double and string, a has*
 * check is paired with a getter that also takes a second value of the same type.
 */
package app.assistant;

public interface OverridesTable {

	boolean hasIntOverrideForParam(long l);

	boolean hasOverridesFile();

	boolean boolOverrideForParam(long l, boolean flag);

	long intOverrideForParam(long l, long l1);

	boolean hasBoolOverrideForParam(long l);

	double doubleOverrideForParam(long l, double d);

	boolean hasDoubleOverrideForParam(long l);

	String stringOverrideForParam(long l, String s);

	boolean hasStringOverrideForParam(long l);
}
