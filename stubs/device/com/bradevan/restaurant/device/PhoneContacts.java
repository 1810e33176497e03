/*
 * Stand-in for the phone's contacts provider (ContactsContract): the device's address book, read
 * from contacts.json, answered as the phone numbers table (display name and number) with the
 * rows sorted by name.
 */
package com.bradevan.restaurant.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PhoneContacts extends ContentProvider {

    /** Puts the address book on the device, where the contacts provider answers. */
    public static void install() {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The platform provider filters by uri, selection and selectionArgs and sorts by sortOrder;
     * this stub ignores all four, returns every contact sorted by name and leaves other columns
     * null.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<JsonObject> contacts = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(new InputStreamReader(
                PhoneContacts.class.getResourceAsStream("/contacts.json"), StandardCharsets.UTF_8)).getAsJsonArray()) {
            contacts.add(e.getAsJsonObject());
        }
        contacts.sort(Comparator.comparing((JsonObject c) -> c.get("name").getAsString()));
        MatrixCursor cursor = new MatrixCursor(projection);
        for (JsonObject c : contacts) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = projection[i].equals(Phone.NUMBER) ? c.get("number").getAsString()
                        : projection[i].equals(Phone.DISPLAY_NAME) ? c.get("name").getAsString() : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /**
     * Every uri gets the list type here, while the platform provider gives each uri its own type.
     */
    @Override
    public String getType(Uri uri) {
        return Phone.CONTENT_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
