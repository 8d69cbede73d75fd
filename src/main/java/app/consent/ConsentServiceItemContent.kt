package app.consent

import androidx.compose.runtime.Composer
import com.seldetra.core.android.common.network.model.main.RCConsentServiceItem
import ui.ChannelFlowSource

/**
 * ConsentServiceItemContent implements the ChannelFlowSource interface.
 */
class ConsentServiceItemContent(
    private val item: RCConsentServiceItem?,
    private val consentState: ConsentViewModel,
    private val onToggle: (Boolean) -> Unit,
    private val testTag: String,
    private val kind: Int
) : ChannelFlowSource {

    /**
     * kind picks one of eleven rows. 0 to 9 have their own case, and any other value, negative
     * included, falls to AppsFlyer. p1 is never read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        // This is the same skip test as the group row. For example, flags 16 skip the body, while
        // 17 draws it.
        val changed = (p3 as Number).toInt()
        // Nothing to redraw when the inputs are unchanged
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            0 -> {
                // A null item, or a null name or description on it, falls back to the built-in
                // text in each row.
                com.bumptech.glide.d_2.a(
                    ConsentService(ConsentCategory.MARKETING, item?.name ?: "Mixpanel", item?.description ?: "Product-analytics platform for event tracking and funnels; offers granular opt-out, GDPR deletion and EU-only data residency."),
                    consentState.getSocialMedia(),
                    rememberToggle(composer, 568968327) { consentState::onSetAllowMixpanel },
                    onToggle,
                    testTag,
                    composer,
                    0
                )
            }
            1 -> {
                com.bumptech.glide.d_2.a(
                    ConsentService(ConsentCategory.MARKETING, item?.name ?: "Selrotia", item?.description ?: "Customer Data & marketing-automation platform (Optimizely Data Platform); supports implicit/explicit consent and granular audience suppression."),
                    consentState.getThirdParty(),
                    rememberToggle(composer, 568995588) { consentState::onSetAllowSelrotia },
                    onToggle,
                    testTag,
                    composer,
                    0
                )
            }
            // Kinds 2 to 7 all read preferences and bind onSetAllowEssential. These rows therefore
            // always show one shared state, and toggling any of them calls the same setter.
            2 -> {
                com.bumptech.glide.d_2.a(
                    ConsentService(ConsentCategory.NECESSARY, item?.name ?: "Affirm", item?.description ?: "Provides essential payment processing services to enable secure checkout and payment options."),
                    consentState.preferences,
                    rememberToggle(composer, 568729032) { consentState::onSetAllowEssential },
                    onToggle,
                    testTag,
                    composer,
                    0
                )
            }
            3 -> {
                com.bumptech.glide.d_2.a(
                    ConsentService(ConsentCategory.NECESSARY, item?.name ?: "AWS WAF", item?.description ?: "Essential service required for basic application functionality and user authentication."),
                    consentState.preferences,
                    rememberToggle(composer, 568754792) { consentState::onSetAllowEssential },
                    onToggle,
                    testTag,
                    composer,
                    0
                )
            }
            4 -> {
                com.bumptech.glide.d_2.a(
                    ConsentService(ConsentCategory.NECESSARY, item?.name ?: "Searchspring", item?.description ?: "Powers the search functionality within the application to help you find products efficiently."),
                    consentState.preferences,
                    rememberToggle(composer, 568781288) { consentState::onSetAllowEssential },
                    onToggle,
                    testTag,
                    composer,
                    0
                )
            }
            5 -> {
                com.bumptech.glide.d_2.a(
                    ConsentService(ConsentCategory.NECESSARY, item?.name ?: "TurnTo", item?.description ?: "Provides user-generated content services, including reviews and Q&A functionality."),
                    consentState.preferences,
                    rememberToggle(composer, 568806856) { consentState::onSetAllowEssential },
                    onToggle,
                    testTag,
                    composer,
                    0
                )
            }
            6 -> {
                com.bumptech.glide.d_2.a(
                    ConsentService(ConsentCategory.NECESSARY, item?.name ?: "static.shop.example", item?.description ?: "Serves static content (images, stylesheets, scripts) required for the app to function."),
                    consentState.preferences,
                    rememberToggle(composer, 568833288) { consentState::onSetAllowEssential },
                    onToggle,
                    testTag,
                    composer,
                    0
                )
            }
            7 -> {
                com.bumptech.glide.d_2.a(
                    ConsentService(ConsentCategory.NECESSARY, item?.name ?: "www.shop.example", item?.description ?: "Main website service that provides core functionality and content delivery for the application."),
                    consentState.preferences,
                    rememberToggle(composer, 568859720) { consentState::onSetAllowEssential },
                    onToggle,
                    testTag,
                    composer,
                    0
                )
            }
            // Each marketing row reads its own getter and binds its own setter, so these rows can
            // differ from one another.
            8 -> {
                com.bumptech.glide.d_2.a(
                    ConsentService(ConsentCategory.MARKETING, item?.name ?: "Meta Platforms, Inc.", item?.description ?: "Facebook Analytics & Login SDK (App Events); used for measuring campaign performance and enabling Facebook login, with GDPR/DPA controls available."),
                    consentState.getMarketing(),
                    rememberToggle(composer, 568887655) { consentState::onSetAllowFacebook },
                    onToggle,
                    testTag,
                    composer,
                    0
                )
            }
            9 -> {
                com.bumptech.glide.d_2.a(
                    ConsentService(ConsentCategory.MARKETING, item?.name ?: "Google", item?.description ?: "Google Analytics for Firebase / Tag Platform; provides usage analytics with Consent Mode support for Android and web."),
                    consentState.getStatistics(),
                    rememberToggle(composer, 568914501) { consentState::onSetAllowGoogle },
                    onToggle,
                    testTag,
                    composer,
                    0
                )
            }
            else -> {
                com.bumptech.glide.d_2.a(
                    ConsentService(ConsentCategory.MARKETING, item?.name ?: "AppsFlyer", item?.description ?: "Mobile attribution and deep-linking SDK; collects install and engagement data and can forward DMA consent flags."),
                    consentState.getPersonalization(),
                    rememberToggle(composer, 568941224) { consentState::onSetAllowAppsFlyer },
                    onToggle,
                    testTag,
                    composer,
                    0
                )
            }
        }
        return Unit
    }

    /**
     * Keeps the toggle callback in the composition, creating it again only when
     * the consent state instance changes.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rememberToggle(
        composer: Composer,
        key: Int,
        create: () -> (Boolean) -> Unit
    ): (Boolean) -> Unit {
        // Every call site passes a distinct key, so each kind keeps its callback in its own slot
        // and switching kind never reuses another row's callback.
        composer.startReplaceGroup(key)
        // A different consentState instance invalidates the remembered reference, because that
        // reference is bound to the instance it was made from.
        val stateChanged = composer.changed(consentState)
        var toggle = composer.rememberedValue()
        if (stateChanged || toggle === Composer.Empty) {
            // create runs only when a new callback is needed, so recompositions that keep the old
            // one build no new bound reference.
            toggle = create()
            composer.updateRememberedValue(toggle)
        }
        // This closes the group opened above. Nothing between them returns early, so the two
        // always stay paired.
        composer.endReplaceGroup()
        return toggle as (Boolean) -> Unit
    }
}
