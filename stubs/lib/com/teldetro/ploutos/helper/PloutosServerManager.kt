// Stand-in for the maker's private com.teldetro.ploutos library (no registry serves it): keeps
// whether the app runs as a debuggable build, which chooses the sandbox side of its server.
package com.teldetro.ploutos.helper

object PloutosServerManager {
    var useSandbox = false
        private set

    fun setDebuggable(debuggable: Boolean) {
        useSandbox = debuggable
    }
}
