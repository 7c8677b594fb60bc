/* Stand-in for the vivo union SDK, which can't be had here: the exit dialog's answers. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();
    void onExitCancel();
}
