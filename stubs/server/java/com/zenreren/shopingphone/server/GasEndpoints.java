// Stand-in backend: the endpoints of the refuel area.
package com.zenreren.shopingphone.server;

final class GasEndpoints {

    static void register(StandInServer s) {
    }
}
