package shared;

public class DispatcherDefaults {
}
