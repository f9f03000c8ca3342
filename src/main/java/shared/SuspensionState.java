package shared;

public class SuspensionState {
}
