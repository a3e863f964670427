/*
 * Feeds a RecyclerView with one tile for each drawable in frameIds, frame0 through frame48, 49 in
 * all. Each bound tile is sized from AppConstant.screenHeight, shows its frame image and gets a
 * FrameOptionClickListener carrying the holder, its position and the drawable id. That listener
 * reaches the FrameCallback through the holder's getAdapter. A failure while binding goes to
 * ErrorReporter rather than being thrown.
 */
package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.photoeditor.hoardingphotoframes.R;
import com.ixritro.photoeditor.hoardingphotoframes.SecondActivity;

/**
 * Horizontal list of frame tiles, one for each mode SecondActivity.setFramePhoto lays out: tile i
 * is mode i with frame i.
 */
public final class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    public final SecondActivity.FrameCallback listener;
    public final int[] frameIds;

    public final class FrameViewHolder extends RecyclerView.ViewHolder {
        public FrameViewHolder(View itemView) {
            super(itemView);
        }

        // Lets FrameOptionClickListener reach the adapter's listener
        public FrameAdapter getAdapter() {
            return FrameAdapter.this;
        }
    }

    public FrameAdapter(Context context, SecondActivity.FrameCallback listener) {
        this.listener = listener;
        // Index i is the position handed to the click listener, so reordering entries changes
        // which position each frame reports.
        this.frameIds = new int[]{R.drawable.frame0, R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame15, R.drawable.frame16, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20, R.drawable.frame21, R.drawable.frame22, R.drawable.frame23, R.drawable.frame24, R.drawable.frame25, R.drawable.frame26, R.drawable.frame27, R.drawable.frame28, R.drawable.frame29, R.drawable.frame30, R.drawable.frame31, R.drawable.frame32, R.drawable.frame33, R.drawable.frame34, R.drawable.frame35, R.drawable.frame36, R.drawable.frame37, R.drawable.frame38, R.drawable.frame39, R.drawable.frame40, R.drawable.frame41, R.drawable.frame42, R.drawable.frame43, R.drawable.frame44, R.drawable.frame45, R.drawable.frame46, R.drawable.frame47, R.drawable.frame48};
    }

    @Override
    public int getItemCount() {
        return this.frameIds.length;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the item view itself.
        return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        try {
            // Tiles are square, a sixth of the screen height.
            int size = AppConstant.screenHeight / 6;
            View itemView = holder.itemView;
            // The size is written into frameitem's existing layout params in place, so the tile
            // keeps the other params its layout gave it.
            itemView.findViewById(ViewIds.frameitem).getLayoutParams().width = size;
            itemView.findViewById(ViewIds.frameitem).getLayoutParams().height = size;
            ((ImageView) itemView.findViewById(ViewIds.frame)).setImageResource(this.frameIds[position]);
            // A new listener is set on each bind, because a recycled holder may now show another
            // position; it replaces the previous one.
            itemView.setOnClickListener(new FrameOptionClickListener(holder, position, this.frameIds[position]));
        } catch (Exception e) {
            new ErrorReporter().execute("FrameAdapter - MyViewHolder", e.getLocalizedMessage());
        }
    }
}
