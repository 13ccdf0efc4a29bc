/*
 * Alarm dialog type that adds nothing to BaseSecondaryDialog's behavior.
 */
package app.dialogs;

import alarmui.BaseSecondaryDialog;

public class AlarmDialogSubtype extends BaseSecondaryDialog {
}
