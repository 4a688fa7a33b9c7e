package statmodel;

/**
 * The stats item of one step of a superapp session (FirstSessionStat): the step, the SDK version,
 * the host package and app id, whether it is the first session, the user and the device.
 */
public final class SessionStep {

    public enum SessionStepType {
        COMPLETE_SESSION
    }

    public final SessionStepType step;
    public final String sakVersion;
    public final String packageName;
    public final int appId;
    public final boolean isFirstSession;
    public final Long userId;
    public final String deviceId;

    public SessionStep(SessionStepType step, String sakVersion, String packageName, int appId,
                       boolean isFirstSession, Long userId, String deviceId) {
        this.step = step;
        this.sakVersion = sakVersion;
        this.packageName = packageName;
        this.appId = appId;
        this.isFirstSession = isFirstSession;
        this.userId = userId;
        this.deviceId = deviceId;
    }
}
