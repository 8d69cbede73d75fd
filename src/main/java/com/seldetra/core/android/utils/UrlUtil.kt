/*
 * Fills a URL template's {name} placeholders from a map and removes each name={name} pair whose
 * value is null, empty or missing from the map. configureLoyaltyLinkFromTemplate reads the current
 * user's fields from UserStore and passes them to buildUrl, which does all the substitution.
 */
package com.seldetra.core.android.utils

import java.net.URLEncoder

val templateLink = "https://mysunbit.com/register?email={email}&firstname={firstname}&new_param={new_param}&lastname={lastname}&loyalty_number={loyalty_number}"

val params: Map<String, String?> = mapOf("email" to "test@example.com", "lastname" to null, "loyalty_number" to "123456")
val params2: Map<String, String?> = mapOf("email" to "test@example.com", "lastname" to null, "new_param" to "test", "loyalty_number" to "123456")

fun buildUrl(template: String, params: Map<String, String?>): String {
    var result = template
    val regex = "\\{([^}]+)\\}".toRegex()
    params.forEach { (key, value) ->
        val quoteKey = "{$key}"
        // Each value is form-encoded as UTF-8, and every '+' is then turned into %20. So "a b"
        // becomes a%20b, while a literal plus is already %2B and stays as it is.
        if (!value.isNullOrEmpty()) result = result.replace(quoteKey, URLEncoder.encode(value, "UTF-8").replace("+", "%20"))
        else {
            quoteKey.let {
                // Each pair is first removed with a leading '&', then with a trailing '&', then on
                // its own, so the separators stay balanced. For "a={a}&b={b}" with b null, the
                // first pattern leaves "a={a}".
                result = result.replace("&${key}=$quoteKey", "")
                result = result.replace("${key}=$quoteKey&", "")
                result = result.replace("${key}=$quoteKey", "")
            }
        }
    }
    // Drop placeholders that no parameter filled, together with their "name=" part
    regex.findAll(result).forEach {
        // The last three replacements also clear placeholders that have no "name=" prefix in front
        // of them.
        val item = it.value
        val itemKey = it.groupValues[1]
        result = result.replace("&${itemKey}=${item}", "")
        result = result.replace("${itemKey}=${item}&", "")
        result = result.replace("${itemKey}=${item}", "")
        result = result.replace("&${item}", "")
        result = result.replace("${item}&", "")
        result = result.replace(item, "")
    }
    return result
}

fun configureLoyaltyLinkFromTemplate(templateLink: String): String {
    val userEmail = UserStore.getUserEmail()
    val userFirstName = UserStore.getUserFirstName()
    val userLastName = UserStore.getUserLastName()
    val userUID = UserStore.getUserUID()

    val parameters: Map<String, String?> = mapOf(
        "email" to userEmail,
        "firstname" to userFirstName,
        "lastname" to userLastName,
        "loyalty_number" to userUID
    )

    return buildUrl(templateLink, parameters)
}
