/*
 * Adds the checkout shipping rows to a lazy list: a store locator list, pickup status text, an
 * optional summary, an optional Delivery/PickUp selector, then option rows for the current
 * ShippingType. State is passed in as caller-owned MutableStates. shippingType picks which branch
 * registers items, and headSelectedShippingMethod decides which row shows as selected and is
 * replaced when a row is clicked. Each row gets a copy of its ShippingMethodItem with isSelected
 * recomputed from methodCode.
 */
package shipping.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.checkout.CheckoutUIButton
import com.seldetra.core.android.checkout.CheckoutUIPickUpMethodNotAvailable
import com.seldetra.core.android.checkout.CheckoutUIShippingSelector
import com.seldetra.core.android.checkout.ShippingType
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.store.model.StoreLocatorItems
import shipping.components.CheckoutUIOptionRow
import shipping.components.ShippingMethodSummary
import shipping.components.ShippingStatusText
import shipping.components.methodList

/**
 * As a LazyListScope extension it only registers items. The value of shippingType.value at call
 * time decides which rows are added.
 */
internal fun LazyListScope.shippingSection(
    uiConfig: UIConfig?,
    shippingMethods: List<ShippingMethodItem>?,
    storeLocations: List<StoreLocatorItems>?,
    storeLocator: String?,
    storeLocatorZipcode: String?,
    pinCode: String,
    handleStoreLocator: (code: String) -> Unit,
    handleSelectedPickUpStoreCode: (item: ShippingMethodItem) -> Unit,
    handleStoreLocatorDetails: (code: String) -> Unit,
    enableStoreLocator: MutableState<Boolean>,
    isPickUpAvailable: MutableState<String>,
    selectedShippingMethod: ShippingMethodItem?,
    shippingType: MutableState<ShippingType>,
    onSeeRequirementsClicked: () -> Unit,
    pickUpMethodsList: List<StoreLocatorItems>?,
    headSelectedShippingMethod: MutableState<ShippingMethodItem?>
) {
    item {
        methodList(
            methodItems = storeLocations,
            postalCode = storeLocator,
            userInput = storeLocatorZipcode,
            entirePin = pinCode,
            handleStoreLocator = handleStoreLocator,
            clickItem = handleSelectedPickUpStoreCode,
            viewItemDetails = handleStoreLocatorDetails,
            enabled = enableStoreLocator.value,
            mod = Modifier.padding(bottom = 8.dp)
        )
    }
    // The status text reads isPickUpAvailable.value when this item composes.
    item { ShippingStatusText(isPickUpAvailable.value, Modifier.padding(bottom = 12.dp)) }
    // A null uiConfig also passes this check, so the summary is hidden only for "Dalvomex".
    if (uiConfig?.appInternalName != "Dalvomex") {
        // The summary gets the plain selectedShippingMethod parameter, not
        // headSelectedShippingMethod, so a row click does not change what this item receives.
        item { ShippingMethodSummary(selectedShippingMethod) }
    }
    // The Delivery/PickUp selector appears only for "Seldetra". With a null uiConfig it is hidden,
    // and shippingType keeps whatever value it already has.
    if (uiConfig?.appInternalName == "Seldetra") {
        item {
            // The remembered lambda writes the chosen type into shippingType, which switches the
            // branch below on the next pass.
            CheckoutUIShippingSelector(
                Modifier.padding(bottom = 12.dp),
                remember { { value: ShippingType -> shippingType.value = value } },
                shippingType.value
            )
        }
    }
    when (shippingType.value) {
        ShippingType.Delivery -> {
            // Delivery keeps only methods that are not store pickup. A null list, or one the
            // filter leaves empty, adds no rows and no placeholder. For three methods the bottom
            // padding is 8, 8 and 0 dp, so the last row has no gap.
            shippingMethods
                ?.filter { !it.isStorePickupMethod() }
                ?.takeIf { it.isNotEmpty() }
                ?.let { methods ->
                    itemsIndexed(methods) { index, method ->
                        CheckoutUIOptionRow(
                            mod = Modifier.padding(bottom = if (index < methods.size - 1) 8.dp else 0.dp),
                            optionItem = method.copy(isSelected = method.methodCode == headSelectedShippingMethod.value?.methodCode),
                            pickupData = null,
                            onClick = remember(method) {
                                { headSelectedShippingMethod.value = method }
                            }
                        )
                    }
                }
        }

        ShippingType.PickUp -> {
            // The requirements button is registered first in PickUp, even when the placeholder
            // follows.
            item { CheckoutUIButton(Modifier, "SEE REQUIREMENTS", onSeeRequirementsClicked, false) }
            // A null shippingMethods is treated as an empty list.
            val stores = shippingMethods?.filter { it.isStorePickupMethod() } ?: emptyList()
            if (stores.isEmpty()) {
                item { CheckoutUIPickUpMethodNotAvailable(Modifier.padding(bottom = 8.dp)) }
                // The return exits shippingSection itself. Nothing follows the when, so only the
                // store rows are skipped.
                return
            }
            // Only the first store's errorMessage is checked. If it is non-empty, the whole list
            // is replaced by the placeholder whatever the other stores hold.
            if (!stores.firstOrNull()?.errorMessage.isNullOrEmpty()) {
                item { CheckoutUIPickUpMethodNotAvailable(Modifier.padding(bottom = 8.dp)) }
                return
            }
            // Each row takes the first pickUpMethodsList entry whose storeCode equals its
            // methodCode, or null when there is no match or the list is null. Rows sharing the
            // selected methodCode are all marked selected.
            itemsIndexed(stores) { index, store ->
                val pickupData = pickUpMethodsList?.firstOrNull { it.storeCode == store.methodCode }
                // The click stores the uncopied store, so its own isSelected stays as it was
                // received.
                CheckoutUIOptionRow(
                    mod = Modifier.padding(bottom = if (index < stores.size - 1) 8.dp else 0.dp),
                    optionItem = store.copy(isSelected = store.methodCode == headSelectedShippingMethod.value?.methodCode),
                    pickupData = pickupData,
                    onClick = remember(store) {
                        { headSelectedShippingMethod.value = store }
                    }
                )
            }
        }
    }
}
