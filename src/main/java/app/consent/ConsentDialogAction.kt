/*
 * Turns a consent dialog button into a no-argument function, with actionId choosing the behaviour:
 * 0 just closes, 1 accepts every consent, 2 rejects every consent, and any other id saves the view
 * model's choices per category. Every branch that saves reports to the host activity's
 * setConsentStatus and then dismisses the fragment.
 */
package app.consent

import com.seldetra.core.android.base_ui.activity.BaseMainActivity

internal class ConsentDialogAction(
    private val fragment: ConsentDialogFragment,
    private val actionId: Int,
) : () -> Unit {

    override fun invoke() {
        // The first two flags passed to setConsentStatus mark accept-all and reject-all; the save
        // branch sets both to false and passes the six category values.
        when (actionId) {
            0 -> {
                fragment.dismiss()
            }
            // accept all consents
            1 -> {
                // The view model is updated before the activity is told. If the host is not a
                // BaseMainActivity, the cast fails before dismiss runs.
                fragment.viewModel.value.setAllConsents(true)
                (fragment.activity as BaseMainActivity).setConsentStatus(true, false, true, true, true, true, true, true)
                fragment.dismiss()
            }
            // reject all consents
            2 -> {
                // Reject all clears every category in the view model.
                fragment.viewModel.value.setAllConsents(false)
                (fragment.activity as BaseMainActivity).setConsentStatus(false, true, false, false, false, false, false, false)
                fragment.dismiss()
            }
            else -> {
                // save the selected consents
                (fragment.activity as BaseMainActivity).setConsentStatus(
                    false,
                    false,
                    fragment.viewModel.value.necessary.value,
                    fragment.viewModel.value.marketing.value,
                    fragment.viewModel.value.statistics.value,
                    fragment.viewModel.value.personalization.value,
                    fragment.viewModel.value.socialMedia.value,
                    fragment.viewModel.value.thirdParty.value
                )
                // dismiss dialog
                fragment.dismiss()
            }
        }
    }
}
