/*
 * Lists the two screens a login flow can show: main login or sign-up.
 */
package com.seldetra.core.android.auth.loginActivity

enum class LoginType {
    TYPE_LOGIN_MAIN,
    TYPE_LOGIN_SIGN_UP,
}
