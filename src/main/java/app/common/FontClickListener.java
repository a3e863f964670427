/*
 * Applies a font chosen in the font adapter: on click it sets the given typeface on the text input
 * and records the name at fontIndex in the adapter's font names.
 */
package app.common;

import android.graphics.Typeface;
import android.view.View;

import com.ixritro.photoeditor.hoardingphotoframes.TextActivity;

public class FontClickListener implements View.OnClickListener {
    public final TextActivity.FontAdapter adapter;
    public final Typeface typeface;
    public final int fontIndex;

    public FontClickListener(TextActivity.FontAdapter adapter, Typeface typeface, int i) {
        this.adapter = adapter;
        this.typeface = typeface;
        this.fontIndex = i;
    }

    @Override
    public void onClick(View v) {
        adapter.textActivity.textInput.setTypeface(typeface);
        // The typeface and the index are passed separately, so the recorded name matches the
        // typeface only if the caller pairs them; fontIndex must be within fontNames.
        adapter.textActivity.typefaceName = adapter.fontNames[fontIndex];
    }
}
