/*
 * Joins MobileConfigAndroid and ConfigContextBase into one interface without adding members.
 */
package app.assistant;


public interface UnsafeConfigContext extends MobileConfigAndroid, ConfigContextBase {
}
