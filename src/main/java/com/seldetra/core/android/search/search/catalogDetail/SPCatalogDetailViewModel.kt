/*
 * Holds a parent category and a list of categories as LiveData; setup replaces both, and the
 * public properties expose them read-only.
 */
package com.seldetra.core.android.search.search.catalogDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.product.model.Category

class SPCatalogDetailViewModel( ) :  CoroutinesViewModel()  {

    private val _parentCategory = MutableLiveData<Category?>()
    val parentCategory: LiveData<Category?> get() = _parentCategory

    private val _categoriesLiveData = MutableLiveData<List<Category>?>()
    val categoriesLiveData: LiveData<List<Category>?> get() = _categoriesLiveData

    /**
     * Both values are set through value, so this must run on the main thread; passing null for
     * either clears what observers see.
     */
    fun setup(category: Category?, filterResult: List<Category>?) {
        _parentCategory.value  = category
        _categoriesLiveData.value = filterResult

    }



}
