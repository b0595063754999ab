// Stand-in for Flutter's method channel result: the answer a handler gives to the Dart side.
package f1;

public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
