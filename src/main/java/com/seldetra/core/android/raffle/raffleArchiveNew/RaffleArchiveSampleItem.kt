package com.seldetra.core.android.raffle.raffleArchiveNew

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldetra.core.android.raffle.model.RaffleItem

// Sample archive entry shown in a column, all other item fields left at their defaults
@Composable
fun RaffleArchiveSampleItem() {
    // productName repeats the title several times, so the sample item carries text longer than one line.
    Column {
        RaffleUIItem(
            Modifier.fillMaxWidth(),
            RaffleItem(
                selectedSize = "10.5",
                productName = "Air Jordan 11 Retro Cherry App Air Jordan 11 Retro Air Jordan 11 Retro Air Jordan 11 Retro ",
                labelStatus = "Raffle Closed (Not a Winner)",
                releaseDateFormatted = "December 31, 2002",
                optionLabel = "Team:"
            )
        )
    }
}
