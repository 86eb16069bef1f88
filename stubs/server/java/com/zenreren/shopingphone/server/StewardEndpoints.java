// Stand-in backend: the endpoints of the steward area.
package com.zenreren.shopingphone.server;

final class StewardEndpoints {

    static void register(StandInServer s) {
    }
}
