/*
 * Holds the consent toggles as Compose state, so any screen reading them recomposes when they
 * change, and seeds them once, asynchronously, from the stored consent data. Until that coroutine
 * finishes every flag reads true, and later changes in the store are not picked up. Callers change
 * flags through the setters or setAllConsents and read them through the state fields or the
 * getters.
 */
package app.consent

import androidx.compose.runtime.mutableStateOf
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.data_store.repository.UserConsentDSRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ConsentViewModel(
    private val userConsentDSRepository: UserConsentDSRepository
) : CoroutinesViewModel() {

    /**
     * Shared with the dialog layout, which reads it to choose the visible list and writes it from
     * the tab control.
     */
    val selectedTab = mutableStateOf<ConsentTab>(ConsentTab.CATEGORIES)
    
    /**
     * Neither init nor setAllConsents touches this flag, so it stays true unless set directly.
     */
    val preferences = mutableStateOf(true)

    fun getPreferences(): Boolean {
        return preferences.value
    }

    fun getMarketing(): Boolean {
        return marketing.value
    }

    fun getStatistics(): Boolean {
        return statistics.value
    }

    val necessary = mutableStateOf(true)

    val marketing = mutableStateOf(true)
    val statistics = mutableStateOf(true)

    val socialMedia = mutableStateOf(true)
    val thirdParty = mutableStateOf(true)
    val personalization = mutableStateOf(true)


    init {
        // Before consent v1 was saved every flag stays on; afterwards each flag takes its stored
        // value, in the order setConsentStatus stores them.
        viewModelScope.launch {
            // first suspends until the flow emits once; if consent v1 was never saved, the stored
            // status is not read at all.
            if (!userConsentDSRepository.consentV1.first()) {
                setAllConsents(true)
                return@launch
            }
            val status = userConsentDSRepository.consentStatus.first()
            setNecessary(status.acceptedAllMarketing)
            setMarketing(status.acceptedFacebook)
            setStatistics(status.acceptedGoogleAnalytics)
            setPersonalization(status.acceptedAppsflyer)
            setSocialMedia(status.acceptedMixpanel)
            setThirdParty(status.acceptedSelrotia)
        }
    }

    /**
     * Sets the six flags seeded in init; preferences is left unchanged.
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
