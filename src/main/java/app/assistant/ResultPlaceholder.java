/*
 * Class with no state; both constructors do nothing, and the int argument is ignored.
 */
package app.assistant;

public final class ResultPlaceholder {

	public ResultPlaceholder() {
	}

	public ResultPlaceholder(int arg) {
	}
}
