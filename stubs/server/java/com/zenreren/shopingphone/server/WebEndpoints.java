// Stand-in backend: the endpoints of the in app web pages area.
package com.zenreren.shopingphone.server;

final class WebEndpoints {

    static void register(StandInServer s) {
    }
}
