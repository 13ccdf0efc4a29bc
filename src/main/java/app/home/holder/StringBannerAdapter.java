/*
 * Banner adapter whose items are plain strings; the list goes straight to BaseBannerAdapter.
 */
package app.home.holder;

import java.util.List;

import banner.BaseBannerAdapter;

public final class StringBannerAdapter extends BaseBannerAdapter<String> {

    public StringBannerAdapter(List<String> data) {
        super(data);

    }

}
