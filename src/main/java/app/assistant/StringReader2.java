package app.assistant;

import java.util.List;

/**
 * A text setting. An action sets the text of its first parameter; without one the setting should
 * stay as it was. An unset setting reads as "".
 */
public final class StringReader2 implements ParameterReader {
    public final ActionContextBuilder provider;
    public final String settingKey;

    public StringReader2(ActionContextBuilder provider, String settingKey) {
        this.provider = provider;
        this.settingKey = settingKey;
    }

    @Override
    public String readValue() {
        String value = provider.getString(settingKey);
        return value != null ? value : "";
    }

    @Override
    public String resolve(String preState, List params) {
        if (params == null || params.isEmpty() || params.get(0) == null) {
            return preState;
        }
        return String.valueOf(params.get(0));
    }
}
