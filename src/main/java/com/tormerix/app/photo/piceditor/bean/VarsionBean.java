/*
 * Plain holder for two strings, a version value and an online value, each readable and
 * replaceable; getIsonline and setIsonline work on the online value.
 */
package com.tormerix.app.photo.piceditor.bean;

public class VarsionBean {
    private String mVarsion;
    private String mOnline;

    public VarsionBean(String varsion, String online) {
        mVarsion = varsion;
        mOnline = online;
    }

    public String getIsonline() {
        return mOnline;
    }

    public String getVarsion() {
        return mVarsion;
    }

    public void setIsonline(String isonline) {
        mOnline = isonline;
    }

    public void setVarsion(String varsion) {
        mVarsion = varsion;
    }
}
