/*
 * Acts only on the report_a_photo item of the photo popup menu: when the current page and its d
 * both exist, it reports to the analytics reporter and passes d to activity.g.
 */
package app.startup

import android.view.MenuItem
import android.widget.PopupMenu

import com.google.android.libraries.places.widget.internal.photoviewer.PlacesLightboxActivity
import com.google.android.libraries.places.widget.internal.photoviewer.zzd


public class ReportPhotoMenuListener(public val activity: PlacesLightboxActivity) :
    PopupMenu.OnMenuItemClickListener {
    public override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false leaves other items unhandled. The report item returns true even when no
        // page or no d is found.
        if (item.getItemId() != com.google.android.libraries.places.R.id.report_a_photo) {
            return false
        }
        val pageDataList = activity.pageDataList
        val viewPager = activity.viewPager
        val pageData = pageDataList.getOrNull(viewPager.currentItem) as zzd?
        pageData?.let { data ->
            val reportUrl = data.d
            if (reportUrl != null) {
                val analyticsReporter = activity.analyticsReporter
                analyticsReporter.a(activity, 4, null)
                activity.g(reportUrl)
            }
        }
        return true
    }
}
