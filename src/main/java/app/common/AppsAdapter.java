/*
 * Shows the apps in the shared list AppConstant.items as tiles with a Glide-loaded icon, a name
 * and an animation from AppConstant. A tap goes through AppClickListener to the
 * MainActivity.AppNavigator given here. Both binding and getItemCount read AppConstant.items
 * directly, so it must be filled, for example by DbManager.loadApps, before the adapter is used.
 * Binding errors are reported through ErrorReporter.
 */
package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixritro.photoeditor.hoardingphotoframes.MainActivity;
import com.ixritro.photoeditor.hoardingphotoframes.R;

public final class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> {
    public final Context context;
    public final MainActivity.AppNavigator navigator;

    /**
     * getAdapter exposes the enclosing adapter so AppClickListener can reach its navigator without
     * holding the adapter itself.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public AppViewHolder(View view) {
            super(view);
        }

        // Lets click listeners reach the adapter that owns this holder
        public AppsAdapter getAdapter() {
            return AppsAdapter.this;
        }
    }

    public AppsAdapter(Context context, MainActivity.AppNavigator appNavigator) {
        this.context = context;
        this.navigator = appNavigator;
    }

    @Override
    public void onBindViewHolder(AppViewHolder appViewHolder, int i) {
        AppInfo appInfo = AppConstant.items.get(i);
        try {
            // Item width is derived from the screen width, height is 1.5 times that
            int itemWidth = (int) (AppConstant.screenWidth / 3.45d);
            View itemView = appViewHolder.itemView;
            RelativeLayout appItem = itemView.findViewById(ViewIds.appitem);
            appItem.getLayoutParams().width = itemWidth;
            appItem.getLayoutParams().height = (int) (itemWidth * 1.5d);
            // The icon is a square as wide as the tile, leaving the lower third of the tile for
            // the name.
            ImageView iconView = itemView.findViewById(ViewIds.appicon);
            iconView.getLayoutParams().width = itemWidth;
            iconView.getLayoutParams().height = itemWidth;
            iconView.setAnimation(AppConstant.INSTANCE.getAnimation());
            Glide.with(this.context.getApplicationContext()).load(appInfo.iconUrl).into(iconView);
            TextView textView = itemView.findViewById(ViewIds.appname);
            textView.setText(appInfo.name);
            // A new listener per bind keeps the click tied to the AppInfo now shown by this
            // recycled view.
            appViewHolder.itemView.setOnClickListener(new AppClickListener(appViewHolder, appInfo));
        } catch (Exception e) {
            new ErrorReporter().execute(AppsAdapter.class.getSimpleName() + " - MyViewHolder", e.getLocalizedMessage());
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item, viewGroup, false);
        return new AppViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return AppConstant.items.size();
    }
}
