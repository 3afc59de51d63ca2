/*
 * Holds one shared conversation id, a random UUID until regenerated or overwritten through update.
 */
package nl.calvino.configuration

import java.util.UUID

object ConversationIdentifier {
    var id: String = UUID.randomUUID().toString()
    fun generateNew() {
        id = UUID.randomUUID().toString()
    }

    fun update(id: String) {
        this.id = id
    }
}
