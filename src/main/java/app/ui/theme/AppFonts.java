package app.ui.theme;

import com.seldetra.core.android.R;

import kotlin.collections.x_2;

import app.common.FontFactory;

import y4.l_2;
import androidx.compose.ui.text.font.FontWeight;
import y4.z_2;

/**
 * Both font families are built once at class load. Each entry pairs a font resource with a weight
 * from FontWeight and a trailing number.
 */
public abstract class AppFonts {
    public static final l_2 arquitectaFamily;
    public static final l_2 groteskFamily;

    static {
        // Entries whose resource name contains italic pass 8 as the last argument; the others pass
        // 12.
        z_2[] arquitectaFonts = {FontFactory.create(R.font.arquitecta_regular, FontWeight.i, 12), FontFactory.create(R.font.arquitecta_black, FontWeight.p, 12), FontFactory.create(R.font.arquitecta_bold, FontWeight.m, 12), FontFactory.create(R.font.arquitecta_heavy, FontWeight.n, 12), FontFactory.create(R.font.arquitecta_light, FontWeight.h, 12), FontFactory.create(R.font.arquitecta_medium, FontWeight.j, 12), FontFactory.create(R.font.arquitecta_thinitalic, FontWeight.g, 8), FontFactory.create(R.font.arquitecta_mediumitalic, FontWeight.j, 8)};
        arquitectaFamily = new l_2(x_2.c(arquitectaFonts));

        // To add a font, add one more FontFactory.create entry to the array.
        z_2[] groteskFonts = {FontFactory.create(R.font.grotesk_bold, FontWeight.m, 12), FontFactory.create(R.font.grotesk_medium, FontWeight.j, 12), FontFactory.create(R.font.grotesk_regular, FontWeight.i, 12), FontFactory.create(R.font.grotesk_italic, FontWeight.i, 8), FontFactory.create(R.font.grotesk_light, FontWeight.h, 12), FontFactory.create(R.font.grotesk_light_italic, FontWeight.h, 8)};
        groteskFamily = new l_2(x_2.c(groteskFonts));
    }
}
