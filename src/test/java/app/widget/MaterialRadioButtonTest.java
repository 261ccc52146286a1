/*
 * Tests how MaterialRadioButton gets its tint. It builds the button inside a HistoryActivity,
 * which gives a themed activity with a content frame the button can be attached to.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.core.widget.CompoundButtonCompat;

import com.alvinia.activity.HistoryActivity;
import com.zili.funnyy.zilishortvideoss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    private final Activity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();

    @Test
    public void buttonTintComesFromTheAttribute() {
        MaterialRadioButton button = new MaterialRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "#FF0000").build());
        // The buttonTint attribute "#FF0000" is expected to become a tint list whose default color
        // is Color.RED.
        assertEquals(Color.RED, CompoundButtonCompat.getButtonTintList(button).getDefaultColor());
    }

    @Test
    public void themeColorsTintTheButtonOnceAttachedUntilTurnedOff() {
        MaterialRadioButton button = new MaterialRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build());
        // With theme colors switched on but the button not yet attached, no tint list is set yet.
        assertNull(CompoundButtonCompat.getButtonTintList(button));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(button);
        // Once attached, the checked-and-enabled state is expected to take the theme's
        // colorAccent.
        int checked = CompoundButtonCompat.getButtonTintList(button).getColorForState(
                new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(activity.getColor(R.color.colorAccent), checked);
        // Turning the flag off is expected to remove the tint list entirely rather than leave the
        // theme colors in place.
        button.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(button));
    }
}
