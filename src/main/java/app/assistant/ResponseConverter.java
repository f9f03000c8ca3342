/*
 * One-method contract that turns a ConversionInput into a ConversionOutput.
 */
package app.assistant;

public interface ResponseConverter {

    ConversionOutput convert(ConversionInput input);
}
