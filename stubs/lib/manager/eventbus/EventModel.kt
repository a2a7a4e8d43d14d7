// Stand-in for the maker's private manager.eventbus library: one event, its type code (each
// library keeps its own range of codes) and a message.
package manager.eventbus

data class EventModel(val type: Int, val message: String)
