// Stand-in for the UC pay SDK's answer listener (a billing service, not rebuilt).
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
    void onSuccessful(int code, Response response);

    void onErrorResponse(SDKError error);
}
