/*
 * Single-method contract mapping a layout direction and two ints to an int.
 */
package app.assistant;

public interface SizeCalculator
{
    int measureSize(final LayoutDirection input, final int first, final int second);
}
