package app.consent

/** Category a consent service belongs to. */
enum class ConsentCategory { NECESSARY, MARKETING }
