/*
 * Implements several callback interfaces with no per-instance state. It also holds static tables
 * of resource attribute ids and two static helpers for a sync-frame header. Each interface method
 * delegates: installDexFiles and installNativeLibraries hand the class loader to installers,
 * invoke runs an Action, and get reads FeatureFlags.DEFAULT. parseAdtsHeader consumes a BitReader
 * field by field in a fixed order and packs the sample rate, total frame size and sample count
 * into a SyncFrameInfo. writeAdtsHeader fills a ByteReader with a 7-byte header that ends in a
 * 24-bit size. With no instance fields, the four static instances behave identically.
 */
package app.core;

import android.content.Context;

import base.Action;
import base.BitReader;
import base.ByteReader;
import base.EventData;
import base.Invoker;
import base.Payload;
import base.ResultContext;
import base.ResultHandler;
import base.StateListener;
import base.SyncFrameInfo;

import appupdate.DexInstaller;

import cn.thonor.ctshttqyg.R;

import flags.FeatureFlags;

import java.io.File;
import java.util.Set;

import nativelibs.NativeLibraryInstaller;

import shared.NativeLibraryElementFactory;

import registry.ClassIndex;

import suppliers.ValueSupplier;

public final class AppInitializer implements DexInstaller, ValueSupplier, ResultHandler, Invoker, StateListener {

    public static final ClassIndex ITEM_CACHE;
    public static final AppInitializer INSTANCE;

    /**
     * Attribute id tables, one per widget family, each listed in a fixed order; BSB_ATTRS alone
     * starts with a platform attribute, android.R.attr.enabled.
     */
    public static final int[] CHART_ATTRS;
    public static final int[] BSB_ATTRS;
    public static final int[] AXIS_ATTRS;
    public static final int[] BAR_ATTRS;
    public static final int[] CURVE_ATTRS;
    public static final int[] ANIM_ATTRS;
    public static final int[] VPI_ATTRS;

    public static final AppInitializer SECOND_INSTANCE;
    public static final AppInitializer THIRD_INSTANCE;
    public static final AppInitializer FOURTH_INSTANCE;

