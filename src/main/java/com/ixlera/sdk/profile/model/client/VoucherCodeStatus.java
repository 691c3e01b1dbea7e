/*
 * Lists the voucher code states, each paired with its text form, and maps text back to a constant.
 */
package com.ixlera.sdk.profile.model.client;

public enum VoucherCodeStatus {

    ASSIGNED("ASSIGNED"),
    UNASSIGNED("UNASSIGNED"),
    REDEEMED("REDEEMED"),
    CANCELED("CANCELED");

    private final String status;

    VoucherCodeStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Scans the constants for an exact, case-sensitive match and returns null, not a default, when
     * none matches. For example, "redeemed" or a null argument both yield null.
     */
    public static VoucherCodeStatus getStatus(String status) {
        VoucherCodeStatus[] values = VoucherCodeStatus.values();
        for (VoucherCodeStatus statusValue : values) {
            if (statusValue.getStatus().equals(status)){
                return statusValue;
            }
        }
        return null;
    }

}
