/*
 * Immutable description of one config parameter: four ActionState values, a default value, a
 * combining BiFunction, a transform Function and integer flags, all set once.
 */
package app.assistant;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class ConfigParamSpec {

	public final ActionState disabledState;
	public final ActionState enabledState;
	public final ActionState upgradeState;
	public final ActionState fallbackState;
	public final BiFunction combiner;
	public final int flags;
	public final Object defaultValue;
	public final Function transform;

	/**
	 * The argument order differs from the field order: the four states come first (disabled,
	 * enabled, upgrade, fallback), then the default, combiner and transform, with flags last.
	 */
	public ConfigParamSpec(ActionState actionstate, ActionState actionstate1, ActionState actionstate2, ActionState actionstate3, Object obj, BiFunction bifunction, Function function, int i) {
		disabledState = actionstate;
		enabledState = actionstate1;
		upgradeState = actionstate2;
		fallbackState = actionstate3;
		flags = i;
		defaultValue = obj;
		transform = function;
		combiner = bifunction;
	}
}
