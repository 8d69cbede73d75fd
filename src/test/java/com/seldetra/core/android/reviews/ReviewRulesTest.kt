package com.seldetra.core.android.reviews

import com.seldetra.core.android.common.extenstion.toEncodedTurnToSKU
import com.seldetra.core.android.reviews.ui.ReviewV2AddYoutubeLinkDialog
import org.junit.Assert.assertEquals
import org.junit.Test

/** Rules the review screens rest on: which links the add-video dialog takes, and how a SKU is spelled for the reviews API. */
class ReviewRulesTest {

    @Test
    fun videoLinkMustBeAYouTubeAddressWithAPath() {
        val links = listOf("https://www.youtube.com/watch?v=dQw4w9WgXcQ", "http://youtu.be/dQw4w9WgXcQ", "youtube.com/shorts/abc",
            "https://vimeo.com/76979871", "https://www.youtube.com/", "")
        assertEquals(listOf(true, true, true, false, false, false), links.map(ReviewV2AddYoutubeLinkDialog::isYoutubeUrl))
    }

    @Test
    fun reviewsSkuSpellsOutCharactersAUrlPathCannotHold() {
        assertEquals(listOf("DX-1001", "AFORWARDSLASHBPERIOD1", "XHASH2PLUS3PERCENT"), listOf("DX-1001", "A/B.1", "X#2+3%").map { it.toEncodedTurnToSKU() })
    }
}
