/*
 * Adapts a FloatSupplier to Runnable: run invokes it and discards whatever it returns.
 */
package com.lorletix.assistant.service

import app.assistant.FloatSupplier

class FunctionRunnable(private val function: FloatSupplier) : Runnable {
  override fun run() {
    function.invoke()
  }
}
