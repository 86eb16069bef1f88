package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Test helper: the shared stand-in's tables. */
public final class AreaData {

    private AreaData() {
    }

    public static JsonArray table(String name) {
        return StandInServer.shared().table(name);
    }

    /** The first row whose field equals the value, or null. */
    public static JsonObject find(String table, String field, String value) {
        return StandInServer.shared().find(table, field, value);
    }

    /** The field of a row as text. */
    public static String str(JsonObject row, String field) {
        return CircleEndpoints.str(row, field);
    }
}
