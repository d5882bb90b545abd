// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.sdk;

import java.util.List;

public interface OnFileSizeLimitationCheckCallback {
    void onUploadFilesSizeCheck(long limit, List<String> list);
}
