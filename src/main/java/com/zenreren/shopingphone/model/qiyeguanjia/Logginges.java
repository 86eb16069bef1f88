package com.zenreren.shopingphone.model.qiyeguanjia;

import java.io.Serializable;

// Passed as the "something" extra; nothing reads its members.
public class Logginges implements Serializable {
}
