/*
 * Empty interface that declares no methods, so implementers need to provide nothing.
 */
package com.newland.paymentservice.listener;

public interface ConfigListener {
}
