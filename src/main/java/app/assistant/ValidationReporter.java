package app.assistant;

public class ValidationReporter {
}
