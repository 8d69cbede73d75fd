/*
 * Handles clicks in a PlacesLightboxActivity, with kind choosing the action. Kind 0 opens a
 * photo_more_menu popup whose choices go to ReportPhotoMenuListener. Kind 1 passes the current
 * page's h to activity.g. Every other kind reports to the analytics reporter and then closes the
 * activity.
 */
package app.startup

import android.view.View
import android.widget.PopupMenu

import com.google.android.libraries.places.widget.internal.photoviewer.PlacesLightboxActivity
import com.google.android.libraries.places.widget.internal.photoviewer.zzd


public class LightboxClickListener(
    public val activity: PlacesLightboxActivity,
    public val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val popupMenu = PopupMenu(activity, view)
                val menuInflater = popupMenu.getMenuInflater()
                menuInflater.inflate(com.google.android.libraries.places.R.menu.photo_more_menu, popupMenu.getMenu())
                popupMenu.setOnMenuItemClickListener(ReportPhotoMenuListener(activity))
                popupMenu.show()
            }
            1 -> {
                val pageDataList = activity.pageDataList
                val viewPager = activity.viewPager
                // getOrNull gives null when the pager's index is outside the list, so a click with
                // no matching page does nothing. The nullable cast also lets a null entry through.
                val pageData = pageDataList.getOrNull(viewPager.currentItem) as zzd?
                pageData?.let { data ->
                    val h = data.h
                    if (h != null) {
                        activity.g(h)
                    }
                }
            }
            else -> {
                val analyticsReporter = activity.analyticsReporter
                analyticsReporter.a(activity, 3, null)
                activity.finish()
            }
        }
    }
}
