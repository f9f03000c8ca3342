/*
 * Gives font implementations a shared base that holds the loader key and variation settings each
 * subclass passes up through the constructor.
 */
package app.assistant;

public abstract class BaseFont implements Font {
    public final FontLoader loaderKey;
    public final VariationSettings variationSettings;

    public BaseFont(FontLoader loaderKey, VariationSettings variationSettings) {
        this.loaderKey = loaderKey;
        this.variationSettings = variationSettings;
    }
}
