package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Test helper for the gas screens: the shared stand-in's tables, put back to a seed file on demand. */
public final class GasData {

    private GasData() {
    }

    /** Reloads the given tables of standin/<area>.json. */
    public static void reset(String area, String... tables) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                GasData.class.getResourceAsStream("/standin/" + area + ".json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String t : tables) {
            StandInServer.shared().data.add(t, seed.get(t).deepCopy());
        }
    }

    public static JsonArray table(String name) {
        return StandInServer.shared().table(name);
    }

    public static JsonObject find(String table, String field, String value) {
        return StandInServer.shared().find(table, field, value);
    }
}
