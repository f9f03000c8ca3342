/*
 * Contract for supplying a Class object through getServiceClass.
 */
package app.assistant;

public interface ClassProvider {
    Class getServiceClass();
}
