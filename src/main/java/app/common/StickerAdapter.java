/*
 * Feeds a RecyclerView with a fixed list of sticker drawables. Each bound item is sized to a
 * square one fifth of the screen height and shows its drawable decoded at reduced resolution. A
 * click listener built from the holder and the drawable id is attached to each item. The holder
 * carries a reference to its adapter, so that listener can reach the adapter's fields, such as the
 * selection callback.
 */
package app.common;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.photoeditor.hoardingphotoframes.R;
import com.ixritro.photoeditor.hoardingphotoframes.ThirdActivity;

public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    public final ThirdActivity.OnStickerSelectListener changeImage;
    public final Context context;
    /**
     * Fifty drawable ids whose array order sets each item's position; getItemCount is this array's
     * length.
     */
    public final Integer[] drawableIds;

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by PositionClickListener.
        final StickerAdapter adapter = StickerAdapter.this;

        public StickerViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return this.drawableIds.length;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here because RecyclerView adds the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent, false);
        return new StickerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        // Read outside the try, so a position outside the array throws to the caller rather than
        // being reported.
        int id = this.drawableIds[position];
        try {
            // Screen height 1920 gives 384 px for width and height of both frame views.
            int size = AppConstant.screenHeight / 5;
            View itemView = holder.itemView;
            itemView.findViewById(ViewIds.frameitem).getLayoutParams().width = size;
            itemView.findViewById(ViewIds.frameitem).getLayoutParams().height = size;
            itemView.findViewById(ViewIds.frame).getLayoutParams().width = size;
            itemView.findViewById(ViewIds.frame).getLayoutParams().height = size;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at half width and height, a quarter of the pixels: 800x800 becomes 400x400.
            options.inSampleSize = 2;
            ImageView frameView = itemView.findViewById(ViewIds.frame);
            frameView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), id, options));
            // Rebinding replaces the listener, so a recycled view reports the drawable id of its
            // current position.
            holder.itemView.setOnClickListener(new PositionClickListener(holder, id));
        } catch (Exception e) {
            // On failure the item keeps whatever was set before the exception.
            new ErrorReporter().execute("StickerAdapter - MyViewHolder", e.getLocalizedMessage());
        }
    }

    public StickerAdapter(Context context, ThirdActivity.OnStickerSelectListener changeImage) {
        this.context = context;
        this.changeImage = changeImage;
        this.drawableIds = new Integer[]{R.drawable.sticker_animals1, R.drawable.sticker_animals2, R.drawable.sticker_animals3, R.drawable.sticker_animals4, R.drawable.sticker_animals5, R.drawable.sticker_animals6, R.drawable.sticker_animals7, R.drawable.sticker_animals8, R.drawable.sticker_animals9, R.drawable.sticker_animals10, R.drawable.sticker_barbie1, R.drawable.sticker_barbie2, R.drawable.sticker_barbie3, R.drawable.sticker_barbie4, R.drawable.sticker_barbie5, R.drawable.sticker_barbie6, R.drawable.sticker_barbie7, R.drawable.sticker_barbie8, R.drawable.sticker_barbie9, R.drawable.sticker_barbie10, R.drawable.sticker_barbie11, R.drawable.sticker_barbie12, R.drawable.sticker_barbie13, R.drawable.sticker_barbie14, R.drawable.sticker_barbie15, R.drawable.sticker_barbie16, R.drawable.sticker_barbie17, R.drawable.sticker_barbie18, R.drawable.sticker_barbie19, R.drawable.sticker_barbie20, R.drawable.sticker_birthday1, R.drawable.sticker_birthday2, R.drawable.sticker_birthday3, R.drawable.sticker_birthday4, R.drawable.sticker_birthday5, R.drawable.sticker_birthday6, R.drawable.sticker_birthday7, R.drawable.sticker_birthday8, R.drawable.sticker_birthday9, R.drawable.sticker_birthday10, R.drawable.sticker_love1, R.drawable.sticker_love2, R.drawable.sticker_love3, R.drawable.sticker_love4, R.drawable.sticker_love5, R.drawable.sticker_love6, R.drawable.sticker_love7, R.drawable.sticker_love8, R.drawable.sticker_love9, R.drawable.sticker_love10};
    }
}
