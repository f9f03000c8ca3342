/*
 * Abstract Cloneable base whose clone ends by throwing through Errors.createAndThrow.
 */
package app.assistant;

//可克隆对象
public abstract class CloneableObject implements Copyable, Cloneable {
    @Override
    public Object clone() {
        throw Errors.createAndThrow();
    }
}
