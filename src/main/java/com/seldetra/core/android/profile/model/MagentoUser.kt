/*
 * Holds a shopper profile whose fields are all nullable, and copies it through an Android Parcel
 * by hand. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, because a Parcel is read back purely by position. Each nullable field that is not a
 * String is preceded by an int flag, 1 when a value follows and 0 when null. The three text
 * getters turn balances into English-locale strings, showing null as zero, while equals, hashCode
 * and toString cover all sixteen constructor fields.
 */
package com.seldetra.core.android.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.networks.magento.model.SunbitInfoDTO
import java.util.ArrayList
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is a nullable var that defaults to null, so MagentoUser() is an empty profile;
 * since fields can change, hashCode changes with them while an instance sits in a hash-based
 * collection.
 */
data class MagentoUser(
    var id: String? = null,
    var email: String? = null,
    var addresses: List<AddressBookItem>? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var rewardPointBalance: Double? = null,
    var rewardCurrencyAmount: Double? = null,
    var storeCredit: Double? = null,
    var magentoRewardInfoDTO: MagentoRewardInfoDTO? = null,
    var uid: String? = null,
    var loyaltyCardActive: Boolean? = null,
    var customFields: MagentoUserCustomFields? = null,
    var myStoreCode: String? = null,
    var greenRewardsStatus: String? = null,
    var sunbitInfo: SunbitInfoDTO? = null,
    var sunbitEnabled: Boolean? = null,
) : Parcelable {

    /**
     * Rounds to a whole number with a dot-style locale, so 1234.5 becomes "1235" and null becomes
     * "0" whatever the device language.
     */
    val rewardPointBalanceText: String get() = String.format(
        Locale.ENGLISH, "%.0f", rewardPointBalance ?: 0.0
    )

    /**
     * Always two decimals: 12.5 gives "12.50" and null gives "0.00".
     */
    val storeCreditText: String get() = String.format(
        Locale.ENGLISH, "%.2f", storeCredit ?: 0.0
    )

    val rewardCurrencyAmountText: String get() = String.format(
        Locale.ENGLISH, "%.2f", rewardCurrencyAmount ?: 0.0
    )

    /**
     * Named CREATOR so the platform's lookup of a Parcelable creator by that name finds this
     * object.
     */
    companion object CREATOR : Parcelable.Creator<MagentoUser> {
        // Reads each value in exactly the order writeToParcel writes it; any change to one side
        // must be mirrored here.
        override fun createFromParcel(parcel: Parcel): MagentoUser = with(parcel) {
            return MagentoUser(
                id = readString(),
                email = readString(),
                addresses = if (readInt() != 0) {
                    // After the presence flag comes the element count, then that many items back
                    // to back.
                    val size = readInt()
                    ArrayList<AddressBookItem>(size).apply {
                        // this@with points at the Parcel, because inside apply the receiver is the
                        // new list.
                        repeat(size) { add(parcelableCreator<AddressBookItem>().createFromParcel(this@with)) }
                    }
                } else null,
                firstName = readString(),
                lastName = readString(),
                rewardPointBalance = if (readInt() != 0) readDouble() else null,
                rewardCurrencyAmount = if (readInt() != 0) readDouble() else null,
                storeCredit = if (readInt() != 0) readDouble() else null,
                magentoRewardInfoDTO = if (readInt() != 0) MagentoRewardInfoDTO.CREATOR.createFromParcel(
                    this
                ) else null,
                uid = readString(),
                loyaltyCardActive = if (readInt() != 0) readInt() != 0 else null,
                customFields = if (readInt() != 0) MagentoUserCustomFields.CREATOR.createFromParcel(
                    this
                ) else null,
                myStoreCode = readString(),
                greenRewardsStatus = readString(),
                sunbitInfo = if (readInt() != 0) parcelableCreator<SunbitInfoDTO>().createFromParcel(this) else null,
                sunbitEnabled = if (readInt() != 0) readInt() != 0 else null,
            )
        }

        // Creates an array of nulls that the platform fills when it reads arrays of this type.
        override fun newArray(size: Int): Array<MagentoUser?> = arrayOfNulls(size)
    }

    /**
     * Zero states that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * flags is passed on to every nested writeToParcel call.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(email)
        // Two addresses write 1, 2 and then both items; null writes only 0; an empty list writes
        // 1, 0 and reads back as an empty list rather than null.
        if (addresses != null) {
            writeInt(1)
            writeInt(addresses!!.size)
            addresses!!.forEach { it.writeToParcel(this, flags) }
        } else writeInt(0)
        writeString(firstName)
        writeString(lastName)
        if (rewardPointBalance != null) {
            writeInt(1)
            writeDouble(rewardPointBalance!!)
        } else writeInt(0)
        if (rewardCurrencyAmount != null) {
            writeInt(1)
            writeDouble(rewardCurrencyAmount!!)
        } else writeInt(0)
        if (storeCredit != null) {
            writeInt(1)
            writeDouble(storeCredit!!)
        } else writeInt(0)
        // The nested object is written with no framing of its own, so the reader must call the
        // matching creator immediately after the flag.
        if (magentoRewardInfoDTO != null) {
            writeInt(1)
            magentoRewardInfoDTO!!.writeToParcel(this, flags)
        } else writeInt(0)
        writeString(uid)
        // A Boolean? takes up to two ints: null gives 0, true gives 1 then 1, and false gives 1
        // then 0.
        if (loyaltyCardActive != null) {
            writeInt(1)
            writeInt(if (loyaltyCardActive!!) 1 else 0)
        } else writeInt(0)
        if (customFields != null) {
            writeInt(1)
            customFields!!.writeToParcel(this, flags)
        } else writeInt(0)
        writeString(myStoreCode)
        writeString(greenRewardsStatus)
        // Written by the object's own writeToParcel but read back through parcelableCreator, so
        // both must use the same layout.
        if (sunbitInfo != null) {
            writeInt(1)
            sunbitInfo!!.writeToParcel(this, flags)
        } else writeInt(0)
        if (sunbitEnabled != null) {
            writeInt(1)
            writeInt(if (sunbitEnabled!!) 1 else 0)
        } else writeInt(0)
    }

    /**
     * Compares all sixteen fields with ==, so addresses match only when the lists hold equal items
     * in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is MagentoUser)) return false

        if (id != other.id) return false
        if (email != other.email) return false
        if (addresses != other.addresses) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (rewardPointBalance != other.rewardPointBalance) return false
        if (rewardCurrencyAmount != other.rewardCurrencyAmount) return false
        if (storeCredit != other.storeCredit) return false
        if (magentoRewardInfoDTO != other.magentoRewardInfoDTO) return false
        if (uid != other.uid) return false
        if (loyaltyCardActive != other.loyaltyCardActive) return false
        if (customFields != other.customFields) return false
        if (myStoreCode != other.myStoreCode) return false
        if (greenRewardsStatus != other.greenRewardsStatus) return false
        if (sunbitInfo != other.sunbitInfo) return false
        if (sunbitEnabled != other.sunbitEnabled) return false

        return true
    }

    /**
     * Combines the fields in equals order with the usual 31 multiplier, treating each null as 0,
     * so objects that are equal give the same hash.
     */
    override fun hashCode(): Int {
        var result = this.id?.hashCode() ?: 0
        result = 31 * result + (this.email?.hashCode() ?: 0)
        result = 31 * result + (this.addresses?.hashCode() ?: 0)
        result = 31 * result + (this.firstName?.hashCode() ?: 0)
        result = 31 * result + (this.lastName?.hashCode() ?: 0)
        result = 31 * result + (this.rewardPointBalance?.hashCode() ?: 0)
        result = 31 * result + (this.rewardCurrencyAmount?.hashCode() ?: 0)
        result = 31 * result + (this.storeCredit?.hashCode() ?: 0)
        result = 31 * result + (this.magentoRewardInfoDTO?.hashCode() ?: 0)
        result = 31 * result + (this.uid?.hashCode() ?: 0)
        result = 31 * result + (this.loyaltyCardActive?.hashCode() ?: 0)
        result = 31 * result + (this.customFields?.hashCode() ?: 0)
        result = 31 * result + (this.myStoreCode?.hashCode() ?: 0)
        result = 31 * result + (this.greenRewardsStatus?.hashCode() ?: 0)
        result = 31 * result + (this.sunbitInfo?.hashCode() ?: 0)
        result = 31 * result + (this.sunbitEnabled?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, with nested objects and the address list shown through their own
     * toString.
     */
    override fun toString(): String {
        return "MagentoUser(id=$id, email=$email, addresses=$addresses, " +
                "firstName=$firstName, lastName=$lastName, rewardPointBalance=$rewardPointBalance, " +
                "rewardCurrencyAmount=$rewardCurrencyAmount, storeCredit=$storeCredit, " +
                "magentoRewardInfoDTO=$magentoRewardInfoDTO, uid=$uid, loyaltyCardActive=$loyaltyCardActive, " +
                "customFields=$customFields, myStoreCode=$myStoreCode, greenRewardsStatus=$greenRewardsStatus, " +
                "sunbitInfo=$sunbitInfo, sunbitEnabled=$sunbitEnabled)"
    }
}
