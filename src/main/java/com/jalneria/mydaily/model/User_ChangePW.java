/*
 * Carries a phone number and a new password for a password change. Both values are set through the
 * constructor and can be changed later with setters.
 */
package com.jalneria.mydaily.model;

//User_ChangePW JavaBean

public class User_ChangePW {

    public String PhoneNum;
    public String PassWord;

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        PhoneNum = phoneNum;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    /**
     * Both values are stored as given, with no check for null or empty strings. There is no
     * no-argument constructor, so callers must supply both up front.
     */
    public User_ChangePW(String phoneNum, String passWord) {
        PhoneNum = phoneNum;
        PassWord = passWord;
    }
}
