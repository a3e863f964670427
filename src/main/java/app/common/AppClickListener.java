/*
 * Forwards a tap on an app tile to the navigator of the adapter that owns the holder, passing the
 * AppInfo bound at that time.
 */
package app.common;

import android.view.View;

public final class AppClickListener implements View.OnClickListener {
    public final AppsAdapter.AppViewHolder holder;
    public final AppInfo appInfo;

    public AppClickListener(AppsAdapter.AppViewHolder appViewHolder, AppInfo appInfo) {
        this.holder = appViewHolder;
        this.appInfo = appInfo;
    }

    @Override
    public final void onClick(View view) {
        this.holder.getAdapter().navigator.openApp(this.appInfo);
    }
}
