package app.assistant;

public class LazyFactory2 {
}
