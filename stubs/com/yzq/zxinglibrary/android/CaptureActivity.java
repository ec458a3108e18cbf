// Stand-in for the QR scanner library's camera screen (com.yzq.zxinglibrary), which no registry
// reachable here serves; the camera is a device. A plain screen: the scanned text reaches the
// caller as its activity result, with the text under the extra "codedContent".
package com.yzq.zxinglibrary.android;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
