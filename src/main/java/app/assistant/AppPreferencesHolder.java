package app.assistant;

public class AppPreferencesHolder {
}
