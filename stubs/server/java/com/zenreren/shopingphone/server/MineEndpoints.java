// Stand-in backend: the endpoints of the mine tab area.
package com.zenreren.shopingphone.server;

final class MineEndpoints {

    static void register(StandInServer s) {
    }
}
