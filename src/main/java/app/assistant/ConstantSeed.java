/*
 * Holds a fixed seed value, passing 0 to the base constructor.
 */
package app.assistant;

public final class ConstantSeed extends AccessConfigBase {
    public final long seed;
    
    public ConstantSeed() {
        super(0);
        this.seed = 2213541885396247L;
    }
}
