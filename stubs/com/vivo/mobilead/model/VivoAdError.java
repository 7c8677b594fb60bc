/* Stand-in for the vivo ad SDK, which can't be had here: an ad error with its message. */
package com.vivo.mobilead.model;

public class VivoAdError {
    private final String errorMsg;

    public VivoAdError(String errorMsg) { this.errorMsg = errorMsg; }

    public String getErrorMsg() { return errorMsg; }

    @Override
    public String toString() { return "VivoAdError: " + errorMsg; }
}
