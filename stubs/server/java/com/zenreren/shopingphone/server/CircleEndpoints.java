// Stand-in backend: the endpoints of the merchant circle area.
package com.zenreren.shopingphone.server;

final class CircleEndpoints {

    static void register(StandInServer s) {
    }
}
