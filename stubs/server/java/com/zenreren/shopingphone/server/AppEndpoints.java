// Stand-in backend: the app's general endpoints (home banners and the like).
package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

final class AppEndpoints {

    static void register(StandInServer s) {
        // Banners of the given parent (agent); each has an adtype that tells where the app shows it.
        s.route("app/homeBanner", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement b : s.table("banners")) {
                if (b.getAsJsonObject().get("parentid").getAsString().equals(p.get("ParentId"))) {
                    out.add(b);
                }
            }
            return StandInServer.ok("成功", out);
        });
    }
}
