package fenvaro.lib.weather.ui_helper.scene_helper.radar;

/**
 * Handed to the source dialog: names the radar web view (this$0) whose source the dialog
 * switches.
 */
public final class _RadarWebView$SourceListener {
    public final _RadarWebView this$0;

    public _RadarWebView$SourceListener(_RadarWebView owner) {
        this.this$0 = owner;
    }
}
