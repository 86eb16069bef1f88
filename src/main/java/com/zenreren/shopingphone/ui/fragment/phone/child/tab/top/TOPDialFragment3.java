package com.zenreren.shopingphone.ui.fragment.phone.child.tab.top;

import com.zenreren.shopingphone.ui.activity.phone.PhoneBook;

import java.util.ArrayList;
import java.util.List;

/**
 * The plainer dial pad offering the device's contacts instead: their numbers holding the digits
 * typed (all of them while nothing is typed).
 */
public class TOPDialFragment3 extends TOPDialFragment2 {

    @Override
    List<String> numbers(String typed) {
        List<String> out = new ArrayList<>();
        List<PhoneBook.Contact> contacts = PhoneBook.contacts(mContext);
        for (int i = 0; contacts != null && i < contacts.size(); i++) {
            if (contacts.get(i).number.contains(typed)) {
                out.add(contacts.get(i).number);
            }
        }
        return out;
    }
}
