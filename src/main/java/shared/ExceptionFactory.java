package shared;

public class ExceptionFactory {
}
