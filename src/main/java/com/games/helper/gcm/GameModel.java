/*
 * Holds one game's listing data as plain String fields with getters and setters, plus a message
 * and a long request time. The five-argument constructor fills platform, package name, game name,
 * image link and market link. getisDeveloper and setisDeveloper are a second accessor pair over
 * the same isDeveloper field as getIsDeveloper and setIsDeveloper, so either pair sees the other's
 * writes.
 */
package com.games.helper.gcm;

public class GameModel {
	
	

	



	// platform
	private String platForm;
	
	// packageName or id
	private String packageName;
	private String gameName;
	// Link Image
	private String urlImage;
	
	private  String gameId;
	private  String marketUrl;
	private  String developerLink;
	/**
	 * The is-flags are typed as String, not boolean, so any text is stored unchanged and nothing
	 * here checks it.
	 */
	private  String isDeveloper;
	private  String isShortCut;
	private  String isAdmob;
	private  String isPromote;
			
	
	
	private String message;
	/**
	 * timeRequest is a raw long with no unit enforced in this class; it starts at 0.
	 */
	private long timeRequest;

	public String getDeveloperLink() {
		return developerLink;
	}

	public void setDeveloperLink(String developerLink) {
		this.developerLink = developerLink;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getIsDeveloper() {
		return isDeveloper;
	}

	public void setIsDeveloper(String isDeveloper) {
		this.isDeveloper = isDeveloper;
	}

	public String getIsShortCut() {
		return isShortCut;
	}

	public void setIsShortCut(String isShortCut) {
		this.isShortCut = isShortCut;
	}

	public String getIsPromote() {
		return isPromote;
	}

	public void setIsPromote(String isPromote) {
		this.isPromote = isPromote;
	}

	public String getIsAdmob() {
		return isAdmob;
	}

	public void setIsAdmob(String isAdmob) {
		this.isAdmob = isAdmob;
	}
	/**
	 * Leaves every field at its default, so each String getter returns null and getTimeRequest
	 * returns 0 until a setter runs.
	 */
	public GameModel() {
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getTimeRequest() {
		return timeRequest;
	}

	public void setTimeRequest(long timeRequest) {
		this.timeRequest = timeRequest;
	}

	public String getisDeveloper() {
		return isDeveloper;
	}

	public void setisDeveloper(String isDeveloper) {
		this.isDeveloper = isDeveloper;
	}

	/**
	 * gameId, the flags, the developer link, the message and the request time are not set here and
	 * stay null or 0.
	 */
	public GameModel(String platForm, String packageName, String gameName,
					 String urlImage, String marketUrl) {
		super();
		this.platForm = platForm;
		this.packageName = packageName;
		this.gameName = gameName;
		this.urlImage = urlImage;
		this.marketUrl = marketUrl;
	}

	public String getPlatForm() {
		return platForm;
	}

	public void setPlatForm(String platForm) {
		this.platForm = platForm;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getUrlImage() {
		return urlImage;
	}

	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}

	public String getMarketUrl() {
		return marketUrl;
	}

	public void setMarketUrl(String marketUrl) {
		this.marketUrl = marketUrl;
	}

	
}
