/*
 * Lists the web app bridge methods as enum constants, each carrying a fixed enabled flag that its
 * constructor stores and getEnabled reads back. The flag is the only per-constant state and is
 * final, so it cannot change once the enum is loaded.
 */
package app.webapp.events;

public enum WebAppMethod {
    /**
     * Declaration order fixes ordinal() and the order of values(), so moving or inserting a
     * constant changes both for any code that depends on them.
     */
    DonutSubscriptionPaid(false),
    TapticNotificationOccurred(true),
    AddToFavorites(true),
    SendPayload(true),
    AudioPaused(true),
    CallAPIMethod(true),
    DenyNotifications(true),
    CreateHash(true),
    ResizeWindow(true),
    AudioUnpaused(true),
    DeviceMotionStart(true),
    ShowNativeAds(true),
    GetUserInfo(true),
    SecureTokenGetInfo(true),
    GetAuthToken(true),
    InitAds(true),
    ShowRequestBox(true),
    Close(true),
    GetEmail(true),
    GetMyTrackerId(false),
    GetPhoneNumber(true),
    RetargetingPixel(true),
    ViewRestore(true),
    UsersSearch(false),
    ShowOrderBox(true),
    OpenLiveCoverCamera(false),
    Logout(false),
    SetLocation(true),
    StorageSet(true),
    AppTrackEvent(true),
    GetClientLogs(false),
    OpenCodeReader(true),
    GetCustomConfig(false),
    SetPaymentToken(false),
    AddToHomeScreen(true),
    FlashSetLevel(true),
    AllowMessagesFromGroup(true),
    TapticSelectionChanged(true),
    OpenWallPost(true),
    ShowInviteBox(true),
    ShowWallPostBox(true),
    SubscribeStoryApp(true),
    OpenPayForm(true),
    AuthByExchangeToken(false),
    Share(true),
    EnableSwipeBack(true),
    GetGeodata(true),
    LoadAds(true),
    TapticImpactOccurred(true),
    AddToMenu(true),
    GetCommunityToken(true),
    AddToCommunity(true),
    OpenContacts(true),
    StorageGetKeys(true),
    LeaveGroup(true),
    StorageGet(true),
    UpdateConfig(true),
    ShowLeaderBoardBox(true),
    FriendsSearch(false),
    DownloadFile(true),
    LocationChanged(true),
    GetFriends(true),
    SendToClient(true),
    Scroll(true),
    AudioTrackChanged(true),
    UpdateCommunityPage(false),
    ShowStoryBox(true),
    OpenApp(true),
    ViewHide(true),
    ShowCommunityWidgetPreviewBox(true),
    SecureTokenRequestAccess(true),
    SecureTokenGet(true),
    GetClientLogsAvailability(false),
    ProfileEditSuccess(false),
    DisableSwipeBack(true),
    GroupCreated(false),
    AllowNotifications(true),
    CopyText(true),
    GetClientVersion(true),
    AccelerometerStop(true),
    GetPersonalCard(true),
    GyroscopeStart(true),
    AudioStopped(true),
    InstallBundle(false),
    AccelerometerStart(true),
    AddToHomeScreenInfo(true),
    DeviceMotionStop(true),
    FlashGetInfo(true),
    OpenP2P(false),
    CheckAllowedScopes(true),
    ShowArticleBox(false),
    SetViewSettings(true),
    SetSwipeSettings(true),
    SecureTokenRemove(true),
    ShowImages(true),
    ForceLogout(false),
    SecureTokenSet(true),
    GetGroupInfo(true),
    Alert(false),
    GyroscopeStop(true),
    JoinGroup(true),
    Recommend(true);

    /**
     * Set once per constant from its declaration; it is false for entries such as
     * DonutSubscriptionPaid, Logout and Alert.
     */
    private final boolean enabled;

    WebAppMethod(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the flag exactly as declared, e.g. true for Recommend and false for GetMyTrackerId.
     */
    public final boolean getEnabled() {
        return this.enabled;
    }
}
