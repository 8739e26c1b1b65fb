package com.huawei.hmf.tasks;

/** Stand-in of the HMS core task listener (see Task). */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
