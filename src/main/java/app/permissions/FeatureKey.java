package app.permissions;

/** Keys of the mini-app features whose commands PermissionManager holds. */
public enum FeatureKey {
    ALLOW_MESSAGES_FROM_GROUP,
    ASK_WORKOUT_PERMISSIONS,
    COPY_TEXT,
    GEO,
    GET_STEPS,
    GET_STEPS_PERMISSIONS,
    GET_STEPS_STAT,
    GET_WORKOUT_PERMISSIONS,
    GET_WORKOUTS,
    KEEP_SCREEN_ON,
    LEAVE_GROUP,
    OPEN_CODE_READER,
    OPEN_CONTACTS,
    OPEN_PRIROZO_CAPTURE
}
