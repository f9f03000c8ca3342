/*
 * Abstract base with no members, extended by FamilyMode, SameKeyMode and ThirdPartyMode.
 */
package app.assistant;

public abstract class SharingMode {
}
