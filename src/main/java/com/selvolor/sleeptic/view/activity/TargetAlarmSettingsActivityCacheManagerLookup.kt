/*
 * Wraps a Koin scope, an optional qualifier and a parameter definition into a function object.
 * Each call of that object resolves a CacheManager from the stored scope, so the lookup can be
 * passed around and run later.
 */
package com.selvolor.sleeptic.view.activity

import com.teldetro.ares.helper.CacheManager
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class TargetAlarmSettingsActivityCacheManagerLookup : () -> CacheManager {
    constructor(
        scope: Scope,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?,
    ) {
        this.scope = scope

        this.qualifier = qualifier

        this.parameters = parameters
    }

    private val scope: Scope

    private val qualifier: Qualifier?

    private val parameters: ParametersDefinition?

    override operator fun invoke(): CacheManager = scope.get(qualifier, parameters)
}
