/*
 * Ties one fixed adapter position to a view's click: each tap calls the owning holder's adapter's
 * changeImage.onStickerSelected with that stored position.
 */
package app.common;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final StickerAdapter.StickerViewHolder owner;

    public final int position;

    public PositionClickListener(StickerAdapter.StickerViewHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        owner.adapter.changeImage.onStickerSelected(position);
    }
}
