/*
 * Holds the app's fixed values: the server base, endpoint paths, the community-platform login,
 * registration and lookup URLs, an image path, integer codes, preference keys and preference file
 * names. It also has mutable static strings that cache home-page data for the whole process.
 * Several keys differ in spelling from those in Cantants, so data stored under one class's key is
 * not found under the other's.
 */
package com.jalneria.mydaily.model;

import android.os.Environment;

public class Constants {
    /**
     * Unlike Cantants.SERVER_ADDRESS, this base already ends with the same segment that
     * PROJECT_ADDRESS holds. It is non-final and can be reassigned at runtime.
     */
    public static String SERVER_ADDRESS = "http://www.server.example/Server/MyDaily/Web";//服务器地址


    public static String PROJECT_ADDRESS = "/Web";

    public static final class INTERFACE {
        public static String SELECT_DATA_SOURCE = "/SelectDataSource.ashx";
        public static String INTERACTIVE = "/Interactive.ashx";


        //社区平台接口
        public static String Login = "https://www.community.example/Community/CommunityMyDailyLogin.ashx";
        /**
         * These community entries are complete HTTPS URLs rather than paths, so they need no base
         * prefix.
         */
        public static String Register = "https://www.community.example/Community/CommunityMyDailyRegistration.ashx";
        public static String CommunityAddress = "https://www.community.example/Community/CommunityLiveWhetherRegister.ashx";
    }

    public static final class PATH {

        /**
         * This is computed once, when PATH is first loaded, from the external storage directory at
         * that time.
         */
        public static final String SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aa.png";

    }

    public static final class NUM {

        public static final int SIGN_CODE = 0;
        public static final int RFF_CODE = 1;
        public static final int CUT_CODE = 2;
        public static final int JION_COPANY = 3;
        public static final int MAIN_ACTIVITY = 10;
    }

    public static final class SP {
        public static final String PHONE_NUM = "phoneNumber";
        /**
         * This key is "password", while Cantants.SP.PHONE_PWD is "pwd". A value written under one
         * key cannot be read back through the other.
         */
        public static final String PHONE_PWD = "password";
        public static final String PLAYER_ID = "PlayerID";
        public static final String SESSION_ID = "SessionID";
        public static final String ISFIRST = "ISFIRST";
        public static final String MAIN_ACTIVITY = "MAIN_ACTIVITY";
        public static final String SET_PWD = "set_pwd";
        public static final String IS_REMEMBER = "IsRemember";
        /**
         * This key's spelling differs from Cantants.SP.JIONCOMPANY ("jioncompany"), so the two
         * keys do not share stored data.
         */
        public static final String JOIN_COMPANY = "joinCompany";
    }

    public static final class NAME_SP {

        /**
         * NAME_SP values name preference files, while SP values are keys inside those files. A
         * file name and a key must be paired consistently.
         */
        public static final String NAME_PHONE_PWD = "phonePassword";//用户-手机号，
        public static final String NAME_PLAYER_ADMIN = "PlayerAdmin";//用户-管理员，
        public static final String NAME_PLAYER_INFO = "PlayerInfo";//用户-信息
        public static final String NAME_PLAYER_SIGN = "PlayerSign"; //用户-签到，
        public static final String NAME_PLAYER_URL = "PlayerUrl"; //用户-存储的URL
        public static final String NAME_IS_REMEMBER = "isRemember"; //用户-是否自动登录
        public static final String NAME_LOGIN_STATE = "loginState"; //用户-登录状态
    }

    /**
     * These are separate fields from the same-named ones in Cantants, so writing one does not
     * change the other. All of them start empty.
     */
    public static String SAVE_JOURNALTODAY = "";//存储日志当前天的首页数据
    public static String SAVE_JOURNALHISTORY = "";//存储日志历史天的首页数据

    public static String SAVE_SIGNTODAY = "";//存储签到当前天的首页数据
    public static String SAVE_SIGNHISTORY = "";//存储签到历史天的首页数据

    /**
     * This field has no initializer, so it is null until it is assigned.
     */
    public static String DATA_JOU_SIGN;//处理日志和签到数据列表信息变化

}
