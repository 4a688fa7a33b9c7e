/*
 * Names the four profile inputs that can be shown or hidden through setVisibleFields.
 */
package app.auth.profile;

public enum ProfileField
{
    FIRST_NAME,
    LAST_NAME,
    GENDER,
    BIRTHDAY
}
