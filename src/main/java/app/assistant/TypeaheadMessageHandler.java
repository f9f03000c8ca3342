/*
 * Empty abstract marker type; its class is the event key under which the custom dictionary's
 * message handler subscribes.
 */
package app.assistant;

public abstract class TypeaheadMessageHandler implements ArgsSerializable {

}
