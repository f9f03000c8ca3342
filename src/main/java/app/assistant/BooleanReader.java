package app.assistant;

import java.util.List;

/**
 * A boolean setting ("true"/"false"). An action with a parameter sets that value; one without
 * parameters toggles the setting.
 */
public final class BooleanReader implements ParameterReader {
    public final ActionContextBuilder provider;
    public final String settingKey;

    public BooleanReader(ActionContextBuilder provider, String settingKey) {
        this.provider = provider;
        this.settingKey = settingKey;
    }

    @Override
    public String readValue() {
        return String.valueOf(provider.getValue(settingKey));
    }

    @Override
    public String resolve(String preState, List params) {
        if (params == null || params.isEmpty() || params.get(0) == null) {
            return String.valueOf(!Boolean.parseBoolean(preState));
        }
        String param = String.valueOf(params.get(0)).trim();
        boolean on = param.equalsIgnoreCase("true") || param.equalsIgnoreCase("on") || param.equals("1");
        return String.valueOf(on);
    }
}
