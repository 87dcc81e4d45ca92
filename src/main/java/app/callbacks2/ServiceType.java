/*
 * Six service kinds; their ordinals run from IMAGE_DOWNLOAD at 0 to RECHARGE at 5.
 */
package app.callbacks2;

public enum ServiceType {
    IMAGE_DOWNLOAD,
    OPERATOR_CHECK,
    SIMPLE_PLAN,
    ROFFER,
    CIRCLE,
    RECHARGE
}
