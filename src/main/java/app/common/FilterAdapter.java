package app.common;

import com.ixritro.photoeditor.hoardingphotoframes.SecondActivity;

/**
 * Only BorderOptionClickListener names this; no screen lists filters.
 */
public final class FilterAdapter {
    public SecondActivity.FrameCallback listener;

    public final class FilterViewHolder {
        public FilterAdapter getAdapter() {
            return FilterAdapter.this;
        }
    }
}
