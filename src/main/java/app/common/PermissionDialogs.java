/*
 * Holds two location dialogs and a permission-result helper. LocationPermissionDialog asks for
 * fine location under the requestCode from its arguments, and LocationSettingsDialog sends the
 * user to this app's system details page. Either dialog can close the host activity on dismiss
 * when its "finish" argument is true.
 */
package app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import androidx.core.app.ActivityCompat;

import cn.thonor.ctshttqyg.R;

import com.tencent.shadow.core.runtime.ShadowActivity;

public abstract class PermissionDialogs {

  public static class LocationPermissionDialog extends DialogFragment {

    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Set from the finish argument in onCreateDialog and cleared when OK is tapped, so only Cancel
     * or another kind of dismissal finishes the activity.
     */
    public boolean shouldFinish = false;

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
      // Arguments must be set before the dialog is shown, because both keys are read without a
      // null check.
      Bundle arguments = getArguments();
      int requestCode = arguments.getInt("requestCode");
      this.shouldFinish = arguments.getBoolean("finish");
      return new AlertDialog.Builder(getActivity()).setMessage(R.string.co_location_permission_explain).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int which) {
          // The result reaches the activity's permission callback under requestCode, where
          // isPermissionGranted can check it.
          ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, requestCode);
          LocationPermissionDialog.this.shouldFinish = false;
        }
      }).setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener) null).create();
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
      super.onDismiss(dialogInterface);
      // The host is cast to ShadowActivity, so this finish path needs that host type.
      if (this.shouldFinish) {
        ((ShadowActivity) getActivity()).finish();
      }
    }
  }

  public static class LocationSettingsDialog extends DialogFragment {

    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Set when OK opens settings, so that onDismiss, which runs after the dismiss() call below,
     * does not finish the activity.
     */
    public boolean openedSettings = false;
    public boolean shouldFinish = false;

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
      this.shouldFinish = getArguments().getBoolean("finish");
      return new AlertDialog.Builder(getActivity()).setMessage(R.string.co_location_permission_explain).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int which) {
          Context activity = getActivity();
          Intent intent = new Intent();
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
          // A package URI built from the activity's own package name points the details page at
          // this app.
          intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
          activity.startActivity(intent);
          LocationSettingsDialog.this.openedSettings = true;
          LocationSettingsDialog.this.dismiss();
        }
      }).setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener) null).create();
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
      super.onDismiss(dialogInterface);
      // With finish=true it toasts and finishes, unless OK has opened settings.
      if (this.shouldFinish && !this.openedSettings) {
        Toast.makeText(getActivity(), R.string.co_location_permission, 0).show();
        ((ShadowActivity) getActivity()).finish();
      }
    }
  }

  /**
   * Finds the first entry equal to permission and reports whether its matching result is 0,
   * PERMISSION_GRANTED. A permission missing from the array, or an empty array, gives false.
   * grantResults must be at least as long as permissions.
   */
  public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String permission) {
    for (int i = 0; i < permissions.length; i++) {
      if (permission.equals(permissions[i])) {
        return grantResults[i] == 0;
      }
    }
    return false;
  }
}
