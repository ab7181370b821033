/*
 * A search event carrying the raw text typed into the query field.
 */
package app.search.ui

data class OnQueryChanged(
    val query: String
) : SearchEvent()
