package color;

import android.view.View;

import com.google.android.material.color.MaterialColors;

public final class ThemeColors {
    /** The colour the view's theme gives the attribute. */
    public static int getColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /** The overlay colour at alpha laid over the background colour. */
    public static int layer(float alpha, int background, int overlay) {
        return MaterialColors.layer(background, overlay, alpha);
    }
}
