/*
 * Keeps a deprecated debuggable switch that reads Hermes.debuggable. A write also sets the
 * environment: true chooses STAGE and false chooses PRODUCTION. The ERROR level means any Kotlin
 * source that uses it fails to compile.
 */
package com.teldetro.hermes.core.connections

import com.teldetro.hermes.core.Hermes
import com.teldetro.hermes.core.HermesEnvironment

object HermesServerManager {

    @Deprecated(
        message = "Replace with Hermes.debuggable and Hermes.environment = HermesEnvironment.PRODUCTION",
        replaceWith = ReplaceWith(
            expression = "Hermes.debuggable",
            imports = ["com.teldetro.hermes.core.Hermes", "com.teldetro.hermes.core.HermesEnvironment"]
        ),
        level = DeprecationLevel.ERROR
    )
    var isDebuggable: Boolean
        get() = Hermes.debuggable
        set(value) {
            Hermes.debuggable = value
            Hermes.environment = when (value) {
                true -> HermesEnvironment.STAGE
                false -> HermesEnvironment.PRODUCTION
            }
        }
}
