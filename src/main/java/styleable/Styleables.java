package styleable;

import com.google.android.material.R;

public final class Styleables {
    /** MaterialRadioButton's attributes in the order its code reads them: 0 buttonTint, 1 useMaterialThemeColors. */
    public static final int[] RADIO_BUTTON = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
}
