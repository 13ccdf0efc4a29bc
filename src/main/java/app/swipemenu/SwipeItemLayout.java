/*
 * A horizontally scrolling list row whose menu of remind, delete and confirm-delete buttons sits
 * at positive scrollX. Button references are looked up as children are added. setScrollEnable and
 * setShowDelete decide which menu parts show, and setShowDelete posts MenuSettleRunnable to
 * refresh menuWidth. A press on the content while menuOpen is set animates scrollX back to 0.
 * MenuAnimatorListener then resets which buttons are visible.
 */
package app.swipemenu;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.DensityUtils;

import cn.thonor.ctshttqyg.R;

public final class SwipeItemLayout extends HorizontalScrollView {
    /**
     * Menu width in px. setShowDelete sets it to 80 dp when delete is off, MenuSettleRunnable
     * copies it into menuWidth, and getMenuWidthWithoutMargin subtracts 25 dp from it.
     */
    public int menuBaseWidth;
    /**
     * closeMenu and the animation listener set this false, and nothing in this class sets it true.
     * dispatchTouchEvent intercepts presses only while it is true.
     */
    public boolean menuOpen;
    public int menuWidth;
    public OnScrollListener scrollListener;
    public boolean deleteMode;
    public boolean scrollEnabled;
    public AppCompatImageView deleteBtn;
    public AppCompatImageView deleteTmpBtn;
    public AppCompatImageView remindBtn;
    public View confirmDeleteBtn;

    public interface OnScrollListener {
        void onScrollChanged();
    }

    public void closeMenu() {
        // The flag drops before the animation starts, so a second press during the close is no
        // longer intercepted. With scrolling disabled, only the flag changes and no listener runs.
        menuOpen = false;
        if (scrollEnabled) {
            final AnimatorSet animatorSet = new AnimatorSet();
            // Animates the scrollX property back to 0 through setScrollX, so onScrollChanged fires
            // on every frame.
            animatorSet.playTogether(ObjectAnimator.ofInt(this, "scrollX", 0));
            animatorSet.addListener(new MenuAnimatorListener(this));
            animatorSet.start();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Runs for every child added, including during inflation. The button fields stay null
        // until children with those ids have been added. The layout-editor preview skips the
        // lookups.
        super.addView(child, index, params);
        if (isInEditMode()) {
            return;
        }
        remindBtn = findViewById(R.id.btn_remind);
        deleteBtn = findViewById(R.id.btn_delete);
        confirmDeleteBtn = findViewById(R.id.btn_confirm_delete);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Adding getScrollX to x converts the press into the scrolled content's coordinates. For
        // example, with scrollX 200 and content 1000 px wide, a press at x 700 maps to 900 and
        // closes the menu. A press at x 900 maps to 1100 and reaches the menu buttons.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && menuOpen) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            View contentView = getContentView();
            boolean inContent;
            if (contentView == null) {
                inContent = false;
            } else {
                Rect rect = new Rect();
                contentView.getDrawingRect(rect);
                inContent = rect.contains(x + getScrollX(), y);
            }
            if (inContent) {
                closeMenu();
                // Returning false reports the press as unhandled, so the rest of that gesture is
                // not delivered to this row.
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.d("SwipeItemLayout", "ViewHolder: " + l + "  ");
        // The scroll listener hears nothing while scrolling is disabled, although super has
        // already run.
        if (!scrollEnabled) {
            return;
        }
        if (scrollListener != null) {
            scrollListener.onScrollChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP -> {
            }
            case MotionEvent.ACTION_MOVE -> {
                // Dragging takes focus, and MenuAnimatorListener clears it when the menu closes.
                if (!isFocused()) {
                    requestFocus();
                }
            }
            default -> {
            }
        }
        return super.onTouchEvent(event);
    }

    public void setScrollEnable(boolean enable) {
        scrollEnabled = enable;
        View viewMenu = this.findViewById(R.id.view_menu);
        View viewMenuHolder = this.findViewById(R.id.view_menu_holder);
        // When disabled, the menu and holder are GONE and take no space. When enabled, the menu
        // shows and the holder stays INVISIBLE, keeping its space.
        if (!enable) {
            viewMenu.setVisibility(View.GONE);
            viewMenuHolder.setVisibility(View.GONE);
        } else {
            viewMenu.setVisibility(View.VISIBLE);
            viewMenuHolder.setVisibility(View.INVISIBLE);
        }
    }

    public void setShowDelete(boolean show) {
        deleteMode = show;
        View viewMenuHolder = this.findViewById(R.id.view_menu_holder);
        View viewMenuTmp = this.findViewById(R.id.btn_confirm_delete_tmp);
        viewMenuTmp.setVisibility(View.INVISIBLE);
        // addView must already have found deleteBtn. deleteTmpBtn is looked up here and read later
        // by MenuAnimatorListener.
        deleteBtn.setVisibility(View.VISIBLE);
        deleteTmpBtn = this.findViewById(R.id.btn_delete_tmp);
        if (!show) {
            deleteBtn.setVisibility(View.GONE);
            deleteTmpBtn.setVisibility(View.GONE);
            // Only the no-delete case sets a base width. With delete shown, menuBaseWidth keeps
            // its earlier value, which is 0 if it was never set.
            menuBaseWidth = (int) DensityUtils.dpToPx(80f);
        } else {
            deleteTmpBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.VISIBLE);
        }

        // Posting lets the visibility changes above settle before menuWidth is refreshed.
        viewMenuHolder.post(new MenuSettleRunnable(this, viewMenuTmp));
    }

    public View getConfirmDeleteView() {
        return this.findViewById(R.id.btn_confirm_delete);
    }

    public View getContentView() {
        return this.findViewById(R.id.view_content);
    }

    public int getMenuWidth() {
        return menuWidth;
    }

    public int getMenuWidthWithoutMargin() {
        // For example, at density 2, 80 dp is 160 px; subtracting 50 px for 25 dp gives 110.
        return (int) (menuBaseWidth - DensityUtils.dpToPx(25f));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setScrollViewListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    protected SwipeItemLayout() {
        super(null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
