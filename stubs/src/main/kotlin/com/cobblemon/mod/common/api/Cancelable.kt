// Stand-in for Cobblemon's Cancelable: an event a handler can cancel.
package com.cobblemon.mod.common.api

abstract class Cancelable {
    var isCanceled = false
        private set

    fun cancel() {
        isCanceled = true
    }
}
