package app.assistant;

import java.util.List;

/**
 * An integer setting kept within [min, max] (a level such as the volume). An action sets the
 * level its first parameter names, clamped to the bounds; without a usable number the setting
 * should stay as it was.
 */
public final class IntReader implements ParameterReader {
    public final ActionContextBuilder provider;
    public final String settingKey;
    public final int min;
    public final int max;

    public IntReader(ActionContextBuilder provider, String settingKey, int min, int max) {
        this.provider = provider;
        this.settingKey = settingKey;
        this.min = min;
        this.max = max;
    }

    @Override
    public String readValue() {
        return String.valueOf(provider.getIntValue(settingKey));
    }

    @Override
    public String resolve(String preState, List params) {
        if (params == null || params.isEmpty() || params.get(0) == null) {
            return preState;
        }
        int level;
        try {
            level = (int) Math.round(Double.parseDouble(String.valueOf(params.get(0)).trim()));
        } catch (NumberFormatException e) {
            return preState;
        }
        return String.valueOf(Math.max(min, Math.min(max, level)));
    }
}
