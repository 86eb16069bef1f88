// Stand-in backend: the endpoints of the phone and the rest area.
package com.zenreren.shopingphone.server;

final class PhoneEndpoints {

    static void register(StandInServer s) {
    }
}
