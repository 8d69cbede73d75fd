// Stand-in for the Braintree v5 HTTP helper types, which no registry serves; written from the app's one
// call site (a shared Runnable that hands a response to a callback). Nothing is sent or delivered.
package com.braintreepayments.api.sharedutils

interface NetworkResponseCallback

class HttpResponse

class HttpClient {
    companion object {
        @JvmStatic
        fun a(callback: NetworkResponseCallback?, response: HttpResponse?) {
        }
    }
}
