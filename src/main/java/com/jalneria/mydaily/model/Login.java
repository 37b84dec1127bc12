package com.jalneria.mydaily.model;

import java.io.Serializable;

//登录参数JavaBean

public class Login implements Serializable {

    public String PhoneNum;
    public String PassWord;
    public String PlayerID;
    public String SessionID;
    public String Action;
    public String Key;

    //【PlayerID	String	社区平台用户账号ID】
    //【SessionID	String	交互时社区平台账号的会话密匙】
    //【Action	Int	0首次登录先验证，1确定登陆后把信息告诉社区平台，2切换帐号或退出登录】

}
