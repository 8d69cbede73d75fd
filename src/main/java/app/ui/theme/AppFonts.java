package app.ui.theme;

import com.seldetra.core.android.R;

import kotlin.collections.x_2;

import app.common.FontFactory;

import y4.l_2;
import y4.r_2;
import y4.z_2;

/**
 * Both font families are built once at class load. Each entry pairs a font resource with a weight
 * from r_2 and a trailing number.
 */
public abstract class AppFonts {
    public static final l_2 arquitectaFamily;
    public static final l_2 groteskFamily;

    static {
        // Entries whose resource name contains italic pass 8 as the last argument; the others pass
        // 12.
        z_2[] arquitectaFonts = {FontFactory.create(R.font.arquitecta_regular, r_2.i, 12), FontFactory.create(R.font.arquitecta_black, r_2.p, 12), FontFactory.create(R.font.arquitecta_bold, r_2.m, 12), FontFactory.create(R.font.arquitecta_heavy, r_2.n, 12), FontFactory.create(R.font.arquitecta_light, r_2.h, 12), FontFactory.create(R.font.arquitecta_medium, r_2.j, 12), FontFactory.create(R.font.arquitecta_thinitalic, r_2.g, 8), FontFactory.create(R.font.arquitecta_mediumitalic, r_2.j, 8)};
        arquitectaFamily = new l_2(x_2.c(arquitectaFonts));

        // To add a font, add one more FontFactory.create entry to the array.
        z_2[] groteskFonts = {FontFactory.create(R.font.grotesk_bold, r_2.m, 12), FontFactory.create(R.font.grotesk_medium, r_2.j, 12), FontFactory.create(R.font.grotesk_regular, r_2.i, 12), FontFactory.create(R.font.grotesk_italic, r_2.i, 8), FontFactory.create(R.font.grotesk_light, r_2.h, 12), FontFactory.create(R.font.grotesk_light_italic, r_2.h, 8)};
        groteskFamily = new l_2(x_2.c(groteskFonts));
    }
}
