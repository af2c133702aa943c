/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.newland.paymentservice.bean;

public abstract class AbstractResponseBean {
}
