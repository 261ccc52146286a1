/*
 * Runnable whose run does nothing, posted by MainActivity after a delay.
 */
package com.alvinia.activity;

public final class EmptyRunnable implements Runnable {
    @Override
    final public void run() {
    }
}
