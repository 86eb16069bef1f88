/*
 * Static helpers that the phone screens share. contacts reads the name and number columns from the
 * provider's phone-number rows, strips spaces and dashes, tags each row with letter(), and sorts
 * the list. nameOf scans that list for an exact number match. records posts the stored mobile,
 * plus an optional called number, to call/callRecord and hands the json array to the listener only
 * on a 2000 response, so a failure never reaches the listener.
 */
package com.zenreren.shopingphone.ui.activity.phone;

import android.content.Context;
import android.database.Cursor;
import android.icu.text.Transliterator;
import android.provider.ContactsContract;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * What the phone pages share: the device's contacts read from the platform's contacts provider,
 * sorted by the pinyin letter of their names, and the user's call-back records kept by the server.
 */
public final class PhoneBook {

    /**
     * One phone-number row. A contact with several numbers appears once for each number, because
     * the rows come from the provider's phone data.
     */
    public static class Contact {
        public String name;
        public String number;
        public String letter;
    }

    /**
     * Called only for a successful response, with a non-null array.
     */
    public interface RecordsListener {
        void onRecords(JSONArray rows);
    }

    /**
     * Holds static methods only, so it is never instantiated.
     */
    private PhoneBook() {
    }

    /** "A".."Z" from the pinyin of the name's first character, else "#". */
    public static String letter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        String s;
        try {
            // Only the first character is transliterated. For example "张三" gives "zhang", which
            // yields 'Z', and "Émile" gives "E". Any failure falls back to the raw character.
            s = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(name.substring(0, 1));
        } catch (Throwable e) {
            s = name.substring(0, 1);
        }
        // An empty result or a character that is not a letter, such as "5", ends up as "#"; lower
        // case is raised first, so "bob" files under "B".
        char c = s.isEmpty() ? '#' : Character.toUpperCase(s.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** All contacts with a number, by letter ("#" last), then name; null when they can't be read. */
    public static List<Contact> contacts(Context context) {
        Cursor c;
        try {
            // Null selection and sort order: every phone row is read, and the order is fixed
            // afterwards by the comparator below.
            c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
        } catch (SecurityException e) {
            // Without contacts permission the query throws SecurityException, and the method
            // returns null rather than an empty list so that callers can tell the two apart.
            return null;
        }
        if (c == null) {
            return null;
        }
        List<Contact> list = new ArrayList<>();
        while (c.moveToNext()) {
            Contact one = new Contact();
            one.name = c.getString(0);
            // Same normalisation as DialBackActivity, so a lookup with its number compares equal.
            one.number = c.getString(1) == null ? "" : c.getString(1).replace(" ", "").replace("-", "");
            one.letter = letter(one.name);
            list.add(one);
        }
        // The cursor is closed once every row has been copied, before sorting.
        c.close();
        // "#" sorts after every letter, and names within a letter sort by String.compareTo, with a
        // null name compared as "null". For example 阿 (A), Bob (B) and 5 (#) come out in that
        // order.
        Collections.sort(list, (a, b) -> {
            if (!a.letter.equals(b.letter)) {
                return "#".equals(a.letter) ? 1 : "#".equals(b.letter) ? -1 : a.letter.compareTo(b.letter);
            }
            return String.valueOf(a.name).compareTo(String.valueOf(b.name));
        });
        return list;
    }

    /** The contact name of a number, or null. */
    public static String nameOf(Context context, String number) {
        // Reads every contact on each call; when two contacts share a number, the first in sorted
        // order wins.
        List<Contact> list = contacts(context);
        if (list != null) {
            for (Contact one : list) {
                if (one.number.equals(number)) {
                    return one.name;
                }
            }
        }
        return null;
    }

    /** The user's call-back records, newest first; only those to "called" when it is given. */
    public static void records(String called, final RecordsListener listener) {
        Map<String, String> params = new HashMap<>();
        // Records are fetched for the stored mobile; "" is sent when none is stored.
        params.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        params.put("parentId", Contant.PARENTID);
        // Null leaves the filter out, which returns all of the user's records;
        // PhoneDetailsActivity passes one contact's number.
        if (called != null) {
            params.put("called", called);
        }
        OkHttpUtils.post().headers(HttpHeaderUtil.header("call/callRecord", params)).url("https://voip-api.example/SbdVoip/call/callRecord")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject da = JSONObject.parseObject(response);
                if (da.getIntValue("errorCode") == 2000) {
                    // A missing "json" array becomes an empty one, so the listener always receives
                    // a non-null array.
                    listener.onRecords(da.getJSONArray("json") == null ? new JSONArray() : da.getJSONArray("json"));
                }
            }
        });
    }
}
