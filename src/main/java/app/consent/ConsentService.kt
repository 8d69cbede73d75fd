/*
 * Holds one consent service's category, name and description as an immutable value.
 */
package app.consent

data class ConsentService(val type: ConsentCategory, val name: String, val description: String)
