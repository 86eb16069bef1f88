// Stand-in backend: the endpoints of the goods detail area.
package com.zenreren.shopingphone.server;

final class DetailEndpoints {

    static void register(StandInServer s) {
    }
}
