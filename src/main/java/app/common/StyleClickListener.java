/*
 * Forwards a click on a style item to the owning adapter's style listener, passing the position
 * captured when that item was bound.
 */
package app.common;

import android.view.View;

public final class StyleClickListener implements View.OnClickListener {
    public final int position;
    public final StyleAdapter.StyleViewHolder holder;

    @Override
    public final void onClick(View v) {
        this.holder.adapter.changeStyle.onStyleSelected(this.position);
    }

    public StyleClickListener(StyleAdapter.StyleViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
