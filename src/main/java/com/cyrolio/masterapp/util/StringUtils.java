package com.cyrolio.masterapp.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.cyrolio.BuildConfig;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * This class is for global string methods as a helper
 * 
 *
 */
@SuppressWarnings("deprecation")
public class StringUtils {

	private final static String VERSION_LINE = "Version %1$s (Build%2$d)";
	private static CharsetEncoder asciiEncoder = Charset.forName("US-ASCII").newEncoder();
	private static final Uri APP_URI = Uri.parse("android-app://%1$s/%2$s/%2$s/");

	// no instances
	private StringUtils() {
		super();
		throw new RuntimeException();
	}

	public static boolean isEmpty(String string) {
		return string == null || string.isEmpty();
	}

	public static String replaceUmlauts(String string) {
		// Only precomposed characters are replaced; a base letter followed by a combining mark
		// stays. Null input throws.
		string = string.replace("ä", "ae");
		string = string.replace("ö", "oe");
		string = string.replace("ü", "ue");
		string = string.replace("ß", "ss");
		string = string.replace("Ä", "Ae");
		string = string.replace("Ö", "Oe");
		string = string.replace("Ü", "Ue");
		return string;
	}

	/**
	 * Shortens the string but not longer as {@code maxLength} characters including the ellipsis.<br>
	 * If the string is shortened the ellipsis is added in this case.
	 *
	 * @param str               The string.
	 * @param maxLength         The maximum string length including the ellipsis.
	 * @param ellipsis          The ellipsis or null.
	 * @return                  The string or the shortened string but not longer than maxLength including the ellipsis.
	 */
	public static String truncate(String str, int maxLength, String ellipsis) {
		// Example: truncate("abcdefgh", 5, "...") gives "ab...". If the ellipsis is longer than
		// maxLength, the result is the ellipsis alone and exceeds maxLength. Null str returns
		// null.
		if (str != null && str.length() > maxLength) {
			int newLength = Math.max(0, maxLength - (ellipsis == null ? 0 : ellipsis.length()));
			str = str.substring(0, newLength);
			if (ellipsis != null) {
				str = str  + ellipsis;
			}
		}
		return str;
	}

	/**
	 * Left-pads with zeros: (42, 5) gives "00042". A number already as long as length, or longer,
	 * is returned unchanged.
	 */
	public static String getDefinedLengthNumber(int number, int length) {
		String str = Integer.toString(number);
		int missingLength = length - str.length();
		if (missingLength > 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < missingLength; i++)
				sb.append("0");
			sb.append(str);
			return sb.toString();
		}
		return str;
	}

	public static boolean isHasWhitespace(String s) {
		Pattern p = Pattern.compile("\\s");
		Matcher m = p.matcher(s);
		return m.find();
	}

	/**
	 * check if string is pure ascii
	 * @param v
	 * @return
	 */
	public static boolean isPureAscii(String v) {
        // True only if every character is in the 7-bit US-ASCII set.
        return asciiEncoder.canEncode(v);
    }

	/**
	 * get current version name
	 * @param context
	 * @return
	 */
	public static String getVersionString(Context context) {
		// Gives e.g. "Version 1.2 (Build12)". A lookup failure is rethrown unchecked rather than
		// returned as text.
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			int versionCode =  pInfo.versionCode;
			String versionName = pInfo.versionName;
			return String.format(VERSION_LINE, versionName, versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * get the app id
	 * @param context
	 * @return
	 */
	public static String getAppID(Context context) {
		// Falls back to "na" if the lookup fails, unlike getVersionString, which throws.
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pInfo.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			return "na";
		}
	}
	
	/**
	 * checks whether this is a debug build
	 */
	public static boolean isDebug() {
		// Compares against the build type name, so any build type other than "debug" counts as
		// non-debug.
		if ("debug".equals(BuildConfig.BUILD_TYPE)) {
			return true;
		} else {
			return false;
		}
	}
}
