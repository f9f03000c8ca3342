/*
 * Default value for PopupDefaults.stateKey: a None-type PopupState over 0..Integer.MAX_VALUE,
 * which PopupHost2.Popup then divides per popup type.
 */
package app.assistant;

public final class PopupStateFactory extends FunctionBase implements FloatSupplier {
    public static final PopupStateFactory INSTANCE = new PopupStateFactory();

    public PopupStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        PopupType popupType = PopupType.None;
        ByteSpan range = new ByteSpan(0, Integer.MAX_VALUE);
        return new PopupState(popupType, range);
    }
}
