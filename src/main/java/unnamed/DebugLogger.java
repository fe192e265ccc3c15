/*
 * Writes messages and exception traces to the Android log under one tag at debug, info or error
 * priority. Each entry is prefixed with the caller's simple class name, line number and method
 * name. Every method returns at once when the public enabled flag is false or its argument is
 * null. The caller is read from frame 3 of the current thread's stack trace, so these methods must
 * be called directly from the code whose location should appear; going through another wrapper
 * method would report that wrapper instead.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DebugLogger
{
	/**
	 * Public and mutable, so any code can switch all logging off or back on at run time; it starts
	 * on.
	 */
	public static boolean enabled = true;
	private static final String TAG = "DebugLog";

	public static void logDebug(Object message)
	{
		if (message == null || !enabled)
			return;
		String logMessage = String.valueOf(message);
		// Frame 3 is taken as the direct caller of this method, and the same index is read again
		// below for the method name and line number.
		String callingClass = Thread.currentThread().getStackTrace()[3].getClassName();
		// Keeps the simple name after the last dot and then cuts any nested-class suffix:
		// com.a.Foo$Bar becomes Foo$Bar, then Foo.
		callingClass = callingClass.substring(callingClass.lastIndexOf(".") + 1);
		if (callingClass.contains("$"))
			callingClass = callingClass.substring(0, callingClass.lastIndexOf("$"));
		String callingMethod = Thread.currentThread().getStackTrace()[3].getMethodName();
		// Produces, for example, at (Foo.java:42) [onCreate]started, with no space between the
		// bracket and the message.
		String finalMessage = String.format("at (%s.java:%s) [%s]%s", callingClass, Thread.currentThread().getStackTrace()[3].getLineNumber(), callingMethod, logMessage);
		android.util.Log.d(TAG, finalMessage);
	}

	public static void logInfo(Object message)
	{
		if (message == null || !enabled)
			return;
		String logMessage = String.valueOf(message);
		String callingClass = Thread.currentThread().getStackTrace()[3].getClassName();
		callingClass = callingClass.substring(callingClass.lastIndexOf(".") + 1);
		if (callingClass.contains("$"))
			callingClass = callingClass.substring(0, callingClass.lastIndexOf("$"));
		String callingMethod = Thread.currentThread().getStackTrace()[3].getMethodName();
		String finalMessage = String.format("at (%s.java:%s) [%s]%s", callingClass, Thread.currentThread().getStackTrace()[3].getLineNumber(), callingMethod, logMessage);
		android.util.Log.i(TAG, finalMessage);
	}

	public static void logError(Object message)
	{
		if (message == null || !enabled)
			return;
		String logMessage = String.valueOf(message);
		String callingClass = Thread.currentThread().getStackTrace()[3].getClassName();
		callingClass = callingClass.substring(callingClass.lastIndexOf(".") + 1);
		if (callingClass.contains("$"))
			callingClass = callingClass.substring(0, callingClass.lastIndexOf("$"));
		String callingMethod = Thread.currentThread().getStackTrace()[3].getMethodName();
		String finalMessage = String.format("at (%s.java:%s) [%s]%s", callingClass, Thread.currentThread().getStackTrace()[3].getLineNumber(), callingMethod, logMessage);
		android.util.Log.e(TAG, finalMessage);
	}
	
	public static void logException(final Exception exception)
	{
		if (exception == null || !enabled)
			return;
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		// The trace, including any cause chain, is rendered to text and logged as one error entry.
		exception.printStackTrace(printWriter);
		String logMessage = result.toString();

		String callingClass = Thread.currentThread().getStackTrace()[3].getClassName();
		callingClass = callingClass.substring(callingClass.lastIndexOf(".") + 1);
		if (callingClass.contains("$"))
			callingClass = callingClass.substring(0, callingClass.lastIndexOf("$"));
		String callingMethod = Thread.currentThread().getStackTrace()[3].getMethodName();
		String finalMessage = String.format("at (%s.java:%s) [%s]%s", callingClass, Thread.currentThread().getStackTrace()[3].getLineNumber(), callingMethod, logMessage);
		android.util.Log.e(TAG, finalMessage);
	}

	/**
	 * Gives the same output as logInfo, at info priority.
	 */
	public static void logInfoAlt(Object message)
	{
		if (message == null || !enabled)
			return;
		String logMessage = String.valueOf(message);
		String callingClass = Thread.currentThread().getStackTrace()[3].getClassName();
		callingClass = callingClass.substring(callingClass.lastIndexOf(".") + 1);
		if (callingClass.contains("$"))
			callingClass = callingClass.substring(0, callingClass.lastIndexOf("$"));
		String callingMethod = Thread.currentThread().getStackTrace()[3].getMethodName();
		String finalMessage = String.format("at (%s.java:%s) [%s]%s", callingClass, Thread.currentThread().getStackTrace()[3].getLineNumber(), callingMethod, logMessage);
		android.util.Log.i(TAG, finalMessage);
	}
}
