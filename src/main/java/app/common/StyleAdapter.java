/*
 * Feeds a RecyclerView with eight style button images. Each item is sized from the screen height
 * and gets a StyleClickListener holding its position, which reaches the adapter's changeStyle
 * through the holder and reports the chosen position.
 */
package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.photoeditor.hoardingphotoframes.DrawActivity;
import com.ixritro.photoeditor.hoardingphotoframes.R;

public final class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleViewHolder> {
    public final DrawActivity.StyleListener changeStyle;
    public final Integer[] styleIds;

    public final class StyleViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by StyleClickListener.
        final StyleAdapter adapter = StyleAdapter.this;

        public StyleViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return this.styleIds.length;
    }

    @Override
    public StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.styles_adapter, parent, false);
        return new StyleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StyleViewHolder holder, int position) {
        int imageId = this.styleIds[position];

        try {
            View itemView = holder.itemView;
            // Width is screen height over 3.3 and height over 6.2, truncated: 1920 gives 581 by
            // 309.
            itemView.findViewById(ViewIds.styles).getLayoutParams().width = (int) (AppConstant.screenHeight / 3.3D);
            itemView.findViewById(ViewIds.styles).getLayoutParams().height = (int) (AppConstant.screenHeight / 6.2D);
            ((ImageView) itemView.findViewById(ViewIds.styles)).setImageResource(imageId);
            // The position, not the drawable id, is reported, so the style callback receives an
            // index from 0 to 7 matching the order of styleIds.
            holder.itemView.setOnClickListener(new StyleClickListener(holder, position));
        } catch (Exception e) {
            new ErrorReporter().execute("ChangeStyle - MyViewHolder", e.getLocalizedMessage());
        }
    }

    public StyleAdapter(Context context, DrawActivity.StyleListener changeStyle) {
        this.changeStyle = changeStyle;
        // Array order defines the index each style reports.
        this.styleIds = new Integer[]{R.drawable.button_1, R.drawable.button_2, R.drawable.button_3, R.drawable.button_4, R.drawable.button_5, R.drawable.button_6, R.drawable.button_7, R.drawable.button_8};
    }
}
