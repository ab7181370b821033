/*
 * A list row marking an ad slot; each instance gets a random id.
 */
package app.search.ui

import java.util.UUID

data class AdItem(
    val id: String = UUID.randomUUID().toString()
) : ListItem()
