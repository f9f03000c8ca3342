/*
 * A mount target that can also be given a MountInput.
 */
package app.assistant;

public interface MountInputTarget extends MountTarget {
	void setMountInput(MountInput mountInput);
}
