package com.zenreren.shopingphone.model.bean;

import com.zenreren.shopingphone.model.bean.login.LoginBean;

// Sign-up/bind reply carrying the new user's ids: the same record as the login reply.
public class Logining extends LoginBean {
}
