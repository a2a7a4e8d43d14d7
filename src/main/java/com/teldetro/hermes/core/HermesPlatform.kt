package com.teldetro.hermes.core

/**
 * The push platform a token belongs to. toString() is the value sent to the hermes server and saved
 * for the change check in Hermes; HermesRepository sends the application id only for "huawei".
 */
enum class HermesPlatform(private val value: String) {
    ANDROID("android"),
    HUAWEI("huawei");

    override fun toString(): String = value
}
