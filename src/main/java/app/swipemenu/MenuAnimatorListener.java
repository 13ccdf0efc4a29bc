/*
 * Finishes a SwipeItemLayout menu animation by setting the open flag and resetting which of the
 * row's buttons are visible. SwipeItemLayout.closeMenu attaches it to its scroll animation. The
 * shown constructor fixes openState at 0 and showMenu at true, so the end handler marks the menu
 * closed, clears focus, shows the remind button and hides the confirm-delete view.
 */
package app.swipemenu;

import android.animation.Animator;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class MenuAnimatorListener implements Animator.AnimatorListener {
    public final boolean showMenu;
    public final SwipeItemLayout swipeItemLayout;
    public final int openState;

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    public MenuAnimatorListener(SwipeItemLayout swipeItemLayout) {
        this.swipeItemLayout = swipeItemLayout;
        this.openState = 0;
        this.showMenu = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // openState 0 means closed. Clearing focus undoes the focus that
        // SwipeItemLayout.onTouchEvent requests during a drag.
        this.swipeItemLayout.menuOpen = this.openState != 0;
        if (!this.swipeItemLayout.menuOpen) {
            this.swipeItemLayout.clearFocus();
        }
        if (this.showMenu) {
            this.swipeItemLayout.remindBtn.setVisibility(View.VISIBLE);
            this.swipeItemLayout.confirmDeleteBtn.setVisibility(View.GONE);
            // In delete mode the real delete button comes back, and the deleteTmpBtn placeholder
            // becomes INVISIBLE so it keeps its space. deleteTmpBtn is null until setShowDelete
            // has run.
            if (this.swipeItemLayout.deleteMode) {
                this.swipeItemLayout.deleteBtn.setVisibility(View.VISIBLE);
                if (this.swipeItemLayout.deleteTmpBtn != null) {
                    AppCompatImageView appCompatImageView = this.swipeItemLayout.deleteTmpBtn;
                    appCompatImageView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            this.swipeItemLayout.remindBtn.setVisibility(View.GONE);
            this.swipeItemLayout.deleteBtn.setVisibility(View.GONE);
            if (this.swipeItemLayout.deleteMode) {
                if (this.swipeItemLayout.deleteTmpBtn != null) {
                    AppCompatImageView appCompatImageView2 = this.swipeItemLayout.deleteTmpBtn;
                    appCompatImageView2.setVisibility(View.GONE);
                }
                this.swipeItemLayout.confirmDeleteBtn.setVisibility(View.VISIBLE);
            }
        }
    }
}
