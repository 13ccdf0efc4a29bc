package seekbar;

import com.fenvaro.weather.view.widget.seek.BubbleSeekBar;

/**
 * The settings of one BubbleSeekBar. Changes take effect when build() hands them to the bar.
 */
public final class SeekBarConfigBuilder {
    public final BubbleSeekBar seekBar;

    public float min;
    public float max;
    public float progress;
    public boolean rtl;

    public int trackColor;
    public int secondTrackColor;
    public int thumbColor;
    public int thumbTextColor;
    public int sectionTextColor;
    public int bubbleColor;

    public SeekBarConfigBuilder(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    /**
     * Applies these settings to the bar and redraws it.
     */
    public void build() {
        seekBar.config(this);
    }
}
