/*
 * Declares an abstract class with no members, so it is only usable through subclasses.
 */
package com.lorletix.assistant.assistantutils;

public abstract class SystemUXUtil {
}
