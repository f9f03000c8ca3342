package app.assistant;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** An executor service whose submitted tasks are listenable futures. */
public interface TaskExecutor extends ExecutorService {
    @Override
    ListenableFuture submit(Callable callable);
}
