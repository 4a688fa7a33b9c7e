/*
 * Builds, once per class load, lookup tables that turn the constants of eight enum-like types into
 * small consecutive int labels starting at 1. Each table is an int array sized by the number of
 * constants the type reports at run time and indexed by a constant's ordinal. Slots for constants
 * not listed keep the default 0. The inline initializer runs first, then the static block in
 * textual order. Every single assignment is wrapped so that a constant that can't be resolved at
 * run time leaves its slot at 0 instead of failing the whole load.
 */
package ru.pelraro.libverify.api;

import ru.pelraro.libverify.gcm.ServerInfo;
import ru.pelraro.libverify.gcm.ServerNotificationMessage;
import ru.pelraro.libverify.platform.core.ServiceType;

/**
 * Package-private and final, holding only static state. The JVM runs the static initializer once,
 * on first active use and under its class-initialization lock, so readers on other threads see the
 * tables only after they are filled.
 */
final class SwitchMapHolder {
    /**
     * Sized from ServiceType.values().length in its own initializer, which runs before the static
     * block below. Only the two constants in the first two try blocks get labels, 1 for Huawei and
     * 2 for Firebase. Any other ServiceType constant reads 0.
     */
    public static final int[] $SwitchMap$ru$mail$libverify$platform$core$ServiceType = new int[ServiceType.values().length];
    /**
     * These are blank finals: each is assigned exactly once inside the static block. The language
     * rejects any access to one before its assignment there, which is why every allocation line
     * comes before the writes into that array.
     */
    public static final int[] $SwitchMap$ru$mail$libverify$api$BusMessage$Type;
    public static final int[] $SwitchMap$ru$mail$libverify$gcm$ServerInfo$NotificationInfo$Action;
    /**
     * Sized from ResultCode._values() rather than values(). It is indexed further down through
     * ResultCodes.ordinal(int), unlike the other tables, which use a constant's own ordinal().
     */
    public static final int[] $SwitchMap$ru$mail$libverify$result$ResultCode;
    public static final int[] $SwitchMap$ru$mail$libverify$api$VerificationApiImpl$UpdateState;
    public static final int[] $SwitchMap$ru$mail$libverify$requests$PushRequest$DeliveryMethod;
    public static final int[] $SwitchMap$ru$mail$libverify$ipc$IpcConnector$ConnectionResult;
    public static final int[] $SwitchMap$ru$mail$libverify$gcm$ServerNotificationMessage$Message$NotificationType;

