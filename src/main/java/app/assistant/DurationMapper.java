package app.assistant;

public class DurationMapper {
}
