/*
 * An empty class with no fields or methods; only its type carries meaning.
 */
package com.cydetec.home.customer.eventbus;

public class RefreshCustomerBaseEvent {
}
