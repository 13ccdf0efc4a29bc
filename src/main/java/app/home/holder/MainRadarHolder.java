/*
 * Builds the main radar card on each bind. It takes a WebView from the shared RadarWebViewFactory
 * and places it in webViewParent. It routes the error icon, locate button and full-map button to
 * separate listeners that receive this holder and code 6, and registers a page-finished listener
 * and a chrome client. It then applies the title and content backgrounds.
 */
package app.home.holder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainRadarBinding;

import radar.RadarWebViewFactory;
import app.weather.ui.SettingsClickListener;
import app.weather.ui.HolderClickListener;
import app.weather.ui2.NavigationClickListener;
import app.common.DensityUtils;
import weather.ui.holder.RadarCardBase;
import weather.ui.holder.RadarWebViewListener;
import weather.ui.holder.SilentChromeClient;

public final class MainRadarHolder extends RadarCardBase<BaseLayoutHolderMainRadarBinding> {

    public MainRadarHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent() {
        webView = RadarWebViewFactory.getInstance().obtainWebView(itemView.getContext());
        // Index 0 puts the WebView first among webViewParent's children, so it draws beneath the
        // buttons and error icon added by the layout.
        binding.webViewParent.addView((View) webView, 0);
        ((View) webView).setBackgroundColor(0);
        binding.ivLoadedError.setOnClickListener(new NavigationClickListener(this,6));
        binding.btnLocationMy.setOnClickListener(new SettingsClickListener(this,6));
        binding.btnFullMap.setOnClickListener(new HolderClickListener(this,6));
        // The page-finished listener gets this holder, so the holder can react once the radar page
        // has loaded.
        webView.setOnPageFinishedListeners(new RadarWebViewListener(this));
        ((WebView) webView).setWebChromeClient(new SilentChromeClient());

        binding.itemTitle.setMinHeight((int) DensityUtils.dpToPx(45f));
        binding.itemTitle.setVisibility(View.VISIBLE);
        // Unlike the dip titles of other cards, sp follows the user's font scale.
        binding.itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.itemTitle.setBackgroundResource(R.drawable.bg_item_main_title);
        binding.radarMapHolder.setBackgroundResource(R.drawable.bg_item_main_content);
        binding.radarMapHolder.setRadius(0f);
        binding.radarContent.setBackgroundColor(Color.TRANSPARENT);
    }
}
