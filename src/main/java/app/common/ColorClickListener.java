/*
 * Applies one color from the color adapter's list to the text activity on click, storing it as the
 * current color code and setting it on the text input.
 */
package app.common;

import android.view.View;

import com.ixritro.photoeditor.hoardingphotoframes.TextActivity;

public class ColorClickListener implements View.OnClickListener {
    public final int colorIndex;
    public final TextActivity.ColorAdapter adapter;

    @Override
    public void onClick(View v) {
        // The color is read from the list at click time, using the index fixed at construction.
        adapter.textActivity.colorCode = adapter.colorValues.get(colorIndex);
        adapter.textActivity.textInput.setTextColor(adapter.colorValues.get(colorIndex));
    }

    public ColorClickListener(TextActivity.ColorAdapter adapter, int index) {
        this.adapter = adapter;
        this.colorIndex = index;
    }
}
