package app.consent

import app.datastore.m1_2
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.network.model.main.RCConsent
import com.seldetra.core.android.common.network.model.main.RCConsentLargeDialog
import com.seldetra.core.android.utils.composeUtils.HTMLTextUtilKt
import app.common.wc_2
import app.compose.tooltip.q8_2
import app.compose.tooltip.w8_2
import app.checkout.a1_2
import androidx.compose.material3.ColorScheme
import app.sheet.z0_2
import q3.y_2
import s1.c2_2
import s1.x1_2
import s1.z1_2
import app.core3.n_2
import androidx.compose.ui.text.TextStyle
import u4.u0_2

class ConsentDialogContent2(
    private val dialog: RCConsentLargeDialog?,
    private val loginConfig: LoginConfig,
    private val onLinkClick: (String) -> Unit,
    private val viewModel: ConsentViewModel,
    private val consent : RCConsent?,
    private val locale: String,
    private val onSaveServices: () -> Unit,
    private val onDeny: () -> Unit,
    private val onAcceptAll: () -> Unit,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        i: Int
    ) {
        // Skip check: the low two bits of i must equal 2 (i = 2 or 6 passes, i = 3 does not). Only
        // then is E() consulted; if it is also true, V() runs and nothing else is emitted.
        if ((i and 3) == 2 && (composer as androidx.compose.runtime.Composer).E()) {
            composer.V()
            return
        }

        // The same 16 is reused as the trailing spacer below the Save Services button.
        val outerPadding = 16f
        val arrangement = j3.o_2.b
        val paddedModifier = s1.c_2.A(arrangement, outerPadding)
        val fillMaxWidth = c2_2.a
        val columnModifier = paddedModifier.d(fillMaxWidth)
        val centerHorizontally = j3.c_2.v
        val columnPolicy = s1.t_2.a(s1.h_2.c, centerHorizontally, composer, 48)
        val composerImpl = composer as androidx.compose.runtime.Composer
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.l()
        val columnMaterialized = j3.a_2.c(columnModifier, composer)
        val columnFactory = j4.g_2.b
        // Column node holding the whole dialog content
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(columnFactory)
        } else {
            composerImpl.o0()
        }
        u2.j.y(columnPolicy, j4.g_2.f, composer)
        u2.j.y(columnLocals, j4.g_2.e, composer)
        u2.j.s(composer, columnKeyHash, j4.g_2.g)
        u2.j.v(composer, j4.g_2.h)
        u2.j.y(columnMaterialized, j4.g_2.d, composer)

        val spacing = 8f
        // Handle is 40 by 4 with 8 below it. The last argument flags the padding values left at
        // default: 7 is binary 0111, so only the fourth value (spacing) is in effect.
        val handleModifier = c2_2.m(s1.c_2.E(arrangement, 0f, 0f, 0f, spacing, 7), 40f, 4f)
        val colorsLocal = z0_2.a
        // The handle uses colour s at 40% alpha with a corner size of 2.
        s1.n_2.a(
            m1.o_2.e(handleModifier, q3.r_2.b((composerImpl.j(colorsLocal) as ColorScheme).s, 0.4f), a2.e_2.b(2)),
            composer,
            0
        )
        val sectionSpacing = 10f
        s1.c_2.g(c2_2.f(arrangement, sectionSpacing), composer)

        // Each label falls back to a fixed English text when dialog or the field itself is null.
        // The subtitle, tab and button labels follow the same rule.
        val title = dialog?.title ?: "App Privacy Settings"
        val titleColor = (composerImpl.j(colorsLocal) as ColorScheme).a
        w8_2.j(0, 390, 72, wc_2.b(18), 0L, titleColor, f5.k(1), fillMaxWidth, title, composer)
        s1.c_2.g(c2_2.f(arrangement, 12f), composer)

        val subtitle = dialog?.subtitle ?: "This app uses third-party technologies to provide and continually improve our services according to users' interests. I agree and may revoke or change my consent at any time with effect for the future by accessing the app's settings."
        val subtitleColor = (composerImpl.j(colorsLocal) as ColorScheme).a
        w8_2.l(fillMaxWidth, subtitle, wc_2.b(14), subtitleColor, f5.k(1), 0, 0, 0L, 0, composer, 390, 480)
        val largeSpacing = 18f
        s1.c_2.g(c2_2.f(arrangement, largeSpacing), composer)

        // Rebuilt on every pass from the privacy config, so link changes show up at once. Four
        // &nbsp separate the two links.
        val linksText = "<a href=\"${loginConfig.privacyConfig.termOfUseLink}\">Terms of Use</a>&nbsp&nbsp&nbsp&nbsp<a href=\"${loginConfig.privacyConfig.privacyPolicyLink}\">Privacy Policy</a>"
        val linkColor = (composerImpl.j(colorsLocal) as ColorScheme).a
        val fontFamily = to.b_2.a
        val fontSize = wc_2.b(14)
        val fontWeight = androidx.compose.ui.text.font.FontWeight.i
        val linkStyle = TextStyle(
            linkColor, fontSize, fontWeight, y4.n_2(0), null, fontFamily, null, 0L, null, null, null, 0L,
            f5.l_2.c, null, 61392
        )
        val linkTextStyle = u0_2.a(
            u0_2.d, (composerImpl.j(colorsLocal) as ColorScheme).a, wc_2.b(14), fontWeight, fontFamily, 0L, 1,
            wc_2.b(14), null, null, 16613336
        )
        HTMLTextUtilKt.SimpleHtmlCompose_yCTC3ag(
            fillMaxWidth, linksText, linkStyle, null, null, 0, false, 0, linkTextStyle, onLinkClick, composer, 6, 248
        )
        s1.c_2.g(c2_2.f(arrangement, largeSpacing), composer)

        val categoriesLabel = dialog?.tabs?.categories ?: "Categories"
        val servicesLabel = dialog?.tabs?.services ?: "Services"

        // Tab titles, remembered once
        composerImpl.a0(888706204)
        // The list is built only when the slot holds the marker, so it keeps the labels seen on
        // the first pass. Unlike the callback below, it is not rebuilt when a label changes.
        var tabsValue = composerImpl.P()
        val empty = n_2.a
        if (tabsValue === empty) {
            tabsValue = listOf(categoriesLabel, servicesLabel)
            composerImpl.l0(tabsValue)
        }
        val tabs = tabsValue as List<*>
        composerImpl.p(false)

        // Has no else branch, so it must cover every ConsentTab value.
        val selectedTabTitle = when (viewModel.selectedTab.value) {
            ConsentTab.CATEGORIES -> categoriesLabel
            ConsentTab.SERVICES -> servicesLabel
        }

        composerImpl.a0(888718678)
        // Uses or rather than ||, so every check call runs on every pass, even after an earlier
        // one reports a change.
        val tabSelectedChanged =
            composerImpl.f(categoriesLabel) or composerImpl.h(viewModel) or composerImpl.f(servicesLabel)
        var onTabSelectedValue = composerImpl.P()
        if (tabSelectedChanged || onTabSelectedValue === empty) {
            onTabSelectedValue = m1_2(categoriesLabel, viewModel, servicesLabel, 29)
            composerImpl.l0(onTabSelectedValue)
        }
        val onTabSelected = onTabSelectedValue as Function1<*, *>
        composerImpl.p(false)

        a1_2.c(
            tabs,
            selectedTabTitle,
            onTabSelected,
            m1.o_2.e(
                s1.c_2.C(s1.c_2.E(arrangement, 0f, spacing, 0f, 0f, 13), 6f, 0f, 2),
                (composerImpl.j(colorsLocal) as ColorScheme).p,
                y_2.b
            ),
            ConsentDialogSingletons.tabContent,
            composer,
            24576
        )

        val currentTab = viewModel.selectedTab.value

        // Each branch opens with its own a0 key and closes with a matching p(false). This includes
        // the empty else branch, so every path stays balanced.
        if (currentTab == ConsentTab.CATEGORIES) {
            composerImpl.a0(1781168218)
            val necessary = consent?.services?.groupDescriptions?.necessary
            val marketing = consent?.services?.groupDescriptions?.marketing
            val listModifier = s1.v_2.a()
            composerImpl.a0(888749822)
            val contentChanged = composerImpl.h(necessary) or composerImpl.h(viewModel) or
                composerImpl.f(onLinkClick) or composerImpl.f(locale) or composerImpl.h(marketing)
            var contentValue = composerImpl.P()
            if (contentChanged || contentValue === empty) {
                contentValue = b2.c2_2(necessary, viewModel, onLinkClick, locale, marketing, 7)
                composerImpl.l0(contentValue)
            }
            val listContent = contentValue as Function1<*, *>
            composerImpl.p(false)
            nh.v0_2.a(0, 510, null, listModifier, listContent, null, null, null, null, null, composer, false)
            composerImpl.p(false)
        } else if (viewModel.selectedTab.value == ConsentTab.SERVICES) {
            composerImpl.a0(1783438906)

            // A null consent or service list yields an empty list, so every lookup below gives
            // null. find returns the first entry with that id, or null if none matches.
            val necessaryServices = consent?.services?.necessaryServices.orEmpty()
            val affirm = necessaryServices.find { it.id == "affirm" }
            val aws_waf = necessaryServices.find { it.id == "aws_waf" }
            val searchspring = necessaryServices.find { it.id == "searchspring" }
            val turnto = necessaryServices.find { it.id == "turnto" }
            val staticHost = necessaryServices.find { it.id == "static_seldetra_com" }
            val website = necessaryServices.find { it.id == "www_seldetra_com" }
            val meta_platforms_inc = necessaryServices.find { it.id == "meta_platforms_inc" }
            val google = necessaryServices.find { it.id == "google" }
            val appsflyer = necessaryServices.find { it.id == "appsflyer" }
            val mixpanel = necessaryServices.find { it.id == "mixpanel" }
            val selrotia = necessaryServices.find { it.id == "selrotia" }

            val listModifier = s1.v_2.a()
            composerImpl.a0(888862192)
            // The content lambda is rebuilt when any looked-up service, the view model, the link
            // handler or the locale changes. Otherwise the stored one is reused.
            val contentChanged = composerImpl.h(affirm) or composerImpl.h(viewModel) or
                composerImpl.f(onLinkClick) or composerImpl.f(locale) or composerImpl.h(aws_waf) or
                composerImpl.h(searchspring) or composerImpl.h(turnto) or composerImpl.h(staticHost) or
                composerImpl.h(website) or composerImpl.h(meta_platforms_inc) or composerImpl.h(google) or
                composerImpl.h(appsflyer) or composerImpl.h(mixpanel) or composerImpl.h(selrotia)
            var contentValue = composerImpl.P()
            if (contentChanged || contentValue === empty) {
                contentValue = ServicesListContent(
                    affirm,
                    viewModel,
                    onLinkClick,
                    locale,
                    aws_waf,
                    searchspring,
                    turnto,
                    staticHost,
                    website,
                    meta_platforms_inc,
                    google,
                    appsflyer,
                    mixpanel,
                    selrotia
                )
                composerImpl.l0(contentValue)
            }
            val listContent = contentValue as Function1<*, *>
            composerImpl.p(false)
            nh.v0_2.a(0, 510, null, listModifier, listContent, null, null, null, null, null, composer, false)
            composerImpl.p(false)
        } else {
            // Opens and closes a group even when nothing is drawn, so a0 and p calls stay paired
            // on every path.
            composerImpl.a0(1793736021)
            composerImpl.p(false)
        }

        // Row with the deny and accept buttons
        val rowPolicy = x1_2.a(s1.h_2.g, j3.c_2.n, composer, 54)
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.l()
        val rowMaterialized = j3.a_2.c(fillMaxWidth, composer)
        val rowFactory = j4.g_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(rowFactory)
        } else {
            composerImpl.o0()
        }
        u2.j.y(rowPolicy, j4.g_2.f, composer)
        u2.j.y(rowLocals, j4.g_2.e, composer)
        u2.j.s(composer, rowKeyHash, j4.g_2.g)
        u2.j.v(composer, j4.g_2.h)
        u2.j.y(rowMaterialized, j4.g_2.d, composer)

        val buttonHeight = 50f
        // Deny and accept share the row width alike. Mask 11 (binary 1011) leaves only the third
        // padding value, and accept's 14 (1110) only the first, so spacing sits between the
        // buttons.
        val denyModifier = s1.c_2.E(c2_2.f(z1_2.a(arrangement, 1f), buttonHeight), 0f, 0f, spacing, 0f, 11)
        q8_2.a(
            denyModifier,
            dialog?.buttons?.deny ?: "Deny",
            onDeny,
            true,
            0L, null, false, false, 0f, null, null, null,
            composer,
            3072, 0, 8176
        )

        val acceptAllModifier = s1.c_2.E(c2_2.f(z1_2.a(arrangement, 1f), buttonHeight), spacing, 0f, 0f, 0f, 14)
        q8_2.a(
            acceptAllModifier,
            dialog?.buttons?.acceptAll ?: "Accept All",
            onAcceptAll,
            true,
            0L, null, false, false, 0f, null, null, null,
            composer,
            3072, 0, 8176
        )
        // Closes the row. The Save Services button below sits in the column at full width, beneath
        // both buttons.
        composerImpl.p(true)

        s1.c_2.g(c2_2.f(arrangement, sectionSpacing), composer)
        q8_2.a(
            c2_2.f(fillMaxWidth, buttonHeight),
            dialog?.buttons?.saveServices ?: "Save Services",
            onSaveServices,
            false,
            0L, null, false, false, 0f, null, null, null,
            composer,
            3078, 0, 8176
        )
        s1.c_2.g(c2_2.f(arrangement, outerPadding), composer)
        // Matches the e0 at the top; closes the whole column.
        composerImpl.p(true)
    }
}
