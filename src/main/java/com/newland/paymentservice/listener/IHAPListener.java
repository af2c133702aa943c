/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.newland.paymentservice.listener;

public interface IHAPListener {
}
