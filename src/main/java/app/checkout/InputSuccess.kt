package app.checkout

/**
 * equals and hashCode compare only inputText, the sole constructor property.
 */
data class InputSuccess(
    val inputText: String
) : UiEvent() {

    // The string form keeps the state's short name
    override fun toString(): String = "Success(inputText=$inputText)"
}
