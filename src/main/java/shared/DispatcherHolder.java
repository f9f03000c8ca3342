package shared;

public class DispatcherHolder {
}
