/*
 * Holds a cart's money totals, coupon, balances, items, gift cards, user and flags. It exposes
 * these as Kotlin properties and as getter methods that override SeldetraOrderTotalViewData, plus
 * text forms fixed to two decimals. Parceling writes every constructor field in declaration order,
 * putting an int presence flag before each nullable value. CREATOR reads the fields back in that
 * same order straight into the constructor. Adding, removing or moving a field means changing the
 * constructor, writeToParcel and createFromParcel together, or every later read shifts.
 */
package com.seldetra.core.android.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.base_ui.customView.SeldetraOrderTotalViewData
import com.seldetra.core.android.profile.model.MagentoUser
import java.util.Locale

/**
 * Constructor parameters are the backing fields for the wrappers below. The defaults are null
 * except _itemQTY (0) and _isLoopedIn (false), so a fresh instance reports a quantity of 0 rather
 * than null. rewardsEarn is public and has no wrapper.
 */
data class CartTotal constructor(
  private var _productItems: List<CartProductItem>? = null,
  private var _grandTotal: Double? = null,
  private var _subTotal: Double? = null,
  private var _discountAmount: Double? = null,
  private var _subtotalWithDiscount: Double? = null,
  private var _shippingAmount: Double? = null,
  private var _shippingDiscountAmount: Double? = null,
  private var _baseGrandTotal: Double? = null,
  private var _baseSubTotal: Double? = null,
  private var _baseDiscount: Double? = null,
  private var _baseTax: Double? = null,
  private var _baseShippingAmount: Double? = null,
  private var _baseCurrencyCode: String? = null,
  private var _couponCode: String? = null,
  private var _couponCodeValue: Double? = null,
  private var _customerBalance: Double? = null,
  private var _rewardPointValue: Double? = null,
  private var _rewardPointsTitle: String? = null,
  private var _giftCardsValue: Double? = null,
  private var _itemQTY: Int? = 0,
  private var _giftCards: List<GiftCardModel>? = null,
  private var _magentoUser: MagentoUser? = null,
  private var _fastCartType: Int? = null,
  private var _paymentAllowed: Boolean? = null,
  private var _isLoopedIn: Boolean? = false,
  private var _rewardOutPut: List<String>? = null,
  var rewardsEarn: RewardsEarn? = null
) : Parcelable,
  SeldetraOrderTotalViewData {

  /**
   * Plain pass-through property: the setter stores the value unchanged, and the getter returns it
   * with no default substituted.
   */
  var productItems: List<CartProductItem>?
    get() = _productItems
    set(value) {
      _productItems = value
    }

  var grandTotal: Double?
    get() = _grandTotal
    set(value) {
      _grandTotal = value
    }

  var subTotal: Double?
    get() = _subTotal
    set(value) {
      _subTotal = value
    }

  var discountAmount: Double?
    get() = _discountAmount
    set(value) {
      _discountAmount = value
    }

  var subtotalWithDiscount: Double?
    get() = _subtotalWithDiscount
    set(value) {
      _subtotalWithDiscount = value
    }

  var shippingAmount: Double?
    get() = _shippingAmount
    set(value) {
      _shippingAmount = value
    }

  var shippingDiscountAmount: Double?
    get() = _shippingDiscountAmount
    set(value) {
      _shippingDiscountAmount = value
    }

  /**
   * The base amounts use explicit get/set functions because the getters override
   * SeldetraOrderTotalViewData members; each setter writes the field its getter reads.
   */
  override fun getBaseGrandTotal(): Double? = _baseGrandTotal

  fun setBaseGrandTotal(value: Double?) {
    _baseGrandTotal = value
  }

  override fun getBaseSubTotal(): Double? = _baseSubTotal

  fun setBaseSubTotal(value: Double?) {
    _baseSubTotal = value
  }

  override fun getBaseDiscount(): Double? = _baseDiscount

  fun setBaseDiscount(value: Double?) {
    _baseDiscount = value
  }

  override fun getBaseTax(): Double? = _baseTax

  fun setBaseTax(value: Double?) {
    _baseTax = value
  }

  override fun getBaseShippingAmount(): Double? = _baseShippingAmount

  fun setBaseShippingAmount(value: Double?) {
    _baseShippingAmount = value
  }

  var baseCurrencyCode: String?
    get() = _baseCurrencyCode
    set(value) {
      _baseCurrencyCode = value
    }

  var couponCode: String?
    get() = _couponCode
    set(value) {
      _couponCode = value
    }

  var couponCodeValue: Double?
    get() = _couponCodeValue
    set(value) {
      _couponCodeValue = value
    }

  /**
   * A null balance is returned as 0.0, so callers of this getter never see null even though the
   * declared type allows it; writeToParcel still writes the raw field, so null survives parceling.
   */
  override fun getCustomerBalance(): Double? = _customerBalance ?: 0.0

  fun setCustomerBalance(value: Double?) {
    _customerBalance = value
  }

  /**
   * Like getCustomerBalance, a null stored value is reported as 0.0.
   */
  override fun getRewardPointValue(): Double? = _rewardPointValue ?: 0.0

  fun setRewardPointValue(value: Double?) {
    _rewardPointValue = value
  }

  /**
   * A null title reads back as an empty string.
   */
  var rewardPointsTitle: String?
    get() = _rewardPointsTitle ?: ""
    set(value) {
      _rewardPointsTitle = value
    }

  /**
   * Unlike the customer balance and reward point getters, this one passes null through; only
   * getGiftCardsValueText maps null to "0.00".
   */
  override fun getGiftCardsValue(): Double? = _giftCardsValue

  fun setGiftCardsValue(value: Double?) {
    _giftCardsValue = value
  }

  var itemQTY: Int?
    get() = _itemQTY
    set(value) {
      _itemQTY = value
    }

  var giftCards: List<GiftCardModel>?
    get() = _giftCards
    set(value) {
      _giftCards = value
    }

  var magentoUser: MagentoUser?
    get() = _magentoUser
    set(value) {
      _magentoUser = value
    }

  /**
   * An unset cart type reads as 0, while the stored field stays null and is parceled as absent.
   */
  var fastCartType: Int?
    get() = _fastCartType ?: 0
    set(value) {
      _fastCartType = value
    }

  var paymentAllowed: Boolean?
    get() = _paymentAllowed
    set(value) {
      _paymentAllowed = value
    }

  var loopedIn: Boolean?
    get() = _isLoopedIn
    set(value) {
      _isLoopedIn = value
    }

  var rewardOutPut: List<String>?
    get() = _rewardOutPut
    set(value) {
      _rewardOutPut = value
    }

  /*
  * True only when the cart is non-empty and every item is a gift card or virtual product.
  * */
  fun checkIsOnlyVirtualProducts(): Boolean {
    productItems?.let {
      if (it.isNotEmpty()) {
        var isVirtual = true
        it.forEach {
          // An item counts as non-virtual when its productType is null or matches neither
          // "giftcard" nor "virtual", ignoring case. For example, ["GiftCard", "VIRTUAL"] yields
          // true and ["virtual", null] yields false. The loop does not stop at the first
          // non-virtual item.
          if ((it.productType == null || !it.productType.equals("giftcard", true)) && (it.productType == null || !it.productType.equals("virtual",
                true
              ))
          ) {
            isVirtual = false
          }
        }
        return isVirtual
      }
    } ?: run {
      return false
    }
    return false
  }

  /**
   * Every text getter formats with Locale.ENGLISH, so the decimal separator is always a dot and no
   * grouping is added, whatever the device locale. A null amount prints as "0.00", and 1234.5
   * prints as "1234.50".
   */
  override fun getBaseDiscountText(): String? = String.format(Locale.ENGLISH,
      "%.2f",
      _baseDiscount ?: 0.0
    )

  override fun getBaseGrandTotalText(): String? = String.format(Locale.ENGLISH,
      "%.2f",
      _baseGrandTotal ?: 0.0
    )

  override fun getBaseShippingAmountText(): String? = String.format(Locale.ENGLISH,
      "%.2f",
      _baseShippingAmount ?: 0.0
    )

  override fun getBaseSubTotalText(): String? = String.format(Locale.ENGLISH,
      "%.2f",
      _baseSubTotal ?: 0.0
    )

  override fun getBaseTaxText(): String? = String.format(Locale.ENGLISH,
      "%.2f",
      _baseTax ?: 0.0
    )

  val couponCodeValueText: String?
    get() = String.format(Locale.ENGLISH,
      "%.2f",
      _couponCodeValue ?: 0.0
    )

  override fun getCustomerBalanceText(): String? = String.format(Locale.ENGLISH,
      "%.2f",
      _customerBalance ?: 0.0
    )
  /**
   * Strips every '-' character from the formatted text, so a balance of -15.5 becomes "15.50".
   */
  val customerBalanceTextWithNoMinus
    get() = String.format(Locale.ENGLISH, "%.2f", _customerBalance
          ?: 0.0).replace("-", "")

  val discountAmountString: String?
    get() = String.format(Locale.ENGLISH,
      "%.2f",
      _discountAmount ?: 0.0
    )

  val grandTotalString: String?
    get() = String.format(Locale.ENGLISH,
      "%.2f",
      _grandTotal ?: 0.0
    )

  override fun getGiftCardsValueText(): String? = String.format(Locale.ENGLISH,
      "%.2f",
      _giftCardsValue ?: 0.0
    )

  /**
   * Order date and order number are always null for a cart total.
   */
  override fun getOrderDate(): String? = null

  override fun getOrderNumber(): String? = null

  override fun getRewardPointValueText(): String? = String.format(Locale.ENGLISH,
      "%.2f",
      _rewardPointValue ?: 0.0
    )
  /**
   * Same minus stripping as customerBalanceTextWithNoMinus: -3 becomes "3.00".
   */
  val rewardPointValueTextWithoutMinus
    get() = String.format(Locale.ENGLISH, "%.2f", _rewardPointValue
          ?: 0.0).replace("-", "")

  val shippingAmountString: String?
    get() = String.format(Locale.ENGLISH,
      "%.2f",
      _shippingAmount ?: 0.0
    )

  val subTotalString: String?
    get() = String.format(Locale.ENGLISH,
      "%.2f",
      _subTotal ?: 0.0
    )

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * For each nullable number, list or object, writes int 0 when it is absent, or int 1 followed by
   * the value when it is present. Strings instead go through writeString, which encodes null
   * itself, so they carry no separate flag.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    _productItems.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        // The element count lets the reader know how many items follow; an empty list writes size
        // 0 and reads back as an empty list, not null.
        dest.writeInt(it.size)
        it.forEach {
          // Each item writes its own fields inline, so CartProductItem.CREATOR must consume
          // exactly what this call writes.
          it.writeToParcel(dest, flags)
        }
      }
    }
    _grandTotal.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    _subTotal.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    _discountAmount.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    _subtotalWithDiscount.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    _shippingAmount.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    _shippingDiscountAmount.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    _baseGrandTotal.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    _baseSubTotal.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    _baseDiscount.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    _baseTax.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    _baseShippingAmount.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    // These two strings have no presence flag, matching the two bare readString calls in
    // createFromParcel.
    dest.writeString(_baseCurrencyCode)
    dest.writeString(_couponCode)
    _couponCodeValue.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    _customerBalance.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    _rewardPointValue.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    dest.writeString(_rewardPointsTitle)
    _giftCardsValue.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(it)
      }
    }
    _itemQTY.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(it)
      }
    }
    _giftCards.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(it.size)
        it.forEach {
          it.writeToParcel(dest, flags)
        }
      }
    }
    _magentoUser.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        it.writeToParcel(dest, flags)
      }
    }
    _fastCartType.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(it)
      }
    }
    _paymentAllowed.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        // A boolean is stored as int 1 or 0 after its presence flag. The reader treats any nonzero
        // value as true, so each of null, false and true round-trips distinctly.
        dest.writeInt(if (it) 1 else 0)
      }
    }
    _isLoopedIn.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(if (it) 1 else 0)
      }
    }
    // Written without a flag, because createStringArrayList on the read side is its matching
    // counterpart.
    dest.writeStringList(_rewardOutPut)
    // rewardsEarn is the last field in the parcel, so it also has to be the last value read in
    // createFromParcel.
    rewardsEarn.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        it.writeToParcel(dest, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CartTotal> = object : Parcelable.Creator<CartTotal> {
      // The arguments are positional and must follow writeToParcel's order exactly. In each
      // "parcel.readInt() == 0" test the presence flag is consumed first, and the value is read
      // only when the flag is nonzero.
      override fun createFromParcel(parcel: Parcel): CartTotal {
        return CartTotal(
          if (parcel.readInt() == 0) null
          else ArrayList<CartProductItem>().apply {
            // The range bound is read once, before iterating. A count of 3 adds three items, and a
            // count of 0 gives the empty range 1..0, so nothing is added.
            for (i in 1..parcel.readInt()) add(CartProductItem.CREATOR.createFromParcel(parcel))
          },
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else ArrayList<GiftCardModel>().apply {
            // Gift cards are rebuilt the same way as product items, each one read by
            // GiftCardModel.CREATOR in the order it was written.
            for (i in 1..parcel.readInt()) add(GiftCardModel.CREATOR.createFromParcel(parcel))
          },
          if (parcel.readInt() == 0) null else MagentoUser.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
          if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
          parcel.createStringArrayList(),
          if (parcel.readInt() == 0) null else RewardsEarn.CREATOR.createFromParcel(parcel)
        )
      }

      // Returns an array of the requested size with every slot null, as the Creator contract
      // expects.
      override fun newArray(size: Int): Array<CartTotal?> {
        return arrayOfNulls(size)
      }
    }
  }
}
