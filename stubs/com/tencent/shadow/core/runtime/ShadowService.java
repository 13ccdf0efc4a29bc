// Stand-in for the plug-in runtime's ShadowService (the runtime is not served): an ordinary Service.
package com.tencent.shadow.core.runtime;

import android.app.Service;

public abstract class ShadowService extends Service {
}
