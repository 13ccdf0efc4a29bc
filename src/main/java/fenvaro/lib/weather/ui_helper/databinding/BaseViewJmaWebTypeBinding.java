/*
 * Binds one selectable type row: a LinearLayout root holding a background ImageView, an icon
 * ImageView and a TextView label. BaseViewJmaMapWebWidgetsBinding calls bind on six included
 * copies of this layout. A fault in any copy therefore surfaces as this class's missing-id
 * exception, raised from inside that outer bind. The inflate overloads build a new row from the
 * layout and pass it to the same bind.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseViewJmaWebTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baseJmaWebTypeIvBg;

  @NonNull
  public final ImageView baseJmaWebTypeIvIcon;

  @NonNull
  public final TextView baseJmaWebTypeTvType;

  /**
   * Private; bind is the only caller, and it reaches this point only after all three children are
   * found.
   */
  private BaseViewJmaWebTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView baseJmaWebTypeIvBg, @NonNull ImageView baseJmaWebTypeIvIcon, @NonNull TextView baseJmaWebTypeTvType) {
    this.rootView = rootView;
    this.baseJmaWebTypeIvBg = baseJmaWebTypeIvBg;
    this.baseJmaWebTypeIvIcon = baseJmaWebTypeIvIcon;
    this.baseJmaWebTypeTvType = baseJmaWebTypeTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewJmaWebTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewJmaWebTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_view_jma_web_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewJmaWebTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_jma_web_type_iv_bg;
      // The checks run in the order background, icon, label. If only the label is missing, id is
      // base_jma_web_type_tv_type when the block is left, and the message names that id.
      ImageView baseJmaWebTypeIvBg = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebTypeIvBg == null) {
        break missingId;
      }

      id = R.id.base_jma_web_type_iv_icon;
      ImageView baseJmaWebTypeIvIcon = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebTypeIvIcon == null) {
        break missingId;
      }

      id = R.id.base_jma_web_type_tv_type;
      TextView baseJmaWebTypeTvType = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebTypeTvType == null) {
        break missingId;
      }

      // Unlike the FrameLayout-rooted overlays, this row's root must be a LinearLayout, so any
      // layout that includes the row must keep that root type.
      return new BaseViewJmaWebTypeBinding((LinearLayout) rootView, baseJmaWebTypeIvBg, baseJmaWebTypeIvIcon, baseJmaWebTypeTvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
