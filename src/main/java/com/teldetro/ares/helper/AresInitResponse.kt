package com.teldetro.ares.helper

/**
 * Base of the app's model of the ares init response. CacheManager.readObject without a key hands
 * any subclass the init response the SDK cached, parsed into that subclass.
 */
open class AresInitResponse
