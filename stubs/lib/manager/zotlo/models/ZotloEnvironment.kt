// Stand-in for the maker's private manager.zotlo library: the Zotlo environment to use.
package manager.zotlo.models

enum class ZotloEnvironment { SANDBOX, PRODUCTION }
