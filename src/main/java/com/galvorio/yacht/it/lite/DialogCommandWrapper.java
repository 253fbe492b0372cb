package com.galvorio.yacht.it.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Builds the app's dialogs around a command to run.
 */
public class DialogCommandWrapper {

	/**
	 * A dialog showing the message. Its positive button runs the command; its negative button only
	 * closes it. The caller shows it.
	 */
	public static AlertDialog createConfirmationDialog(Activity activity, String message,
			String positiveLabel, String negativeLabel, final Runnable command) {
		return new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						command.run();
					}
				})
				.setNegativeButton(negativeLabel, null)
				.create();
	}
}
