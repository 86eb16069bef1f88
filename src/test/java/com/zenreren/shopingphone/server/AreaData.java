package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Test helper: the shared stand-in's tables, and putting an area's tables back to its seed file. */
public final class AreaData {

    private AreaData() {
    }

    /** Reloads every table of standin/<area>.json, so a test starts from the seed whatever ran before. */
    public static void reset(String area) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                AreaData.class.getResourceAsStream("/standin/" + area + ".json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            StandInServer.shared().data.add(e.getKey(), e.getValue());
        }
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
