package com.huawei.hmf.tasks;

/**
 * Stand-in for the Task of Huawei's HMS core (com.huawei.hmf.tasks), which no registry serves. The
 * stand-in location kit (com.huawei.hms.location) finishes its work before it hands a task back, so a
 * task here is complete from the start: a listener added later is called at once.
 */
public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }
}
