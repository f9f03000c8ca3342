/*
 * Shared two-argument key function returning the id of the VoicePersona given second. The first
 * argument is only cast to Number, so a non-number there still throws, and a null persona fails
 * the check.
 */
package app.assistant;

public final class VoiceIdMapper extends FunctionBase implements BinaryAction {
    public static final VoiceIdMapper INSTANCE = new VoiceIdMapper();

    public VoiceIdMapper() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ((Number) o).intValue();
        VoicePersona persona = (VoicePersona) o2;
        Preconditions2.checkNotNull(persona, 1);
        return persona.id;
    }
}
