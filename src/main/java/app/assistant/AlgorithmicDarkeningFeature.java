/*
 * Declares the ALGORITHMIC_DARKENING flag, passing that key twice to SimpleFeatureFlag, and holds
 * a leading-digits pattern.
 */
package app.assistant;

import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends SimpleFeatureFlag {

    public final Pattern leadingDigits = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }
}
