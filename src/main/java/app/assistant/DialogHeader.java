/*
 * Empty interface; its one use shown is DialogContentLambda2's always-null header field.
 */
package app.assistant;

public interface DialogHeader {}