    static {
        ITEM_CACHE = new ClassIndex();
        INSTANCE = new AppInitializer();

        CHART_ATTRS = new int[]{
                R.attr.chart_barBackgroundColor,
                R.attr.chart_barSpacing,
                R.attr.chart_cornerRadius,
                R.attr.chart_setSpacing,
                R.attr.chart_valueTextColor,
                R.attr.chart_valueTextShow,
                R.attr.chart_valueTextSize,
                R.attr.chart_valueUnit
        };

        BSB_ATTRS = new int[]{
                android.R.attr.enabled,
                R.attr.bsb_always_show_bubble,
                R.attr.bsb_always_show_bubble_delay,
                R.attr.bsb_anim_duration,
                R.attr.bsb_auto_adjust_section_mark,
                R.attr.bsb_bubble_color,
                R.attr.bsb_bubble_text_color,
                R.attr.bsb_bubble_text_size,
                R.attr.bsb_hide_bubble,
                R.attr.bsb_is_float_type,
                R.attr.bsb_max,
                R.attr.bsb_min,
                R.attr.bsb_progress,
                R.attr.bsb_rtl,
                R.attr.bsb_second_track_color,
                R.attr.bsb_second_track_size,
                R.attr.bsb_section_count,
                R.attr.bsb_section_text_color,
                R.attr.bsb_section_text_interval,
                R.attr.bsb_section_text_position,
                R.attr.bsb_section_text_size,
                R.attr.bsb_seek_by_section,
                R.attr.bsb_seek_step_section,
                R.attr.bsb_show_progress_in_float,
                R.attr.bsb_show_section_mark,
                R.attr.bsb_show_section_text,
                R.attr.bsb_show_thumb_text,
                R.attr.bsb_thumb_color,
                R.attr.bsb_thumb_radius,
                R.attr.bsb_thumb_radius_on_dragging,
                R.attr.bsb_thumb_text_color,
                R.attr.bsb_thumb_text_size,
                R.attr.bsb_thumb_unit,
                R.attr.bsb_touch_to_seek,
                R.attr.bsb_track_color,
                R.attr.bsb_track_size
        };

        AXIS_ATTRS = new int[]{
                R.attr.chart_axis,
                R.attr.chart_axisBorderSpacing,
                R.attr.chart_axisColor,
                R.attr.chart_axisLabelsSpacing,
                R.attr.chart_axisThickness,
                R.attr.chart_axisTopSpacing,
                R.attr.chart_fontSize,
                R.attr.chart_labelColor,
                R.attr.chart_labels,
                R.attr.chart_shadowColor,
                R.attr.chart_shadowDx,
                R.attr.chart_shadowDy,
                R.attr.chart_shadowRadius,
                R.attr.chart_typeface
        };

        BAR_ATTRS = new int[]{
                R.attr.barColor,
                R.attr.barGradientColor,
                R.attr.bar_width,
                R.attr.dataShow,
                R.attr.gradientShow,
                R.attr.text_Color,
                R.attr.text_Size
        };

        CURVE_ATTRS = new int[]{
                R.attr.background_cursor_drawable,
                R.attr.background_gradual_end_def,
                R.attr.background_gradual_end_selected,
                R.attr.background_gradual_start_def,
                R.attr.background_gradual_start_selected,
                R.attr.background_hum_drawable,
                R.attr.background_view_color,
                R.attr.cursor_text_color,
                R.attr.cursor_text_size,
                R.attr.curve_color,
                R.attr.curve_color_2,
                R.attr.curve_dash_style,
                R.attr.curve_dash_style_2,
                R.attr.curve_draw_out_point,
                R.attr.curve_draw_out_point_2,
                R.attr.curve_draw_point,
                R.attr.curve_draw_point_2,
                R.attr.curve_draw_value_text,
                R.attr.curve_draw_value_unit,
                R.attr.curve_height,
                R.attr.curve_line_stroke,
                R.attr.curve_point_color,
                R.attr.curve_point_color_2,
                R.attr.curve_point_radius,
                R.attr.curve_text_bold,
                R.attr.curve_text_color,
                R.attr.curve_text_color_2,
                R.attr.curve_text_size,
                R.attr.curve_width,
                R.attr.divider_color,
                R.attr.hum_text_color,
                R.attr.hum_text_size,
                R.attr.item_size,
                R.attr.time_text_color,
                R.attr.time_text_size
        };

        ANIM_ATTRS = new int[]{
                R.attr.animInterval,
                R.attr.itemCount,
                R.attr.maxTextSize,
                R.attr.minTextSize
        };

        VPI_ATTRS = new int[]{
                R.attr.vpi_animation,
                R.attr.vpi_center,
                R.attr.vpi_default_color,
                R.attr.vpi_distance,
                R.attr.vpi_distanceType,
                R.attr.vpi_first_indicator_res,
                R.attr.vpi_first_indicator_scale,
                R.attr.vpi_indicatorType,
                R.attr.vpi_length,
                R.attr.vpi_num,
                R.attr.vpi_radius,
                R.attr.vpi_radius_selected,
                R.attr.vpi_selected_color
        };

        SECOND_INSTANCE = new AppInitializer();
        THIRD_INSTANCE = new AppInitializer();
        FOURTH_INSTANCE = new AppInitializer();
    }

    @Override
    public final void accept(Object payload, ResultContext context) {
        Payload castPayload = (Payload) payload;
    }

    @Override
    public final void invoke(Object target) {
        // target must be an Action; any other object throws ClassCastException before anything
        // runs.
        Action action = (Action) target;
        action.perform();
    }

    @Override
    public final boolean installDexFiles(ClassLoader classLoader, File file, File optimizedDirectoryFile, boolean flag) {
        // Delegates entirely to g_2.installDexPath and returns its result unchanged.
        return com.bumptech.glide.manager.g_2.installDexPath(classLoader, file, optimizedDirectoryFile, flag);
    }

