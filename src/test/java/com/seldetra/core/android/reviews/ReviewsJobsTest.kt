/*
 * Opens a product's full reviews list in the app, as the product page's reviews summary would, and
 * works on it. It votes a review up, writes a review as a signed-in shopper, and attaches a photo
 * that cannot be read. Each action is checked twice: on screen, and against the reviews the
 * backend has stored for the SKU. The reviews helper opens the list through the navigator and
 * returns its view; row finds a list row by its text; upVotes reads the stored vote count.
 */
package com.seldetra.core.android.reviews

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalvomex.activity.AppTest
import com.dalvomex.activity.activity.DalvomexMainActivity
import com.seldetra.core.android.R
import com.seldetra.core.android.reviews.model.MediaReviewType
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.ui.ReviewV2AddCaptionDialog
import com.seldetra.core.android.reviews.ui.ReviewV2AddReviewDialogFragment
import com.seldetra.core.android.reviews.ui.ReviewV2LargeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBitmapFactory

/**
 * Reviews jobs: all reviews of a product and a vote on one; a signed-in shopper writes a review.
 * The product page of this app loads and shows no reviews summary (its UIConfig name is left out of the review
 * rows), so the list is opened with the navigator call that the summary makes.
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ReviewsJobsTest : AppTest() {

    /** The product page's reviews list, as its reviews summary opens it. */
    private fun DalvomexMainActivity.reviews(sku: String, name: String): View {
        // The third field of ProductForReview is passed empty, and the fragment is looked up by
        // its TAG only after settle() has let the transaction run.
        navigation.openReviewListV2LargeFragment(this, ProductForReview(sku, name, ""))
        settle()
        return supportFragmentManager.findFragmentByTag(ReviewV2LargeFragment.TAG)!!.requireView()
    }

    /** The list row that shows [text]. */
    private fun row(v: View, text: String): View? =
        if (v is ViewGroup && v.parent is androidx.recyclerview.widget.RecyclerView && texts(v).contains(text)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it), text) } }

    /**
     * Reads the stored up-vote count of the review whose text matches; first() throws if no review
     * has that text.
     */
    private fun upVotes(sku: String, text: String) = backend.reviews(sku).first { it.get("text").asString == text }.get("upVotes").asInt

    @Test
    fun readsAllReviewsAndVotesOneUp() {
        launch("https://link.shop.example/product?link_type=product&sku=DX-1001").onActivity { a ->
            val list = a.reviews("DX-1001", "Aero Runner")
            assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Light and comfortable for long runs.", "Order half a size up.")))
            // The count is read before the click so the expected value is relative to what the
            // backend already holds.
            val before = upVotes("DX-1001", "Order half a size up.")
            row(list, "Order half a size up.")!!.findViewById<TextView>(R.id.tv_vote_like_value).performClick()
            settle()
            // The row is looked up again after settle(), because the list may have rebound its
            // rows; its label must show the count plus one.
            assertEquals("${before + 1}", row(list, "Order half a size up.")!!.findViewById<TextView>(R.id.tv_vote_like_value).text.toString())
            assertEquals(before + 1, upVotes("DX-1001", "Order half a size up."))
        }
    }

    @Test
    fun signedInShopperWritesAReview() {
        // signIn() runs before launch so the review form is opened by a signed-in shopper.
        signIn()
        launch("https://link.shop.example/product?link_type=product&sku=DX-1004").onActivity { a ->
            a.reviews("DX-1004", "Fleece Hoodie").findViewById<View>(R.id.btn_add_new_review).performClick()
            settle()
            val form = (a.supportFragmentManager.findFragmentByTag(ReviewV2AddReviewDialogFragment.TAG) as DialogFragment).requireView()
            form.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
            form.findViewById<EditText>(R.id.et_review_title).setText("Cozy")
            form.findViewById<EditText>(R.id.et_review).setText("Warm enough for winter mornings.")
            form.findViewById<View>(R.id.btn_add_submit).performClick()
            settle()
            // The new review is expected last in the stored list, with 4 stars, the typed title
            // and text, and "Test" as the first name of the signed-in user.
            val stored = backend.reviews("DX-1004").last()
            assertEquals(listOf(4, "Cozy", "Warm enough for winter mornings.", "Test"),
                listOf(stored.get("rating").asInt, stored.get("title").asString, stored.get("text").asString, stored.getAsJsonObject("user").get("firstName").asString))
            // Opening the list again must show the new review's text.
            assertTrue(texts(a.reviews("DX-1004", "Fleece Hoodie")).contains("Warm enough for winter mornings."))
        }
    }

    @Test
    fun aPhotoThatCannotBeReadIsReportedAndNoReviewIsPosted() {
        ShadowBitmapFactory.setAllowInvalidImageData(false) // a file that is no image decodes to null, as on a device
        signIn()
        launch("https://link.shop.example/product?link_type=product&sku=DX-1004").onActivity { a ->
            a.reviews("DX-1004", "Fleece Hoodie").findViewById<View>(R.id.btn_add_new_review).performClick()
            settle()
            // the caption step that a picked photo goes through, with a file that is gone
            a.navigation.openReviewCaption(a, ProductForReview("DX-1004", "Fleece Hoodie", ""), java.io.File(a.cacheDir, "gone.jpg").path, MediaReviewType.PHOTO)
            settle()
            (a.supportFragmentManager.findFragmentByTag(ReviewV2AddCaptionDialog.TAG) as DialogFragment).requireView().findViewById<View>(R.id.btn_next).performClick()
            settle()
            // The stored count is taken before submitting, so an unchanged count afterwards shows
            // that no review was posted.
            val before = backend.reviews("DX-1004").size
            val form = (a.supportFragmentManager.findFragmentByTag(ReviewV2AddReviewDialogFragment.TAG) as DialogFragment).requireView()
            form.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
            form.findViewById<EditText>(R.id.et_review_title).setText("Snug")
            form.findViewById<EditText>(R.id.et_review).setText("Fits well.")
            form.findViewById<View>(R.id.btn_add_submit).performClick()
            settle()
            // The error text may appear in any window, so every window is searched.
            assertTrue(windows(a).flatMap(::texts).contains("The photo could not be read."))
            assertEquals(before, backend.reviews("DX-1004").size)
        }
    }
}
