// Stand-in for Cobblemon's CancelableObservable: posts a cancelable event, then runs the canceled or the
// succeeded continuation.
package com.cobblemon.mod.common.api.reactive

import com.cobblemon.mod.common.api.Cancelable

class CancelableObservable<T : Cancelable> : EventObservable<T>() {
    inline fun postThen(event: T, ifCanceled: (T) -> Unit = {}, ifSucceeded: (T) -> Unit) {
        post(event)
        if (event.isCanceled) ifCanceled(event) else ifSucceeded(event)
    }
}
