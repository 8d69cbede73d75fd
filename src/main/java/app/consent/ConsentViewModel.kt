package app.consent

import androidx.compose.runtime.mutableStateOf
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.data_store.repository.UserConsentDSRepository
import app.coroutines.b0_2

/**
 * Holds the selected tab and the consent flags as Compose state, so reads in composition pick up
 * later writes. Every flag starts at true.
 */
class ConsentViewModel(
    private val userConsentDSRepository: UserConsentDSRepository
) : CoroutinesViewModel() {

    val selectedTab = mutableStateOf<ConsentTab>(ConsentTab.CATEGORIES)
    
    /**
     * No setter exists and setAllConsents leaves it alone, so it only ever reads true.
     */
    private val preferences = mutableStateOf(true)

    fun getPreferences(): Boolean {
        return preferences.value
    }

    fun getMarketing(): Boolean {
        return marketing.value
    }

    fun getStatistics(): Boolean {
        return statistics.value
    }

    /**
     * Has a setter but no getter in this class.
     */
    private val necessary = mutableStateOf(true)

    private val marketing = mutableStateOf(true)
    private val statistics = mutableStateOf(true)

    private val socialMedia = mutableStateOf(true)
    private val thirdParty = mutableStateOf(true)
    private val personalization = mutableStateOf(true)


    init {
        b0_2.w(viewModelScope, null, null, androidx.lifecycle.b_2(this, null, 17), 3)
    }

    /**
     * Sets all six flags, including necessary, to the same value. preferences is not among them.
     */
    fun setAllConsents(value: Boolean) {
        setNecessary(value)
        setMarketing(value)
        setStatistics(value)
        setPersonalization(value)
        setSocialMedia(value)
        setThirdParty(value)
    }

    fun setMarketing(value: Boolean) {
        marketing.value = value
    }

    fun setNecessary(value: Boolean) {
        necessary.value = value
    }

    fun setStatistics(value: Boolean) {
        statistics.value = value
    }

    fun getPersonalization(): Boolean = personalization.value
    fun getSocialMedia(): Boolean = socialMedia.value
    fun getThirdParty(): Boolean = thirdParty.value

    fun setPersonalization(value: Boolean) {
        personalization.value = value
    }
    fun setSocialMedia(value: Boolean) {
        socialMedia.value = value
    }
    fun setThirdParty(value: Boolean) {
        thirdParty.value = value
    }
}
