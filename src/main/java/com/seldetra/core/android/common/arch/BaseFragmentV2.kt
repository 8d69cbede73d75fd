/*
 * Fragment base that keeps a LiveData flag for whether the fragment is resumed, hides the soft
 * keyboard on every resume, and gets the observe helper from LiveDataObserveProtocol.
 */
package com.seldetra.core.android.common.arch

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol

abstract class BaseFragmentV2 : BaseFragment(), LiveDataObserveProtocol {
    private val resumedMutable =  MutableLiveData<Boolean>(false)
    val resumed: MutableLiveData<Boolean> get() = this.resumedMutable

    override fun onPause() {
        super.onPause()
        // postValue delivers on a later main-loop pass, so observers see the change after this
        // method returns, not during it.
        this.resumedMutable.postValue(false)
    }

    override fun onResume(){
        super.onResume()
        // requireView throws if the fragment has no view at resume time.
        val view = this.requireView()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        this.resumedMutable.postValue(true)
    }
}
