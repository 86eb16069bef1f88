// Stand-in backend: the endpoints of the rebate mall area.
package com.zenreren.shopingphone.server;

final class MallEndpoints {

    static void register(StandInServer s) {
    }
}
