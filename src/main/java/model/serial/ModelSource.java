/*
 * Supplies a model's enabled flag, b_2 options and threshold, plus an asynchronous fetch that
 * takes a Continuation.
 */
package model.serial;

import kotlin.coroutines.Continuation;

import timing.b_2;

public interface ModelSource {
    Boolean isEnabled();

    b_2 getOptions();

    Double getThreshold();

    Object fetch(Continuation continuation);
}
