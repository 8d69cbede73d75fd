/*
 * Holds the linking state as read-only LiveData, each backed by a private mutable holder that only
 * this class can update. isAlreadyLinked starts false, while magentoToken and linkedError start
 * with no value.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel

class LoyaltyAlreadyLinkedViewModel(
    private val loginRepository: LoginRepository
) : CoroutinesViewModel() {
    private var _isAlreadyLinked = MutableLiveData(false)
    val isAlreadyLinked: LiveData<Boolean>
        get() = _isAlreadyLinked

    private var _magentoToken = MutableLiveData<String?>()
    val magentoToken: LiveData<String?>
        get() = _magentoToken

    private var _linkedError = MutableLiveData<String?>()
    val linkedError: LiveData<String?>
        get() = _linkedError


    fun checkIfAlreadyLinked() {

    }

    fun linkAccount() {

    }

}
