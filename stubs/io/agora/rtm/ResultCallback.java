/** Stand-in for Agora RTM's ResultCallback: the answer to one asynchronous request of the stand-in network. */
package io.agora.rtm;

public interface ResultCallback<T> {

    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
