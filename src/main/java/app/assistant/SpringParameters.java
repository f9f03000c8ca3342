/*
 * Maps tension and friction inputs to spring tension and friction through two linear formulas. An
 * input of exactly 0 maps to 0 rather than going through the formula.
 */
package app.assistant;

public final class SpringParameters {
    /**
     * With the formulas below, DEFAULT has tension 230.2 and friction 22.
     */
    public static SpringParameters DEFAULT = fromTensionAndFriction(40.0d, 7.0d);
    public double friction;
    public double tension;

    public static SpringParameters fromTensionAndFriction(double d, double d2) {
        double baseFriction;
        double baseTension;
        if (d != 0.0d) {
            // Example: 40 gives 194 + (40 - 30) * 3.62 = 230.2.
            baseTension = 194.0d + ((d - 30.0d) * 3.62d);
        } else {
            baseTension = 0.0d;
        }
        if (d2 != 0.0d) {
            // Example: 7 gives 25 + (7 - 8) * 3 = 22.
            baseFriction = 25.0d + ((d2 - 8.0d) * 3.0d);
        } else {
            baseFriction = 0.0d;
        }
        SpringParameters springParameters = new SpringParameters();
        springParameters.tension = baseTension;
        springParameters.friction = baseFriction;
        return springParameters;
    }
}
