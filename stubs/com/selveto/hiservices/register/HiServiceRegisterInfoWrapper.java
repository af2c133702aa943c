/*
 * Stand-in for the retailer-protocol service host (hiservices), which is outside code: it finds the
 * plug-ins named in its manifest entry, checks their annotation and calls them as the host would.
 */
package com.selveto.hiservices.register;

/**
 * A registered plug-in: its id and name from its annotation, its class and its one instance.
 */
public class HiServiceRegisterInfoWrapper {

    private final String serviceId;

    private final String serviceName;

    private final Class<?> serviceClass;

    private Object instance;

    public HiServiceRegisterInfoWrapper(String serviceId, String serviceName, Class<?> serviceClass) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.serviceClass = serviceClass;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Class<?> getServiceClass() {
        return serviceClass;
    }

    /**
     * @return the plug-in instance, made with its no-argument constructor on first use.
     */
    public synchronized Object getInstance() throws ReflectiveOperationException {
        if (instance == null) {
            instance = serviceClass.getDeclaredConstructor().newInstance();
        }
        return instance;
    }
}
