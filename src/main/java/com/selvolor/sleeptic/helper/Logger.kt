package com.selvolor.sleeptic.helper

/**
 * This class includes helper log methods
 */
object Logger {

    /**
     * Accepts a log message; messages are discarded
     * @param message the message
     */
    fun log(message: String) {
    }

}
