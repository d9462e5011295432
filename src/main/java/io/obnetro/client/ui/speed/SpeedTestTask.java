/*
 * Runs one Operation at a time on a worker executor and hands its result or exception to a
 * completion on the main executor. The volatile current field is the only shared state: start sets
 * it, cancel clears it, and deliver clears it just before calling the completion. An operation
 * that is no longer current is skipped before it runs and its result is discarded at delivery, so
 * a cancelled run never reaches its completion.
 */
package io.obnetro.client.ui.speed;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

final class SpeedTestTask<T> {
    interface Operation<T> {
        T run() throws Exception;
        void cancel();
    }

    private final Executor worker;
    private final Executor main;
    private volatile Operation<T> current;

    SpeedTestTask(Executor worker, Executor main) {
        this.worker = worker;
        this.main = main;
    }

    boolean start(Operation<T> operation, BiConsumer<T, Exception> completion) {
        // Returns false rather than queueing a second operation.
        if (isRunning()) {
            return false;
        }
        this.current = operation;
        worker.execute(() -> {
            // Skips the run when the operation was cancelled before the worker reached it.
            if (current != operation) {
                return;
            }
            T result = null;
            Exception error = null;
            try {
                result = operation.run();
            } catch (Exception failure) {
                error = failure;
            }
            // Copies into effectively final locals so the main-thread lambda can capture them.
            T output = result;
            Exception failure = error;
            main.execute(() -> deliver(operation, completion, output, failure));
        });
        return true;
    }

    void cancel() {
        Operation<T> operation = current;
        // Cleared before the operation's cancel is called, so a delivery racing with it already
        // sees a mismatch.
        current = null;
        if (operation != null) {
            operation.cancel();
        }
    }

    boolean isRunning() {
        return current != null;
    }

    private void deliver(Operation<T> operation, BiConsumer<T, Exception> completion,
                         @Nullable T result, @Nullable Exception error) {
        // Drops results of operations that were cancelled or replaced.
        if (current != operation) {
            return;
        }
        // Cleared before the completion runs, so isRunning is false inside it and the completion
        // may start a new test.
        current = null;
        completion.accept(result, error);
    }
}
