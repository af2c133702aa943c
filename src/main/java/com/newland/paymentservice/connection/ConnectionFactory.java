/*
 * Builds the connection implementation by reflection from the class name set in BuildConfig and
 * returns it as an IConnection.
 */
package com.newland.paymentservice.connection;

import com.newland.paymentservice.BuildConfig;

public class ConnectionFactory {
    public static IConnection getImplementation() {
        try {
            Class<?> clazz = Class.forName(BuildConfig.CONNECTION_CLASS);
            // The class needs a public no-argument constructor. An abstract class, a missing class
            // or an inaccessible constructor becomes a RuntimeException. A class that does not
            // implement IConnection fails the cast with ClassCastException, which is not caught
            // here.
            return (IConnection) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Implementation class not found", e);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Could not instantiate implementation", e);
        }
    }
}
