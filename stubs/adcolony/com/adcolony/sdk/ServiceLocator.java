/* Stand-in for the AdColony SDK's controller accessor (the same controller AdColonySdk.controller() gives). */
package com.adcolony.sdk;

public final class ServiceLocator {
    private ServiceLocator() {}

    public static ads.container.ServiceLocator getInstance() {
        return AdColonySdk.controller();
    }
}
