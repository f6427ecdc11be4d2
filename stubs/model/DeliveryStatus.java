// Stand-in for the help desk SDK's classic messaging UI: how far a message of the user got.
package model;

public enum DeliveryStatus {
    PENDING,
    DELIVERED,
    FAILED,
    FAILED_NO_RETRY
}
