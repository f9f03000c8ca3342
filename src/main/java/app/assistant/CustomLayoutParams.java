package app.assistant;

public class CustomLayoutParams {
}
