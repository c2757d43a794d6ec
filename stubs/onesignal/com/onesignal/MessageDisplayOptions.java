/* Stand-in for the OneSignal SDK's in-app-message display options: the options object. */
package com.onesignal;

public class MessageDisplayOptions {
    public final Object options;

    public MessageDisplayOptions(Object options) {
        this.options = options;
    }
}
