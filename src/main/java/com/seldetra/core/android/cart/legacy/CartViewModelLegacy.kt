/*
 * Holds the cart screen's state as read-only LiveData backed by private MutableLiveData, filled by
 * collecting repository flows inside viewModelScope. Each load method launches its own coroutine,
 * writes the payload of a Success result to its backing field, and uses the shared _isLoading,
 * _errorMessage and _unauthorized holders for progress, failures and sign-in prompts. Three Int
 * holders (reloadCart, shippingMethodsRefresh, estimateDelivery) carry no data: each call posts a
 * fresh random number to tell observers to refresh. Item deletions run concurrently and are
 * tracked in deleteItemJobs. A single debounced waiter joins them and then fires reloadCart once.
 */
package com.seldetra.core.android.cart.legacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.order.UpdateQTYProductAction
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.utils.UserStore

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

import java.security.SecureRandom

/**
 * Each repository is used only inside coroutines started by the methods below. Results reach the
 * UI only through the LiveData fields, never as return values.
 */
class CartViewModelLegacy(
  private val addressBookRepository: AddressBookRepository,
  private val categoryRepository: CategoryRepository,
  private val profileRepository: ProfileRepository,
  private val cartRepository: CartRepository,
  private val storeRepository: StoreRepository,
  private val productRepository: ProductRepository
) : CoroutinesViewModel() {

  /**
   * Pending job that waits for in-flight deletions and then triggers a cart reload. Each
   * deleteItemFromCart call cancels and replaces it, so at most one waiter is active.
   */
  private var waitForDeletionsJob: Job? = null

  ///LOAD COUNTRIES
  private val _countries = MutableLiveData<List<CountryWithRegions>>()
  val countries: LiveData<List<CountryWithRegions>>
    get() = _countries

  /// LOAD CMS BLOCKS
  private var _topBlockListItem = MutableLiveData<List<CMSBlockListItem>>()
  val topBlockListItem: LiveData<List<CMSBlockListItem>>
    get() = _topBlockListItem

  /**
   * Filled by loadSunbitCmsBlock from the same CMS lookup as the top block, but kept separate so
   * both blocks can be shown at once.
   */
  private var _sunbitCMSBLock = MutableLiveData<List<CMSBlockListItem>>()
  val sunbitCMSBLock: LiveData<List<CMSBlockListItem>>
    get() = _sunbitCMSBLock

  /// LOAD ADDRESS
  private var _userAddressBook = MutableLiveData<List<AddressBookItem>>()
  val userAddressBook: LiveData<List<AddressBookItem>>
    get() = _userAddressBook

  /// LOAD COUPON STATE
  private var _isHasCouponCode = MutableLiveData<Boolean>()
  val isHasCouponCode: LiveData<Boolean>
    get() = _isHasCouponCode

  /// LOAD APPLY COUPON STATE
  private var _appliedCoupon = MutableLiveData<String>()
  val appliedCoupon: LiveData<String>
    get() = _appliedCoupon

  /// LOAD CART TOTAL AFTER SELECT ADDRESS
  private var _cartTotal = MutableLiveData<CartTotal>()
  val cartTotal: LiveData<CartTotal>
    get() = _cartTotal

  /// LOAD SHIPPING METHODS
  private var _shippingMethods = MutableLiveData<List<ShippingMethodItem>>()
  val shippingMethods: LiveData<List<ShippingMethodItem>>
    get() = _shippingMethods

  /// RELOAD DELIVERY ESTIMATE
  private var _estimateDelivery = MutableLiveData<Int>()
  val estimateDelivery: LiveData<Int>
    get() = _estimateDelivery

  ///LOAD PICKUP PRODUCTS
  private var _storeLocator = MutableLiveData<StoreLocator>()
  val storeLocator: LiveData<StoreLocator>
    get() = _storeLocator

  ///LOAD PICKUP STATUS
  private var _pickProductStatus = MutableLiveData<MagentoPickUpInventoryByProductsDTO>()
  val pickProductStatus: LiveData<MagentoPickUpInventoryByProductsDTO>
    get() = _pickProductStatus

  ///RELOAD CART
  private var _reloadCart = MutableLiveData<Int>()
  val reloadCart: LiveData<Int>
    get() = _reloadCart

  /**
   * Starts at 1, so observers get a value as soon as they subscribe, before any refresh is
   * requested.
   */
  private var _shippingMethodsRefresh = MutableLiveData(1)
  val shippingMethodsRefresh: LiveData<Int>
    get() = _shippingMethodsRefresh

  /**
   * Only Success updates countries. Error and app-update results are ignored, so the list keeps
   * its previous value. An authorization failure publishes a sign-in message instead.
   */
  fun loadMagentoCountries() {
    viewModelScope.launch {
      addressBookRepository.getCountries().collect { result ->
        when (result) {
          is BaseResult.Loading -> {}
          is BaseResult.Success -> _countries.value = result.data
          is BaseResult.Error -> {}
          is BaseResult.RequireAppUpdate -> {}
          is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
        }
      }
    }
  }

  /**
   * Every call starts a new collection. If several ids are requested quickly, whichever flow emits
   * Success last decides the final value.
   */
  fun loadTopCmsBlock(id: String) {
    viewModelScope.launch {
      categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
        when (result) {
          is BaseResult.Loading -> {}
          is BaseResult.Success -> _topBlockListItem.value = result.data

          is BaseResult.Error -> {}
          is BaseResult.RequireAppUpdate -> {}
          is BaseResult.RequireAuthorization -> {}
        }
      }
    }
  }

  fun loadSunbitCmsBlock(id: String) {
    viewModelScope.launch {
      categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
        when (result) {
          is BaseResult.Loading -> {}
          is BaseResult.Success -> _sunbitCMSBLock.value = result.data
          is BaseResult.Error -> {}
          is BaseResult.RequireAppUpdate -> {}
          is BaseResult.RequireAuthorization -> {}
        }
      }
    }
  }

  /**
   * postValue may be called from any thread. If several posts arrive before the main thread runs,
   * observers see only the last one.
   */
  fun setIsHasCouponCode(hasOrNothere: Boolean) {
    _isHasCouponCode.postValue(hasOrNothere)
  }

  /**
   * A null coupon is posted as is, so observers must handle a cleared value.
   */
  fun setAppliedCoupon(coupon: String?) {
    _appliedCoupon.postValue(coupon)
  }

  fun setUserAddressBook(addressBook: List<AddressBookItem>?) {
    _userAddressBook.postValue(addressBook)
  }

  /**
   * Loading is raised before the coroutine starts and cleared in every branch except Loading. A
   * profile with null addresses publishes an empty list, so the address book is never set to null
   * here.
   */
  fun loadUserProfile() {
    _isLoading.value = true
    viewModelScope.launch {
      profileRepository.getProfileInformation().collect { result ->
        when (result) {
          is BaseResult.Loading -> {}
          is BaseResult.Success -> {
            val book =  result.data.addresses ?: emptyList()
            _userAddressBook.value = book
            _isLoading.value = false
          }
          is BaseResult.Error -> _isLoading.value = false
          is BaseResult.RequireAppUpdate -> _isLoading.value = false
          is BaseResult.RequireAuthorization -> {
            _isLoading.value = false
            _unauthorized.value = "You need to sign in."
          }
        }
      }
    }
  }

  /**
   * Null address or shipping method is passed straight to the repository. Unlike loadUserProfile,
   * an authorization failure only clears loading and posts no sign-in message.
   */
  fun loadCartTotal(addressBookItem: AddressBookItem?, shippingMethod: ShippingMethodItem?) {
    _isLoading.value = true
    viewModelScope.launch {
      cartRepository.getCartTotal(addressBookItem, shippingMethod).collect { result ->
        when (result) {
          is BaseResult.Loading -> {
            _isLoading.value = true
          }
          is BaseResult.Success -> {
            _isLoading.value = false
            _cartTotal.value = result.data
          }
          is BaseResult.Error -> {
            _isLoading.value = false
            _errorMessage.value = result.message
          }
          is BaseResult.RequireAppUpdate -> {
            _isLoading.value = false
          }
          is BaseResult.RequireAuthorization -> {
            _isLoading.value = false
          }
        }
      }
    }
  }

  /**
   * Loading is not raised up front. It turns on only when the repository emits Loading and turns
   * off on Success or Error.
   */
  fun estimateShippingMethods(addressBookItem: AddressBookItem?) {
    viewModelScope.launch {
      cartRepository.estimateShippingMethods(addressBookItem).collect { result ->
        when (result) {
          is BaseResult.Loading -> {
            _isLoading.value = true
          }
          is BaseResult.Success -> {
            _isLoading.value = false
            _shippingMethods.value = result.data
          }
          is BaseResult.Error -> {
            _isLoading.value = false
            _errorMessage.value = result.message
          }
          is BaseResult.RequireAppUpdate -> {}
          is BaseResult.RequireAuthorization -> {}
        }
      }
    }
  }

  fun loadFavoriteStore() {
    // The pickup-store inventory is loaded only when the application name equals "Seldetra",
    // ignoring case. For any other name storeLocator keeps whatever value it already had.
    if (UserStore.getInternalApplicationName().equals("Seldetra", true)) {
      viewModelScope.launch {
        cartRepository.loadPickUpStoreInventory().collect { result ->
          when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> _storeLocator.value = result.data
            is BaseResult.Error -> _errorMessage.value = result.message
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
          }
        }
      }
    }
  }

  /**
   * Uses the same application-name gate as loadFavoriteStore. For any other name,
   * pickProductStatus is left unchanged.
   */
  fun loadPickUpProductsStatus() {
    if (UserStore.getInternalApplicationName().equals("Seldetra", true)) {
      viewModelScope.launch {
        cartRepository.getPickUpProductsStatus().collect { result ->
          when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
              _pickProductStatus.value = result.data
            }
            is BaseResult.Error -> _errorMessage.value = result.message
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
          }
        }
      }
    }
  }

  /**
   * The random Int is only a change signal and carries no meaning. Observers should react to each
   * new value and ignore its content.
   */
  fun estimateDeliver() {
    val random = SecureRandom()
    _estimateDelivery.value = random.nextInt()
  }

  /**
   * True only after waitForAllDeletionsToComplete has cleared the list. It therefore stays false
   * while removals are running and during the 500 ms wait before them. The getter reads
   * deleteItemJobs on each access, so declaring that list after this property is fine.
   */
  val isDeletionComplete: Boolean
    get() = deleteItemJobs.isEmpty()
  private val deleteItemJobs = mutableListOf<Job>()
  /**
   * Example: deletes at 0 ms and 300 ms each launch a removal job. The second call cancels the
   * first waiter, so one waiter runs at about 800 ms, joins both jobs, and fires a single
   * reloadCart.
   */
  fun deleteItemFromCart(itemId: Int) {
    _isLoading.value = true
    val deleteJob = viewModelScope.launch {
      cartRepository.removeProductFromCart(itemId).collect { result ->
        when (result) {
          is BaseResult.Loading -> _isLoading.value = true
          is BaseResult.Success -> _isLoading.value = false
          is BaseResult.Error -> {
            _isLoading.value = false
            _errorMessage.value = result.message
          }
          is BaseResult.RequireAppUpdate -> {}
          is BaseResult.RequireAuthorization -> {}
        }
      }
    }
    // launch returns immediately, so the job is in the list before the new waiter below can read
    // it.
    deleteItemJobs.add(deleteJob)

    // Cancelling the earlier waiter keeps a burst of deletions from causing one cart reload per
    // item.
    waitForDeletionsJob?.cancel()
    waitForDeletionsJob = viewModelScope.launch {
      // The pause lets further deletions join the same batch before the wait starts.
      delay(500)
      waitForAllDeletionsToComplete()
      reloadCart()
    }
  }

  /**
   * joinAll suspends until every listed job finishes, including failed or cancelled ones. Clearing
   * afterwards makes isDeletionComplete true. Jobs added while joinAll is suspended are removed by
   * the clear without being awaited.
   */
  suspend fun waitForAllDeletionsToComplete() {
    deleteItemJobs.joinAll()
    deleteItemJobs.clear()
  }


  /**
   * On success, only the shipping-method refresh signal fires, not reloadCart. Observers of
   * shippingMethodsRefresh must re-query whatever depends on the promo code.
   */
  fun applyPromoCode(promoCode: String) {
    _isLoading.value = true
    viewModelScope.launch {
      cartRepository.applyPromoCode(promoCode).collect { result ->
        when (result) {
          is BaseResult.Loading -> _isLoading.value = true
          is BaseResult.Success -> {
            _isLoading.value = false
            refreshShippingMethods()
          }
          is BaseResult.Error -> {
            _isLoading.value = false
            _errorMessage.value = result.message
          }
          is BaseResult.RequireAppUpdate -> {}
          is BaseResult.RequireAuthorization -> {}
        }
      }
    }
  }

  /**
   * Removing a code triggers a full cart reload, while applying one only refreshes shipping
   * methods.
   */
  fun deletePromoCode() {
    _isLoading.value = true
    viewModelScope.launch {
      cartRepository.removePromoCode().collect { result ->
        when (result) {
          is BaseResult.Loading -> _isLoading.value = true
          is BaseResult.Success -> {
            _isLoading.value = false
            reloadCart()
          }
          is BaseResult.Error -> {
            _isLoading.value = false
            _errorMessage.value = result.message
          }
          is BaseResult.RequireAppUpdate -> {}
          is BaseResult.RequireAuthorization -> {}
        }
      }
    }
  }

  /**
   * On success, the delivery-estimate signal fires instead of a cart reload. App-update and
   * authorization results clear loading without posting a message.
   */
  fun updateQTYForItem(cartProductItem: CartProductItem, action: UpdateQTYProductAction) {
    _isLoading.value = true
    viewModelScope.launch {
      cartRepository.updateQTYForCart(cartProductItem, action).collect { result ->
        when (result) {
          is BaseResult.Loading -> _isLoading.value = true
          is BaseResult.Success -> {
            _isLoading.value = false
            estimateDeliver()
          }
          is BaseResult.Error -> {
            _isLoading.value = false
            _errorMessage.value = result.message
          }
          is BaseResult.RequireAppUpdate -> _isLoading.value = false
          is BaseResult.RequireAuthorization -> _isLoading.value = false
        }
      }
    }
  }

  /**
   * Called after batched deletions and after promo-code removal. Any new value tells observers to
   * fetch the cart again.
   */
  fun reloadCart() {
    val random = SecureRandom()
    _reloadCart.value = random.nextInt()
  }

  /**
   * Called after a promo code is applied. Each new value asks observers to reload shipping
   * methods.
   */
  fun refreshShippingMethods() {
    val random = SecureRandom()
    _shippingMethodsRefresh.value = random.nextInt()
  }

  /**
   * On success, the fast-cart status is reset and, depending on fastCartType, the recovered cart
   * may be published as the cart total. All failure branches only clear loading and post no error
   * message.
   */
  fun recoveryCart() {
    _isLoading.value = true
    viewModelScope.launch {
      productRepository.recoveryFastShoppingCart().collect { result ->
        when (result) {
          is BaseResult.Loading -> _isLoading.value = true
          is BaseResult.Success -> {
            _isLoading.value = false
            // The reset runs before the type check, so it happens even when the total is not
            // published.
            UserStore.resetFastCartStatus()
            if (result.data.fastCartType == null || result.data.fastCartType == 1) {
              // the total is not published for a missing fast cart type or type 1
            } else {
              _cartTotal.value = result.data
            }
          }
          is BaseResult.Error -> {
            _isLoading.value = false
          }
          is BaseResult.RequireAppUpdate -> {
            _isLoading.value = false
          }
          is BaseResult.RequireAuthorization -> {
            _isLoading.value = false
          }
        }
      }
    }
  }

}
