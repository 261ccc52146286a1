package attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;

public final class ThemeAttributes {
    /** Styled attributes, after checking that the theme is a Material Components one. */
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet attributeSet, int[] attrs,
                                                    int defStyleAttr, int defStyleRes) {
        return ThemeEnforcement.obtainStyledAttributes(context, attributeSet, attrs, defStyleAttr, defStyleRes);
    }
}
