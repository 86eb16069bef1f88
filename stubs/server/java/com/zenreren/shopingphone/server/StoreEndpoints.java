// Stand-in backend: the endpoints of the self run store area.
package com.zenreren.shopingphone.server;

final class StoreEndpoints {

    static void register(StandInServer s) {
    }
}
