// Stand-in backend: the endpoints of the money area.
package com.zenreren.shopingphone.server;

final class MoneyEndpoints {

    static void register(StandInServer s) {
    }
}
