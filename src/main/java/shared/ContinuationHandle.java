package shared;

public interface ContinuationHandle {
}
