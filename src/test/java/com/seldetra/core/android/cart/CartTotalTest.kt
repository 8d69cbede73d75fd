/*
 * Unit checks on CartTotal that run without the app's own Application class. Totals are read as
 * text with two decimals, and an unset value reads as 0.00 or 0.0. A cart counts as virtual-only
 * depending on its lines' product types. A Parcel round trip must keep the lines and totals.
 */
package com.seldetra.core.android.cart

import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class CartTotalTest {
    @Test
    fun totalsReadAsTwoDecimalTextsWithZeroForMissingValues() {
        // 12.345 tests rounding, and shipping amount and customer balance are left unset.
        val total = CartTotal(_baseGrandTotal = 107.5, _baseSubTotal = 100.0, _baseTax = 7.5, _couponCodeValue = 12.345)
        assertEquals("107.50", total.getBaseGrandTotalText())
        assertEquals("100.00", total.getBaseSubTotalText())
        assertEquals("0.00", total.getBaseShippingAmountText())
        assertEquals("12.35", total.couponCodeValueText)
        assertEquals(0.0, total.getCustomerBalance())
    }

    @Test
    fun onlyGiftCardAndVirtualLinesMakeAVirtualOnlyCart() {
        val gift = CartProductItem(sku = "GC", productType = "GiftCard")
        // Gift card and VIRTUAL lines together count as virtual-only, but one simple line makes
        // the cart not virtual-only.
        assertTrue(CartTotal(_productItems = listOf(gift, CartProductItem(productType = "VIRTUAL"))).checkIsOnlyVirtualProducts())
        assertFalse(CartTotal(_productItems = listOf(gift, CartProductItem(sku = "SHOE-1", productType = "simple"))).checkIsOnlyVirtualProducts())
        // An empty line list is not virtual-only.
        assertFalse(CartTotal(_productItems = emptyList()).checkIsOnlyVirtualProducts())
    }

    @Test
    fun parcelRoundTripKeepsLinesAndTotals() {
        val total = CartTotal(_productItems = listOf(CartProductItem(sku = "SHOE-1", qty = 2, price = 59.99)), _baseGrandTotal = 119.98, _itemQTY = 2)
        val parcel = Parcel.obtain()
        total.writeToParcel(parcel, 0)
        // The read position must go back to 0 after writing, or the creator would read from the
        // end of the data.
        parcel.setDataPosition(0)
        val back = CartTotal.CREATOR.createFromParcel(parcel)
        // Equality covers lines and totals, and the line's price still reads as two-decimal text.
        assertEquals(total, back)
        assertEquals("59.99", back.productItems!![0].getPriceText())
    }
}
