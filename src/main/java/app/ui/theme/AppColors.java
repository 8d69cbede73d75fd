/*
 * Builds the light and dark Material 3 color schemes once, at class load. It uses long constants
 * converted by y_2.d together with shared color constants from r_2 and k.
 */
package app.ui.theme;

import androidx.compose.material3.ColorScheme;
import app.sheet.z0_2;

import q3.r_2;
import q3.y_2;

import t2.k;

public abstract class AppColors {
    public static final ColorScheme lightColors;
    public static final ColorScheme darkColors;

    static {
        long gray = y_2.d(4288387995L);
        long paleRed = y_2.d(4294632933L);
        long deepRed = y_2.d(4291692348L);
        long charcoal = y_2.d(4280427042L);
        y_2.d(4280513980L);
        y_2.d(4293848814L);
        y_2.d(4292401368L);
        y_2.d(4291625018L);
        // The light scheme comes from z0_2.e, using gray, paleRed and deepRed among its arguments.
        lightColors = z0_2.e(r_2.b, r_2.f, gray, r_2.b, r_2.c, r_2.f, r_2.f, paleRed, deepRed, -12624484);

        // The ColorScheme constructor is positional, so moving any of these arguments changes
        // which color role it fills. Here gray, charcoal, paleRed and deepRed each fill one or two
        // roles.
        darkColors = new ColorScheme(
            r_2.f, gray, k.u, k.g, k.c,
            gray, r_2.f, k.y, k.j, r_2.c,
            k.o, k.J, k.p, charcoal, k.e,
            charcoal, k.m, k.I, k.n, r_2.f,
            k.d, k.b, paleRed, deepRed,
            k.a, k.f, k.s, k.t, k.x,
            k.B, k.H, k.C, k.D, k.E,
            k.F, k.G, k.v, k.w, k.h,
            k.i, k.z, k.A, k.k, k.l,
            k.K, k.L, k.q, k.r
        );
    }
}
