/*
 * Toasts the string resource with the given name; a name with no such string gives id 0, which the
 * toast's text lookup rejects with an exception.
 */
package com.symetia.config.util;

import android.content.Context;
import android.widget.Toast;

/** Shows messages */
public class MessageUtil {
	public static void showMessage(Context context, String name) {
		Toast.makeText(context, context.getResources().getIdentifier(name, "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
	}
}
