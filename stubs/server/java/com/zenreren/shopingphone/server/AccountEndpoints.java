// Stand-in backend: the endpoints of the login and account area.
package com.zenreren.shopingphone.server;

final class AccountEndpoints {

    static void register(StandInServer s) {
    }
}
