/*
 * Empty client hook, called last by the Fabric client initializer.
 */
package com.CydeVo.client;

public final class CydeVoClient {
    private CydeVoClient() {
    }

    public static void init() {
    }
}
