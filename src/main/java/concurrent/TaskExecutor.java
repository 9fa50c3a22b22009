package concurrent;

import java.util.concurrent.Executor;

/**
 * Executor for task listeners; the kind names the call site and every kind runs the command on
 * the calling thread.
 */
public final class TaskExecutor implements Executor {
    public TaskExecutor(int kind) {}

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
