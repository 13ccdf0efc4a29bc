package ui.refresh;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import weather.radar.callback.PairResultCallback;
import style.SpinnerStyle;

/**
 * 刷新-各类样式组件基础接口<br>
 * Basic interface for various styles of refresh components
 */
@SuppressWarnings({"unused"})
public interface RefreshComponent extends PairResultCallback {

    /**
     * Get the View of the refresh component
     * 获取刷新组件的视图
     */
    @NonNull
    View getView();

    /**
     * Get the spinning style
     * 获取旋转样式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色<br>
     * Set theme color
     */
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * Callback when the drag offset changes
     * 拖动高度改变时的回调
     *
     * @param isDragging    是否被拖动 / whether it is being dragged
     * @param percent       拉拽百分比 / pulling percentage
     * @param offset        当前拖动高度 / current drag height
     * @param height        基本高度 / basic height
     * @param maxDragHeight 最大拖动高度 / maximum drag height
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * Is it a horizontal dragging element
     * 是否是水平拖动的元素
     */
    boolean isSupportHorizontalDrag();

    /**
     * End the release
     * 松开手指
     *
     * @param layout        RefreshLayout
     * @param height        基本高度 / basic height
     * @param maxDragHeight 最大拖动高度 / maximum drag height
     */
    void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    /**
     * Start refreshing
     * 开启刷新
     *
     * @param height        基本高度 / basic height
     * @param maxDragHeight 最大拖动高度 / maximum drag height
     */
    void onStartRefreshing(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * The animation starts
     *
     * @param layout        RefreshLayout
     * @param height        基本高度 / basic height
     * @param maxDragHeight 最大拖动高度 / maximum drag height
     */
    void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    /**
     * Callback when refreshing finishes
     *
     * @param layout  RefreshLayout
     * @param success whether the refresh is successful
     */
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    /**
     * Dragging callback
     *
     * @param percent      pulling percentage
     * @param offset       current drag offset
     * @param headerHeight header basic height
     */
    void onPullingDown(float percent, int offset, int headerHeight);
}
