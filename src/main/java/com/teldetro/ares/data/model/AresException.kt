package com.teldetro.ares.data.model

/** An SDK error published on AresBus for the app to see, e.g. a landing that has no products. */
class AresException(val errorCode: Int, val errorMessage: String?) : Exception(errorMessage)
