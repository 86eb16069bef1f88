/*
 * Builds the version and sign headers added to HTTP requests. The sign value is built from each
 * non-empty parameter plus the request path under globalHttpUrl, sorted by key, URL-encoded and
 * passed to PrivateSignUtils.getInterfaceSign. init must be called with a Context before header,
 * since the version value reads the installed package info.
 */
package com.zenreren.shopingphone.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HttpHeaderUtil {
	private static Context mContext;

	private static final String KEY_URL = "globalHttpUrl";

	public static void init(Context context) {
		mContext = context;
	}

	public static Map<String, String> header(String url, Map<String, String> params) {
		Map<String, String> header = new HashMap<>();
		header.put(getAppVerKey(), getAppVerValue());
		header.put(getSignKey(), getSignValue(url, params));
		return header;
	}
	
	public static String getAppVerValue() {
		return "USERAPP-A-V" + packageName();
	}

	public static String getSignValue(String url, Map<String, String> params) {
		// Example: params {b=2, a=1} with url "p" sort to a, b, globalHttpUrl and give
		// "a=1&b=2&globalHttpUrl=p". Arrays.sort is case-sensitive, so upper-case keys come first.
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			Set<String> keys = params.keySet();
			String[] keyValue = new String[keys.size() + 1];
			int index = 0;
			for (String key :
					keys) {
				keyValue[index] = key;
				++index;
			}
			keyValue[keys.size()] = KEY_URL;
			Arrays.sort(keyValue);
			for (int i = 0; i < keyValue.length; ++i) {
				String key = keyValue[i];
				String value = null;
				if (key.compareToIgnoreCase(KEY_URL) == 0) {
					value = url;
				} else {
					value = params.get(key);
				}
				// In the params branch, null or empty values, including an empty url, are left out
				// of the string.
				if (TextUtils.isEmpty(value)) {
					continue;
				}
				if (i == keyValue.length - 1) {

					sb.append(key);
					sb.append("=");
					sb.append(value);
				} else {
					sb.append(key);
					sb.append("=");
					sb.append(value);
					sb.append("&");
				}
			}
		} else {
			sb.append(KEY_URL);
			sb.append("=");
			sb.append(url);
		}


		return PrivateSignUtils.getInterfaceSign(toURLEncoded(sb.toString()));
	}

	public static String packageName() {
		PackageManager manager = mContext.getPackageManager();
		String name = null;
		try {
			PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
			// Returns the installed versionName, or null if the package lookup fails.
			name = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return name;
	}

	private static String toURLEncoded(String paramString) {
		if (paramString == null || paramString.equals("")) {
			return null;
		}

		try {
			// Returns null for null or empty input or when encoding throws. Otherwise "a=1&b=2"
			// becomes "a%3D1%26b%3D2".
			String str = new String(paramString.getBytes(),"UTF-8");
			str = URLEncoder.encode(str, "UTF-8");
			return str;
		} catch (Exception localException) {
			Log.e("HttpHeaderUtil", "toURLEncoded error:" + paramString, localException);
		}

		return null;
	}

	public static String getAppVerKey() {
		return "version";
	}

	public static String getSignKey() {
		return "sign";
	}
}
