package com.seldetra.core.android.common.network.model.addressBook

import android.os.Parcelable
import cp.o_2
import cp.s_2
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields. AddressItemParamJsonAdapter pairs each property with the snake_case name listed beside
 * it.
 */
@s_2(generateAdapter = true)
@Parcelize
data class AddressItemParam(
    @o_2(name = "id")
    val id: Long? = null,
    @o_2(name = "region")
    val region: RegionParam? = null,
    @o_2(name = "region_id")
    val regionId: Long? = null,
    @o_2(name = "country_id")
    val countryId: String? = null,
    @o_2(name = "street")
    val street: List<String>? = null,
    @o_2(name = "telephone")
    val telephone: String? = null,
    @o_2(name = "postcode")
    val postcode: String? = null,
    @o_2(name = "city")
    val city: String? = null,
    @o_2(name = "company")
    val company: String? = null,
    @o_2(name = "firstname")
    val firstname: String? = null,
    @o_2(name = "lastname")
    val lastname: String? = null,
    @o_2(name = "default_shipping")
    val defaultShipping: Boolean? = null,
    @o_2(name = "default_billing")
    val defaultBilling: Boolean? = null
) : Parcelable
