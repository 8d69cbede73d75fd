/*
 * Supplies a ClickableHtmlTextViewListener whose callbacks all return without acting;
 * HtmlTextLambda falls back to it when a sheet has no listener.
 */
package app.checkout;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;

// Listener that ignores every link click.
public final class NoOpHtmlListener implements ClickableHtmlTextViewListener {
   @Override
   public final void openSunbitLink(String url, Boolean flag) {
   }

   @Override
   public final void openTextViewUrl(String url) {
   }

   @Override
   public final void openUrlInExternalBrowser(String url) {
   }
}