    /* Switch tables mapping enum ordinals to case labels. */
    static {
        // One try/catch per entry isolates failures. A NoSuchFieldError raised while resolving one
        // constant skips only that slot, leaving it 0, and the remaining assignments still run.
        // Any other throwable escaping the static block ends class initialization with
        // ExceptionInInitializerError, and every later use of this class then fails with
        // NoClassDefFoundError.
        try {
            // Labels are fixed numbers, not ordinals. Reordering or inserting ServiceType
            // constants changes only the index, which is recomputed at load. If Huawei moved to
            // ordinal 3, slot 3 would hold 1, and a lookup for Huawei would still yield 1.
            $SwitchMap$ru$mail$libverify$platform$core$ServiceType[ServiceType.Huawei.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$platform$core$ServiceType[ServiceType.Firebase.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        // Allocated with one slot per BusMessage.Type constant present at run time, so every
        // ordinal of that type is a valid index. The entries below assign labels 1 through 90 in
        // the order written, and any Type constant not named here keeps 0.
        $SwitchMap$ru$mail$libverify$api$BusMessage$Type = new int[BusMessage.Type.values().length];
        try {
            // Example: if VERIFY_API_IPC_CONNECT_RESULT_RECEIVED has ordinal 0, slot 0 becomes 1.
            // Reading the table at that constant's ordinal() then returns 1, the first label.
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_IPC_CONNECT_RESULT_RECEIVED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.API_INTERNAL_SILENT_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.API_INTERNAL_UNHANDLED_EXCEPTION.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_START_VERIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_COMPLETE_VERIFICATION.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_RESET_VERIFICATION_CODE_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_CANCEL_VERIFICATION.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_REQUEST_NEW_SMS_CODE.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_CHECK_PHONE_NUMBER.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_REQUEST_IVR.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_VERIFY_SMS_CODE.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_REQUEST_VERIFICATION_STATE.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_REQUEST_VERIFICATION_STATES.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_CHECK_ACCOUNT_VERIFICATION.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_SET_LOCALE.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_SET_DISABLE_SIM_DATA_SEND.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_SET_API_ENDPOINTS.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_SET_PROXY_ENDPOINT.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_REMOVE_PROXY_ENDPOINT.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_SEARCH_PHONE_ACCOUNTS.ordinal()] = 20;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_CHECK_NETWORK.ordinal()] = 21;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // VERIFY_API_RESET, VERIFY_API_SIGN_OUT and VERIFY_API_SOFT_SIGN_OUT get three
            // distinct labels, 22 to 24, so a lookup keeps them apart.
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_RESET.ordinal()] = 22;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_SIGN_OUT.ordinal()] = 23;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_SOFT_SIGN_OUT.ordinal()] = 24;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_PREPARE_2FA_CHECK.ordinal()] = 25;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_CHECK_ACCOUNT_VERIFICATION_BY_SMS.ordinal()] = 26;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_REQUEST_GCM_TOKEN.ordinal()] = 27;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Each assignment simply stores into the array. If one constant appeared in two
            // entries, its slot would end up holding the later label.
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.GCM_MESSAGE_RECEIVED.ordinal()] = 28;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.GCM_SERVER_INFO_RECEIVED.ordinal()] = 29;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.GCM_FETCHER_INFO_RECEIVED.ordinal()] = 30;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.GCM_TOKEN_UPDATED.ordinal()] = 31;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.GCM_TOKEN_UPDATE_FAILED.ordinal()] = 32;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.GCM_TOKEN_REFRESHED.ordinal()] = 33;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.GCM_NO_GOOGLE_PLAY_SERVICES_INSTALLED.ordinal()] = 34;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.NETWORK_STATE_CHANGED.ordinal()] = 35;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVICE_NOTIFICATION_CONFIRM.ordinal()] = 36;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVICE_NOTIFICATION_CANCEL.ordinal()] = 37;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVICE_SMS_RECEIVED.ordinal()] = 38;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVICE_CALL_RECEIVED.ordinal()] = 39;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVICE_SMS_RETRIEVER_SMS_RECEIVED.ordinal()] = 40;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SMS_RETRIEVER_MANAGER_SUBSCRIBE_FAILED.ordinal()] = 41;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SMS_RETRIEVER_MANAGER_SUBSCRIBE_SUCCEEDED.ordinal()] = 42;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SMS_RETRIEVER_MANAGER_WAIT_TIMEOUT.ordinal()] = 43;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVICE_IPC_SMS_MESSAGE_RECEIVED.ordinal()] = 44;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVICE_IPC_CANCEL_NOTIFICATION_RECEIVED.ordinal()] = 45;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVICE_IPC_FETCHER_STARTED_RECEIVED.ordinal()] = 46;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVICE_IPC_FETCHER_STOPPED_RECEIVED.ordinal()] = 47;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVICE_FETCHER_START_WITH_CHECK.ordinal()] = 48;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVICE_SETTINGS_CHECK.ordinal()] = 49;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVICE_SETTINGS_BATTERY_STATE_CHANGED.ordinal()] = 50;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVICE_SETTINGS_NOTIFICATION_UNBLOCK.ordinal()] = 51;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.UI_NOTIFICATION_SETTINGS_SHOWN.ordinal()] = 52;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.UI_NOTIFICATION_SETTINGS_REPORT_REUSE.ordinal()] = 53;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.UI_NOTIFICATION_SETTINGS_REPORT_SPAM.ordinal()] = 54;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.UI_NOTIFICATION_SETTINGS_BLOCK.ordinal()] = 55;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.UI_NOTIFICATION_HISTORY_SHORTCUT_CREATED.ordinal()] = 56;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.UI_NOTIFICATION_HISTORY_OPENED.ordinal()] = 57;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.UI_NOTIFICATION_GET_INFO.ordinal()] = 58;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.UI_NOTIFICATION_OPENED.ordinal()] = 59;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Labels run without gaps in textual order, each one more than the previous. The
            // SMS_STORAGE_ entries therefore take 60 to 65, and entry n of this table gets label
            // n.
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SMS_STORAGE_ADDED.ordinal()] = 60;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SMS_STORAGE_CLEARED.ordinal()] = 61;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SMS_STORAGE_SMS_DIALOG_REMOVED.ordinal()] = 62;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SMS_STORAGE_SMS_REMOVED.ordinal()] = 63;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SMS_STORAGE_SMS_DIALOG_REQUESTED.ordinal()] = 64;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SMS_STORAGE_SMS_DIALOGS_REQUESTED.ordinal()] = 65;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.ACCOUNT_CHECKER_COMPLETED.ordinal()] = 66;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.ACCOUNT_CHECKER_ALIEN_SMS_INTERCEPTED.ordinal()] = 67;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.ACCOUNT_CHECKER_REQUEST_SMS_INFO.ordinal()] = 68;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.ACCOUNT_CHECKER_SMS_PARSING_STARTED.ordinal()] = 69;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.ACCOUNT_CHECKER_SMS_PARSING_COMPLETED.ordinal()] = 70;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.APPLICATION_CHECKER_COMPLETED.ordinal()] = 71;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.FETCHER_MANAGER_FETCHER_STARTED.ordinal()] = 72;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.FETCHER_MANAGER_FETCHER_STOPPED.ordinal()] = 73;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.FETCHER_MANAGER_MESSAGE_RECEIVED.ordinal()] = 74;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.FETCHER_MANAGER_SERVER_INFO_RECEIVED.ordinal()] = 75;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Labels follow textual order, not name prefixes. These two VERIFY_API_HANDLE_ entries
            // get 76 and 77, while the earlier VERIFY_API_ entries sit at 4 to 27.
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_HANDLE_SERVER_FAILURE.ordinal()] = 76;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_HANDLE_REQUEST_FAILURE.ordinal()] = 77;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.PHONE_NUMBER_CHECKER_NEW_CHECK_STARTED.ordinal()] = 78;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.POPUP_CONTAINER_NOTIFICATION_ADDED.ordinal()] = 79;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.POPUP_CONTAINER_NOTIFICATION_REMOVED.ordinal()] = 80;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.NOTIFICATION_BAR_MANAGER_ONGOING_NOTIFICATION_SHOWN.ordinal()] = 81;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVER_ACTION_RESULT.ordinal()] = 82;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SERVER_ACTION_FAILURE.ordinal()] = 83;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SESSION_CONTAINER_ADDED_SESSION.ordinal()] = 84;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SESSION_CONTAINER_REMOVED_SESSION.ordinal()] = 85;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.SAFETY_NET_RESPONE_RECEIVED.ordinal()] = 86;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFICATION_SESSION_STATE_CHANGED.ordinal()] = 87;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFICATION_SESSION_FETCHER_INFO_RECEIVED.ordinal()] = 88;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFICATION_SESSION_MOBILEID_RESULTS_RECEIVED.ordinal()] = 89;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Label 90 is the last in this table, so any value read from it lies between 0 and 90.
            $SwitchMap$ru$mail$libverify$api$BusMessage$Type[BusMessage.Type.VERIFY_API_SESSION_SIGNATURE_GENERATED.ordinal()] = 90;
        } catch (NoSuchFieldError unused) {
        }
        // Only two labels: COMPLETED maps to 1 and UNKNOWN to 2. The array is sized from
        // NotificationInfo.Action.values(), so any further Action constant gets a slot but reads
        // 0.
        $SwitchMap$ru$mail$libverify$gcm$ServerInfo$NotificationInfo$Action = new int[ServerInfo.NotificationInfo.Action.values().length];
        try {
            $SwitchMap$ru$mail$libverify$gcm$ServerInfo$NotificationInfo$Action[ServerInfo.NotificationInfo.Action.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$gcm$ServerInfo$NotificationInfo$Action[ServerInfo.NotificationInfo.Action.UNKNOWN.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        // The length comes from _values(). Each index written below comes from
        // ResultCodes.ordinal, and a store at an index outside that length would throw
        // ArrayIndexOutOfBoundsException. These catch blocks don't handle that, so it would end
        // class initialization.
        $SwitchMap$ru$mail$libverify$result$ResultCode = new int[ru.pelraro.libverify.result.ResultCode._values().length];
        try {
            // Here the label equals the argument passed to ResultCodes.ordinal. For k from 1 to 6,
            // slot ordinal(k) receives k, so if ordinal(3) returned 5, slot 5 would hold 3.
            $SwitchMap$ru$mail$libverify$result$ResultCode[ru.pelraro.libverify.result.ResultCodes.ordinal(1)] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$result$ResultCode[ru.pelraro.libverify.result.ResultCodes.ordinal(2)] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$result$ResultCode[ru.pelraro.libverify.result.ResultCodes.ordinal(3)] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$result$ResultCode[ru.pelraro.libverify.result.ResultCodes.ordinal(4)] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$result$ResultCode[ru.pelraro.libverify.result.ResultCodes.ordinal(5)] = 5;
        } catch (NoSuchFieldError unused) {
        }
        // Six result codes get labels. Any slot that none of the six ordinal calls returns stays
        // 0.
        try {
            $SwitchMap$ru$mail$libverify$result$ResultCode[ru.pelraro.libverify.result.ResultCodes.ordinal(6)] = 6;
        } catch (NoSuchFieldError unused) {
        }
        // UpdateState is nested in VerificationApiImpl in this same package, so it needs no
        // import. It maps CHANGED to 1 and ACTUAL to 2.
        $SwitchMap$ru$mail$libverify$api$VerificationApiImpl$UpdateState = new int[VerificationApiImpl.UpdateState.values().length];
        try {
            $SwitchMap$ru$mail$libverify$api$VerificationApiImpl$UpdateState[VerificationApiImpl.UpdateState.CHANGED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$api$VerificationApiImpl$UpdateState[VerificationApiImpl.UpdateState.ACTUAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        // DeliveryMethod and, below, ConnectionResult are written with fully qualified names
        // because they aren't imported. The labels are GCM 1, FETCHER 2 and UNKNOWN 3.
        $SwitchMap$ru$mail$libverify$requests$PushRequest$DeliveryMethod = new int[ru.pelraro.libverify.requests.PushRequest.DeliveryMethod.values().length];
        try {
            $SwitchMap$ru$mail$libverify$requests$PushRequest$DeliveryMethod[ru.pelraro.libverify.requests.PushRequest.DeliveryMethod.GCM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$requests$PushRequest$DeliveryMethod[ru.pelraro.libverify.requests.PushRequest.DeliveryMethod.FETCHER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$requests$PushRequest$DeliveryMethod[ru.pelraro.libverify.requests.PushRequest.DeliveryMethod.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        // There are six ConnectionResult labels, from OK at 1 to FAILED_TO_FIND_TARGET_SESSION at
        // 6. A constant added to ConnectionResult gets its own slot from values().length but reads
        // 0 until an entry is added here.
        $SwitchMap$ru$mail$libverify$ipc$IpcConnector$ConnectionResult = new int[ru.pelraro.libverify.ipc.IpcConnector.ConnectionResult.values().length];
        try {
            $SwitchMap$ru$mail$libverify$ipc$IpcConnector$ConnectionResult[ru.pelraro.libverify.ipc.IpcConnector.ConnectionResult.OK.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$ipc$IpcConnector$ConnectionResult[ru.pelraro.libverify.ipc.IpcConnector.ConnectionResult.READY_SERVICE_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$ipc$IpcConnector$ConnectionResult[ru.pelraro.libverify.ipc.IpcConnector.ConnectionResult.CONNECTION_TIMEOUT_EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$ipc$IpcConnector$ConnectionResult[ru.pelraro.libverify.ipc.IpcConnector.ConnectionResult.GENERAL_FAILURE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$ipc$IpcConnector$ConnectionResult[ru.pelraro.libverify.ipc.IpcConnector.ConnectionResult.FAILED_TO_FIND_READY_SERVICE.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$ipc$IpcConnector$ConnectionResult[ru.pelraro.libverify.ipc.IpcConnector.ConnectionResult.FAILED_TO_FIND_TARGET_SESSION.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        // This is the last table, filled last. Other threads wait for class initialization to
        // finish, so they never see this array null or partly filled.
        $SwitchMap$ru$mail$libverify$gcm$ServerNotificationMessage$Message$NotificationType = new int[ServerNotificationMessage.Message.NotificationType.values().length];
        try {
            $SwitchMap$ru$mail$libverify$gcm$ServerNotificationMessage$Message$NotificationType[ServerNotificationMessage.Message.NotificationType.MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$gcm$ServerNotificationMessage$Message$NotificationType[ServerNotificationMessage.Message.NotificationType.PING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // PING and PING_V2 are separate constants and get separate labels, 2 and 3.
            $SwitchMap$ru$mail$libverify$gcm$ServerNotificationMessage$Message$NotificationType[ServerNotificationMessage.Message.NotificationType.PING_V2.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ru$mail$libverify$gcm$ServerNotificationMessage$Message$NotificationType[ServerNotificationMessage.Message.NotificationType.VERIFIED.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // UNKNOWN gets its own label 5, distinct from 0. A lookup can therefore tell the
            // listed UNKNOWN constant apart from a constant with no entry.
            $SwitchMap$ru$mail$libverify$gcm$ServerNotificationMessage$Message$NotificationType[ServerNotificationMessage.Message.NotificationType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
    }
}
