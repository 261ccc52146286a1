/*
 * RadioButton that can tint its button from theme colors. The constructor wraps the context in a
 * theme overlay, reads styled attributes, applies any buttonTint and stores the
 * useMaterialThemeColors flag. Once attached to a window, a set flag with no existing tint
 * installs a tint list built from the theme. That list is built on first use and cached in
 * colorTintList. setUseMaterialThemeColors switches the tint between that cached list and none.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * A RadioButton that can tint its button graphic with colors taken from the theme.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Each row is one enabled/checked combination; its index matches the color with the same index
     * in getMaterialThemeColorsTintList.
     */
    public static final int[][] STATE_LIST = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    /**
     * Read from the attribute in the constructor with a default of false, but applied only in
     * onAttachedToWindow or through the setter.
     */
    public boolean useMaterialThemeColors;

    /**
     * Built on first use and reused afterwards; it is not rebuilt if the theme's colors change
     * later.
     */
    @Nullable
    public ColorStateList colorTintList;

    public MaterialRadioButton(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(
                MaterialThemeOverlay.wrap(
                        context,
                        attributeSet,
                        R.attr.radioButtonStyle,
                        com.zili.funnyy.zilishortvideoss.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attributeSet,
                R.attr.radioButtonStyle);

        // getContext returns the overlay-wrapped context passed to super, so the attributes below
        // resolve against the overlay theme.
        Context radioButtonContext = getContext();

        TypedArray attr = ThemeEnforcement.obtainStyledAttributes(radioButtonContext, attributeSet,
                R.styleable.MaterialRadioButton, R.attr.radioButtonStyle,
                com.zili.funnyy.zilishortvideoss.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // A button tint is applied only when buttonTint is present; otherwise the existing tint
        // stays.
        if (attr.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(radioButtonContext, attr, R.styleable.MaterialRadioButton_buttonTint));
        }
        useMaterialThemeColors = attr.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // The TypedArray must be recycled after the last read; it must not be read again after
        // this point.
        attr.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (colorTintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, com.zili.funnyy.zilishortvideoss.R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, com.zili.funnyy.zilishortvideoss.R.attr.colorSurface);

            // MaterialColors.layer composites the second color over the surface color at the given
            // alpha. For example, 0.54f draws on-surface at 54 percent over the surface for
            // enabled but unchecked.
            int[] colors = new int[STATE_LIST.length];
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            // Disabled states use 38 percent on-surface whether checked or not, so rows 2 and 3
            // get the same color.
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            colorTintList = new ColorStateList(STATE_LIST, colors);
        }
        return colorTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The null check keeps a tint already set by buttonTint in the constructor or by the
        // setter, so theme colors only fill the gap.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sets the tint to null, which also removes any buttonTint applied from XML.
        CompoundButtonCompat.setButtonTintList(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
