// Stand-in backend: the endpoints of the goods feeds area.
package com.zenreren.shopingphone.server;

final class FeedEndpoints {

    static void register(StandInServer s) {
    }
}
