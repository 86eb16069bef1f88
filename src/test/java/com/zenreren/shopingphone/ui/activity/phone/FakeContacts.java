/*
 * Serves a fixed list of name and number rows as the device contacts under
 * ContactsContract.AUTHORITY, for tests of screens that look names up. install replaces the static
 * rows and registers a provider through Robolectric, so it must run before the screen queries.
 * query builds a fresh cursor from those rows on each call, and the write methods change nothing.
 */
package com.zenreren.shopingphone.ui.activity.phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/** Test helper: the device's contacts, served under the contacts authority. */
public class FakeContacts extends ContentProvider {

    /**
     * Static so the instance Robolectric creates sees what install stored; each install replaces
     * it entirely.
     */
    private static String[][] rows = {};

    /** Puts the given name/number pairs on the device. */
    public static void install(String... nameNumber) {
        // Arguments are paired in order; an odd last one is dropped, e.g. three arguments give one
        // row.
        rows = new String[nameNumber.length / 2][];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new String[]{nameNumber[2 * i], nameNumber[2 * i + 1]};
        }
        Robolectric.buildContentProvider(FakeContacts.class).create(ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // uri, selection, args and sort are ignored: every query returns all rows, in the caller's
        // projection order; projection must be non-null since its length is read.
        MatrixCursor c = new MatrixCursor(projection);
        for (String[] r : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // The display-name column gets the name and every other requested column the
                // number, e.g. projection [DISPLAY_NAME, NUMBER] yields [王经理, 139 1234 5678].
                values[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? r[0] : r[1];
            }
            c.addRow(values);
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
