/*
 * Shows a list of photo file paths as cards, each holding the photo (loaded with Glide) plus a
 * delete and a share button. Taps on a card or its buttons pass that card's path to the activity's
 * PhotoListener, which decides what to do. All sizes are computed on every bind from
 * AppConstant.screenWidth, so that value must be set before the list is shown. An exception while
 * binding is reported through ErrorReporter rather than thrown to RecyclerView.
 */
package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixritro.photoeditor.hoardingphotoframes.AlbumActivity;
import com.ixritro.photoeditor.hoardingphotoframes.R;

import java.util.ArrayList;

public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    public final Context context;
    public final AlbumActivity.PhotoListener navigator;
    /**
     * Held by reference, not copied, and getItemCount reads its current size, so the owner must
     * notify the adapter after changing it.
     */
    public final ArrayList<String> photos;

    /**
     * Keeps no child view references; onBindViewHolder looks each child up with findViewById on
     * every bind.
     */
    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public AlbumViewHolder(View view) {
            super(view);
        }
    }

    public AlbumAdapter(Context context, AlbumActivity.PhotoListener photoListener, ArrayList<String> photosList) {
        this.context = context;
        this.navigator = photoListener;
        this.photos = photosList;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item itself; passing the parent
        // still gives the root proper layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_item, viewGroup, false);
        return new AlbumViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder albumViewHolder, final int position) {
        final String path = this.photos.get(position);
        try {
            // Button size is derived from the screen width
            int buttonSize = (int) (AppConstant.screenWidth / 7.1d);
            View itemView = albumViewHolder.itemView;
            ImageButton deleteButton = itemView.findViewById(ViewIds.delete_img);
            deleteButton.getLayoutParams().width = buttonSize;
            deleteButton.getLayoutParams().height = buttonSize;
            ImageButton shareButton = itemView.findViewById(ViewIds.share_img);
            shareButton.getLayoutParams().width = buttonSize;
            shareButton.getLayoutParams().height = buttonSize;

            // Photo takes about half the screen width with a 5:3 aspect ratio
            int photoWidth = (int) (AppConstant.screenWidth / 2.1d);
            ImageView photoView = itemView.findViewById(ViewIds.photo_img);
            photoView.getLayoutParams().width = photoWidth;
            // The integer product is divided by a double, so nothing is truncated before division:
            // width 514 (1080 / 2.1 = 514.3) gives 1542 / 5.0 = 308.4.
            double photoHeight = photoWidth * 3 / 5.0d;
            photoView.getLayoutParams().height = (int) photoHeight;

            RelativeLayout mainLayout = itemView.findViewById(ViewIds.mainlayout);
            mainLayout.getLayoutParams().width = photoWidth;
            // Room for the button row, the photo and a 10 px gap; with the numbers above, 152 +
            // 308.4 + 10 = 470.4, truncated to 470.
            mainLayout.getLayoutParams().height = (int) (buttonSize + photoHeight + 10);

            // Uses the application context, so the image load follows the app's lifecycle, not the
            // activity's.
            Glide.with(this.context.getApplicationContext()).load(path).into(photoView);
            // Listeners are set again on every bind and capture the final path, so a recycled view
            // always reports the path it currently shows.
            albumViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AlbumAdapter.this.navigator.onPhotoClick(path);
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AlbumAdapter.this.navigator.onDeletePhoto(path);
                }
            });
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AlbumAdapter.this.navigator.onShareOnClick(path);
                }
            });
        } catch (Exception e) {
            new ErrorReporter().execute(AlbumAdapter.class.getSimpleName() + " - MyViewHolder", e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }
}
