/*
 * Holds the server's reply to registration: a status code, the player ID when one is returned, and
 * the server's message, with plain getters and setters.
 */
package com.jalneria.mydaily.tool;

public class registered {
	private int Code;
	/**
	 * 注册时有返回玩家ID
	 */
	private String PlayerID;
	/**
	 * 后台返回信息
	 */
	private String Message;
	public int getCode() {
		return Code;
	}
	public void setCode(int code) {
		Code = code;
	}
	public String getPlayerID() {
		return PlayerID;
	}
	public void setPlayerID(String playerID) {
		PlayerID = playerID;
	}
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
	
	 
 

}
