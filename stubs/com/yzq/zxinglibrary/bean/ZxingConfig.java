// Stand-in for the QR scanner library's settings (com.yzq.zxinglibrary), which no registry
// reachable here serves. It keeps the two settings that the app sets.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean playBeep;
    private boolean shake;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }
}
