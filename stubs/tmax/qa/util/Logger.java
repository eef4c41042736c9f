// Stand-in for the QA logger that the beans and interceptors call: each call prints one line to standard output.
package tmax.qa.util;

public class Logger {

	public static void title(String title) {
		System.out.println("===== " + title + " =====");
	}

	public static void log(String message) {
		System.out.println(message);
	}

	public static void log(String tag, String message) {
		System.out.println("[" + tag + "] " + message);
	}
}
