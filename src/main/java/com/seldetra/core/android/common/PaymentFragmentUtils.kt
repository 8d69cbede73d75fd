package com.seldetra.core.android.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Utility class to detect if payment-related fragments are visible.
 */
object PaymentFragmentUtils {
  
  // Payment fragment tags
  private val PAYMENT_FRAGMENT_TAGS = listOf(
    "tag_cart_checkout"
  )
  
  /**
   * Checks if any payment-related fragment is currently visible.
   * 
   * @param fragmentManager The FragmentManager to check
   * @return true if any payment fragment is visible, false otherwise
   */
  fun isAnyPaymentFragmentVisible(fragmentManager: FragmentManager): Boolean {
    if (PAYMENT_FRAGMENT_TAGS.isEmpty()) {
      return false
    }
    
    return PAYMENT_FRAGMENT_TAGS.any { tag ->
      val fragment = fragmentManager.findFragmentByTag(tag)
      // A fragment that is added but hidden, or has no view in a window, does not count.
      fragment != null && fragment.isVisible
    }
  }
  
  /**
   * Removes all payment-related fragments found in the given FragmentManager.
   * 
   * @param fragmentManager The FragmentManager to clean up
   * @param commitNow If true, commits the transaction synchronously using `commitNow()`.
   *                  If false, commits asynchronously using `commit()`. Default is false.
   * @return Number of payment fragments that were removed; on failure, the number
   *         counted before the failure
   */
  fun removeAllPaymentFragments(
    fragmentManager: FragmentManager,
    commitNow: Boolean = false
  ): Int {
    var removedCount = 0
    try {
      // A single transaction removes every matching fragment together.
      val transaction = fragmentManager.beginTransaction()
      
      PAYMENT_FRAGMENT_TAGS.forEach { tag ->
        fragmentManager.findFragmentByTag(tag)?.let { fragment ->
          transaction.remove(fragment)
          // Counts fragments queued for removal, not ones whose removal has been applied.
          removedCount++
        }
      }

      if (commitNow) {
        // If the commit throws, for example after the manager has saved its state, the catch
        // returns the count gathered so far.
        transaction.commitNow()
      } else {
        transaction.commit()
      }

      return removedCount
    } catch (e: Exception) {
      return removedCount
    }
  }
}