    @Override
    public final void installNativeLibraries(ClassLoader classLoader, Set set) {
        // A fresh element factory is made on every call and passed to NativeLibraryInstaller
        // together with the loader and the raw set.
        NativeLibraryElementFactory elementFactory = new NativeLibraryElementFactory();
        NativeLibraryInstaller.install(classLoader, set, elementFactory);
    }

    @Override
    public final void handle(boolean enabled, Context context, EventData data) {}

    @Override
    public final Object get() {
        // Nothing is cached here: every call goes through FeatureFlags.DEFAULT.get() and
        // readValue() again.
        return FeatureFlags.DEFAULT.get().readValue();
    }

    public static SyncFrameInfo parseAdtsHeader(BitReader reader) {
        // Fields are read strictly in stream order, so moving or dropping any read shifts every
        // field after it.
        int syncWord = reader.readBits(16);
        int frameSize = reader.readBits(16);
        int headerSize;
        // A 16-bit size of 65535 is an escape: the real size follows in 24 bits and the header
        // counts as 7 bytes instead of 4. For example, a 16-bit size of 1000 gives a total of
        // 1004, or 1006 when the sync word is 44097.
        if (frameSize == 65535) {
            frameSize = reader.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        int totalSize = frameSize + headerSize;
        // Only the sync word 44097 adds two bytes; any other word leaves the total as size plus
        // header.
        if (syncWord == 44097) {
            totalSize += 2;
        }
        int version = reader.readBits(2);
        int sampleCount = 0;
        // A value of 3 is extended: 2-bit groups are read and discarded for as long as the bit
        // after each group is set.
        if (version == 3) {
            do {
                reader.readBits(2);
            } while (reader.readBit());
        }
        final int sequenceCounter = reader.readBits(10);
        // Optional field: when the flag bit is set, a nonzero 3-bit value is followed by 2 more
        // bits that are skipped.
        if (reader.readBit()) {
            if (reader.readBits(3) > 0) {
                reader.skipBits(2);
            }
        }
        // A set bit selects 48000 and a clear bit selects 44100.
        int sampleRate = true != reader.readBit() ? 44100 : 48000;
        final int frameRateIndex = reader.readBits(4);
        // At 44100 only index 13 has a count (2048), and every other index leaves sampleCount at
        // 0. At 48000, indices 0 to 13 use the table, while 14 or 15 leave the count at 0.
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = SAMPLE_RATES[13];
        } else if (sampleRate == 48000 && frameRateIndex < 14) {
            sampleCount = SAMPLE_RATES[frameRateIndex];
            // At 48 kHz some frame rates carry one extra sample depending on the sequence counter.
            switch (sequenceCounter % 5) {
                // Example: index 3 gives 1601, and a counter of 6 (6 % 5 = 1) makes it 1602; index
                // 8 with a counter of 7 (remainder 2) gives 801.
                case 1:
                case 3:
                    if (frameRateIndex == 3 || frameRateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                // Remainder 0 never adds a sample, so every fifth counter value keeps the plain
                // table count.
                default:
                    break;
            }
        }
        return new SyncFrameInfo(sampleRate, totalSize, sampleCount);
    }

    public static void writeAdtsHeader(int size, ByteReader buffer) {
        // reset(7) runs before buffer.data is read, so the writes land in whatever array the
        // buffer holds after the reset; the first four bytes are a fixed prefix.
        buffer.reset(7);
        final byte[] data = buffer.data;
        data[0] = -84;
        data[1] = 64;
        data[2] = -1;
        data[3] = -1;
        // Big-endian 24-bit size: 0x012345 becomes 0x01, 0x23, 0x45 in positions 4 to 6, and the
        // masks drop any bits above 24.
        data[4] = (byte)(size >> 16 & 0xFF);
        data[5] = (byte)(size >> 8 & 0xFF);
        data[6] = (byte)(size & 0xFF);
    }

    /**
     * Per-frame sample counts indexed by frame-rate index, which parseAdtsHeader uses as
     * sampleCount. The field is assigned after the static block in textual order, so code in that
     * block must not read it.
     */
    public static final int[] SAMPLE_RATES = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
}
