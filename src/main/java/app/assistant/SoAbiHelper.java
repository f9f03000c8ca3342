package app.assistant;

public class SoAbiHelper {
}
