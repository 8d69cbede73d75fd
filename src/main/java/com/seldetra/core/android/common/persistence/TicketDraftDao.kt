/*
 * Declares the suspend data-access contract for three kinds of ticket-draft records: product,
 * image and data. Each kind has an insert that returns a Long, an unfiltered read that returns a
 * List, and a delete keyed by a draftId string that returns an Int.
 */
package com.seldetra.core.android.common.persistence

import com.seldetra.core.android.raffle.model.TicketDraftData
import com.seldetra.core.android.raffle.model.TicketDraftImage
import com.seldetra.core.android.raffle.model.TicketDraftProduct

public interface TicketDraftDao {
  public suspend fun insertTicketDraftProduct(ticketDraftProduct: TicketDraftProduct): Long

  public suspend fun insertTicketDraftImage(ticketDraftImage: TicketDraftImage): Long

  public suspend fun insertTicketDraftData(ticketDraftData: TicketDraftData): Long

  public suspend fun getTicketDraftProduct(): List<TicketDraftProduct>

  public suspend fun getTicketDraftImage(): List<TicketDraftImage>

  public suspend fun getTicketDraftData(): List<TicketDraftData>

  public suspend fun deleteTicketDraftProduct(draftId: String): Int

  public suspend fun deleteTicketDraftImage(draftId: String): Int

  public suspend fun deleteTicketDraftData(draftId: String): Int
}
