/*
 * Alarm dialog type that adds nothing to BasePrimaryDialog's behavior.
 */
package app.dialogs;

import alarmui.BasePrimaryDialog;

public class AlarmDialogBase extends BasePrimaryDialog {
}
