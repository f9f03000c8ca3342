package shared;

public abstract class SuspendBody {
}
