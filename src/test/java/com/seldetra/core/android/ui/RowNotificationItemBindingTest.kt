/*
 * Checks that the notification row's generated binding inflates under the app theme. Each binding
 * field must be the very view that carries the matching id. The swipe layout is the root, in
 * pull-out mode, with its bottom wrapper and surface in a set child order.
 */
package com.seldetra.core.android.ui

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldetra.core.android.R
import com.seldetra.core.android.databinding.RowNotificationItemBinding
import com.seldetra.core.android.swipe.SwipeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class RowNotificationItemBindingTest {
    @Test
    fun inflatesAndFindsEveryBoundView() {
        // The row is inflated under AppTheme rather than the bare application context, so theme
        // attributes in the layout resolve as they do in the app.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = RowNotificationItemBinding.inflate(LayoutInflater.from(context))

        // The binding's root and its swipe field are the same SwipeLayout object.
        assertSame(binding.root, binding.swipe)
        assertSame(binding.swipe, binding.root.findViewById(R.id.swipe))
        assertEquals(SwipeLayout.ShowMode.PullOut, binding.swipe.showMode)
        val bound = listOf(
            binding.bodyText to R.id.bodyText, binding.bottomWrapper to R.id.bottom_wrapper,
            binding.date to R.id.date, binding.dateFake to R.id.date_fake, binding.delete to R.id.delete,
            binding.mainCard to R.id.main_card, binding.mainSurface to R.id.main_surface,
            binding.mainView to R.id.main_view, binding.newNotification to R.id.new_notification,
            binding.smallImage to R.id.small_image, binding.smallImageCard to R.id.small_image_card,
            binding.title to R.id.title,
        )
        // assertSame compares identity, so a field bound to some other view of the same type
        // fails.
        for ((view, id) in bound) assertSame(view, binding.root.findViewById(id))
        // The delete button lies under the surface: bottom wrapper first, surface last.
        assertSame(binding.bottomWrapper, binding.swipe.getChildAt(0))
        // childCount - 1 always picks the last child, however many children the layout has.
        assertSame(binding.mainSurface, binding.swipe.getChildAt(binding.swipe.childCount - 1))
    }
}
