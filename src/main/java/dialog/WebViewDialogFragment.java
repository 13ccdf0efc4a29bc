/*
 * Shows a WebViewContainer that already sits in some layout in a full-screen dialog, then returns
 * it to where it was. The "webViewId" argument picks the container out of
 * WebViewContainer.instancesById. onCreateView stores the container's old parent, index and layout
 * params in the container's own fields before moving it, and restore reads them back. restore runs
 * from both onDismiss and onDestroyView and nulls container first, so the container goes back at
 * most once per onCreateView.
 */
package dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.thonor.ctshttqyg.R;

import web.container.WebViewContainer;

/**
 * Shows a WebViewContainer full screen. The container named by the "webViewId" argument leaves
 * its parent for the dialog and goes back to the same place, index and layout params on dismiss.
 */
public class WebViewDialogFragment extends DialogFragment {
    /**
     * Null when onCreateView found nothing to show, and again once restore has run.
     */
    public WebViewContainer container;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        String webViewId = getArguments() == null ? null : getArguments().getString("webViewId");
        container = webViewId == null ? null : WebViewContainer.instancesById.get(webViewId);
        // The container is gone (destroyed, or the process was recreated): nothing to show.
        if (container == null || !(container.getParent() instanceof ViewGroup)) {
            container = null;
            dismissAllowingStateLoss();
            return null;
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        ViewGroup oldParent = (ViewGroup) container.getParent();
        container.parentView = oldParent;
        // Read before removeView, while the container still holds this index in its old parent.
        container.parentIndex = oldParent.indexOfChild(container);
        container.layoutParams = container.getLayoutParams();
        oldParent.removeView(container);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Paired with the onActivityResume call in restore, which runs only after the container is
        // back in its old parent.
        container.onActivityPause();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        restore();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        restore();
        super.onDestroyView();
    }

    private void restore() {
        WebViewContainer c = container;
        container = null;
        // A null parentView means no place was recorded, so there is nowhere to put the container.
        if (c == null || c.parentView == null) {
            return;
        }
        // The container still sits in the dialog's root, and a view can have only one parent, so
        // it must leave that root before addView.
        if (c.getParent() instanceof ViewGroup) {
            ((ViewGroup) c.getParent()).removeView(c);
        }
        ViewGroup parent = c.parentView;
        // Clamped because the old parent may have lost children meanwhile: a saved index of 3 with
        // only 2 children left gives 2, which adds the container at the end.
        int index = Math.min(c.parentIndex, parent.getChildCount());
        parent.addView(c, index, c.layoutParams);
        // Cleared so the container carries no stale place; parentIndex -1 marks it as unset.
        c.parentView = null;
        c.layoutParams = null;
        c.parentIndex = -1;
        c.onActivityResume();
    }
}
