package app.consent

/** Tabs of the large consent dialog. */
enum class ConsentTab { CATEGORIES, SERVICES }
