// Stand-in for Flutter's method channel handler.
package g1;

import f1.MethodResult;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
