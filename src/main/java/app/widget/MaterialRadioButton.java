package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import styleable.Styleables;

import com.applovin.sdk.R;

import attrs.ThemeAttributes;

import resources.ColorResources;

/**
 * A RadioButton that can tint its button graphic with colors taken from the theme.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Order matters: ColorStateList uses the first row that matches, and the tint colors are
     * indexed to these rows. A negative attribute means that state must be absent.
     */
    public static final int[][] STATE_LIST = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public boolean useMaterialThemeColors;

    @Nullable
    public ColorStateList colorTintList;

    public MaterialRadioButton(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(
                overlay.ThemeOverlay.wrap(
                        context,
                        attributeSet,
                        R.attr.radioButtonStyle,
                        com.zili.funnyy.zilishortvideoss.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attributeSet,
                R.attr.radioButtonStyle);

        // Attributes are read from the view's own context, not the constructor argument.
        Context radioButtonContext = getContext();

        TypedArray attr = ThemeAttributes.obtainStyledAttributes(radioButtonContext, attributeSet,
                Styleables.RADIO_BUTTON, R.attr.radioButtonStyle,
                com.zili.funnyy.zilishortvideoss.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // A button tint is applied only when attribute 0 is present; otherwise the existing tint
        // stays.
        if (attr.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, ColorResources.getColorStateList(radioButtonContext, attr, 0));
        }
        useMaterialThemeColors = attr.getBoolean(1, false);
        // The TypedArray must be recycled once both values are read.
        attr.recycle();
    }

    /**
     * Built lazily on first use and cached, so later theme changes are not reflected.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (colorTintList == null) {
            int colorControlActivated = color.ThemeColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = color.ThemeColors.getColor(this, com.zili.funnyy.zilishortvideoss.R.attr.colorOnSurface);
            int colorSurface = color.ThemeColors.getColor(this, com.zili.funnyy.zilishortvideoss.R.attr.colorSurface);

            int[] colors = new int[STATE_LIST.length];
            // Entries follow STATE_LIST order: enabled-checked, enabled-unchecked, then the two
            // disabled rows, which share one value.
            colors[0] = color.ThemeColors.layer(1f, colorSurface, colorControlActivated);
            colors[1] = color.ThemeColors.layer(0.54f, colorSurface, colorOnSurface);
            colors[2] = color.ThemeColors.layer(0.38f, colorSurface, colorOnSurface);
            colors[3] = color.ThemeColors.layer(0.38f, colorSurface, colorOnSurface);

            colorTintList = new ColorStateList(STATE_LIST, colors);
        }
        return colorTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A tint already set from XML or code wins; theme colors apply only when none is set.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false clears the button tint entirely, including one set from XML.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        CompoundButtonCompat.setButtonTintList(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
