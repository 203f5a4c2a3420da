/*
 * Writes error messages to Android's log at error level under one fixed tag.
 */
package game.base.imports;

/** Log 日志 */
public class Log
{
	private static final String TAG = "game.base.imports";

	public static void error(String message)
	{
		android.util.Log.e(TAG, message);
	}
}
