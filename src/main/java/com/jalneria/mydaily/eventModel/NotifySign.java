package com.jalneria.mydaily.eventModel;

/**
 * 通知签到的数据模型
 */
public class NotifySign {
}
