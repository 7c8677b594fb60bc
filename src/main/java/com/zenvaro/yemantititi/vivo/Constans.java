/*
 * vivo ad position ids; placeholders to be replaced with the ids from the vivo ad console.
 */
package com.zenvaro.yemantititi.vivo;

public class Constans {
    public static final String VIVO_BANNER_ID = "YOUR_VIVO_BANNER_ID";
    public static final String VIVO_INTERSTIAL_ID = "YOUR_VIVO_INTERSTIAL_ID";
    public static final String VIDEO_POSITION_ID = "YOUR_VIDEO_POSITION_ID";
}
