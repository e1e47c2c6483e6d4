/*
 * Holds one mining update received over a socket, mapped by Gson from the keys in the annotations.
 * Every field also has a setter, so code can build or change an instance itself. The mining value
 * is a string and the speed an int, kept as they arrive. toString lists all six fields for
 * logging.
 */
package com.evrafen.matic.blockchain.aiserver.App_Socket_Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MiningDataSocketResponse_PGA implements Serializable {

  @SerializedName("timeString")
  private String timeString;

  @SerializedName("appId")
  private int appId;

  /**
   * Primitive, so a missing "isMiningStart" key reads as false.
   */
  @SerializedName("isMiningStart")
  private boolean isMiningStart;

  /**
   * The JSON key is "user_key" in snake case, while the other keys here are camelCase; any rename
   * must keep each annotation matching the sender.
   */
  @SerializedName("user_key")
  private String userKey;

  /**
   * Kept as text as sent, so callers parse it themselves before doing arithmetic.
   */
  @SerializedName("mining")
  private String mining;

  @SerializedName("currentSpeed")
  private int currentSpeed;

  @Override
  public String toString() {
    return "MiningDataSocketResponse{" +
        "timeString = '" + timeString + '\'' +
        ",appId = '" + appId + '\'' +
        ",isMiningStart = '" + isMiningStart + '\'' +
        ",user_key = '" + userKey + '\'' +
        ",mining = '" + mining + '\'' +
        ",currentSpeed = '" + currentSpeed + '\'' +
        "}";
  }

  public int getAppId() {
    return appId;
  }

  public int getCurrentSpeed() {
    return currentSpeed;
  }

  public String getMining() {
    return mining;
  }

  public String getTimeString() {
    return timeString;
  }

  public String getUserKey() {
    return userKey;
  }

  /**
   * The getter name doubles the "is" prefix; callers use it as spelled here.
   */
  public boolean isIsMiningStart() {
    return isMiningStart;
  }

  public void setAppId(int appId) {
    this.appId = appId;
  }

  public void setCurrentSpeed(int currentSpeed) {
    this.currentSpeed = currentSpeed;
  }

  public void setIsMiningStart(boolean isMiningStart) {
    this.isMiningStart = isMiningStart;
  }

  public void setMining(String mining) {
    this.mining = mining;
  }

  public void setTimeString(String timeString) {
    this.timeString = timeString;
  }

  public void setUserKey(String userKey) {
    this.userKey = userKey;
  }
}
