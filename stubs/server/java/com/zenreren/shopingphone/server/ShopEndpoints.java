// Stand-in backend: the endpoints of the older shop pages area.
package com.zenreren.shopingphone.server;

final class ShopEndpoints {

    static void register(StandInServer s) {
    }
}
