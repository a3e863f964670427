/*
 * On tap, stores the option's index in AppConstant.mode and its resource id in
 * AppConstant.frameResId, then calls onOptionSelected on the FilterAdapter's listener via the
 * holder. The shared fields are written before the callback, so the callback sees the new choice.
 */
package app.common;

import android.view.View;

public final class BorderOptionClickListener implements View.OnClickListener {
    public final int index;
    public final FilterAdapter.FilterViewHolder owner;
    public final int value;

    public BorderOptionClickListener(FilterAdapter.FilterViewHolder holder, int index, int value) {
        this.owner = holder;
        this.index = index;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        AppConstant.mode = this.index;
        AppConstant.frameResId = this.value;
        this.owner.getAdapter().listener.onOptionSelected();
    }
}
