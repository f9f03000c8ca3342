package app.assistant;

public class SoLoaderDelegateHolder {
}
