/*
 * Parcelable states of the fast-login screen. Each state fixes its FastLoginStateListener.State
 * kind once, through the base constructor. LoadedUsersState keeps a list of silent-auth users and
 * the selected index, and ProvidedUserState keeps a known phone with sid and hash. EnterLoginState
 * keeps the phone and login being entered, NoNeedDataState keeps optional user info, and
 * LoadingState is restored as one shared instance. Each subclass's CREATOR reads back exactly the
 * fields its writeToParcel writes, in the same order, so a change to one side needs the same
 * change on the other.
 */
package fastlogin;

import app.auth.session.ParcelUtils;
import app.phone.VkAuthPhone;
import serialize.Parcel2;
import serialize.Parcel2.ParcelableCreator;
import text.StringBuilderUtils;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * The base writeToParcel writes nothing, so a subclass that does not override it, such as
 * LoadingState, is parceled with no fields.
 */
public abstract class FastLoginState extends Parcel2.ParcelableAdapter {
    /**
     * The listener-facing kind of this state; it is set by the subclass constructor and never
     * changes.
     */
    public final com.vk.auth.ui.fastlogin.FastLoginStateListener.State state;

    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    public static final class LoadedUsersState extends FastLoginState {
        /**
         * Reads users, selectedIndex and enabled in the order writeToParcel writes them; the list
         * is read with SilentAuthUiInfo's class loader.
         */
        public static final ParcelableCreator<LoadedUsersState> CREATOR = new ParcelableCreator<>() {

                @Override
                public LoadedUsersState[] newArray(int size) {
                    return new LoadedUsersState[size];
                }

                @Override
                public LoadedUsersState create(Parcel2 s) {
                    Intrinsics.checkNotNullParameter(s, "s");
                    List users = s.readParcelableList(SilentAuthUiInfo.class.getClassLoader());
                    int selectedIndex = s.readInt();
                    boolean enabled = s.readBoolean();
                    return new LoadedUsersState(users, selectedIndex, enabled);
                }
            };
        public final boolean enabled;

        /**
         * Unlike users and enabled, this field is mutable; the click handler reads
         * users.get(selectedIndex), so it must stay a valid index into users.
         */
        public int selectedIndex;
        public final List<SilentAuthUiInfo> users;
        /** Whether a sign-in with one of the users failed; false until set. */
        public boolean hasAuthError;

        public LoadedUsersState(List<SilentAuthUiInfo> users, int selectedIndex, boolean enabled) {
            super(com.vk.auth.ui.fastlogin.FastLoginStateListener.State.LOADED_USERS, null);
            Intrinsics.checkNotNullParameter(users, "users");
            this.users = users;
            this.selectedIndex = selectedIndex;
            this.enabled = enabled;
        }

        @Override
        public void writeToParcel(Parcel2 s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            Intrinsics.checkNotNullParameter(s, "s");
            s.writeParcelableList(this.users);
            s.writeInt(this.selectedIndex);
            // enabled goes out as one byte, 1 or 0, and comes back through readBoolean in CREATOR;
            // hasAuthError is not written, so a restored instance starts with it false.
            s.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        }
    }

    public static final class ProvidedUserState extends FastLoginState {
        public static final ParcelableCreator<ProvidedUserState> CREATOR = new ParcelableCreator<>() {

                @Override
                public ProvidedUserState[] newArray(int size) {
                    return new ProvidedUserState[size];
                }

                @Override
                public ProvidedUserState create(Parcel2 s) {
                    Intrinsics.checkNotNullParameter(s, "s");
                    // phone must be present in the parcel; sid and hash follow in that order and
                    // are passed to the constructor unchecked.
                    String phone = s.readString();
                    Intrinsics.checkNotNull(phone);
                    return new ProvidedUserState(phone, s.readString(), s.readString());
                }
            };
        /**
         * hash, phone and sid are set only by the constructor; restore requires phone but does not
         * null-check the other two.
         */
        public final String hash;
        public final String phone;
        public final String sid;
        /** The user's name and preformatted phone, when known; null until set. */
        public String fullName;
        public String formattedPhone;

        public ProvidedUserState(String phone, String sid, String hash) {
            super(com.vk.auth.ui.fastlogin.FastLoginStateListener.State.PROVIDED_USER, null);
            this.phone = phone;
            this.sid = sid;
            this.hash = hash;
        }

        @Override
        public void writeToParcel(Parcel2 s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            Intrinsics.checkNotNullParameter(s, "s");
            s.writeString(this.phone);
            s.writeString(this.sid);
            // fullName and formattedPhone are not written, so they are null after a restore.
            s.writeString(this.hash);
        }
    }

    public static final class EnterLoginState extends FastLoginState {
        public static final ParcelableCreator<EnterLoginState> CREATOR = new ParcelableCreator<>() {

                @Override
                public EnterLoginState[] newArray(int size) {
                    return new EnterLoginState[size];
                }

                @Override
                public EnterLoginState create(Parcel2 s) {
                    Intrinsics.checkNotNullParameter(s, "s");
                    // Fields are read in write order: phone, the three flags, then login, which
                    // must not be null.
                    VkAuthPhone phone = (VkAuthPhone) ParcelUtils.readParcelable(VkAuthPhone.class, s);
                    boolean force = s.readBoolean();
                    boolean disableTrackState = s.readBoolean();
                    boolean isEmailAvailable = s.readBoolean();
                    String login = s.readString();
                    Intrinsics.checkNotNull(login);
                    return new EnterLoginState(phone, force, disableTrackState, isEmailAvailable, login);
                }
            };
        public final boolean disableTrackState;
        public final boolean force;
        public final boolean isEmailAvailable;
        public final String login;

        public final VkAuthPhone phone;

        public EnterLoginState(VkAuthPhone phone, boolean force, boolean disableTrackState, boolean isEmailAvailable,
                               String login) {
            // The kind depends only on isEmailAvailable: true gives ENTER_LOGIN, false gives
            // ENTER_PHONE.
            super(isEmailAvailable ? com.vk.auth.ui.fastlogin.FastLoginStateListener.State.ENTER_LOGIN
                    : com.vk.auth.ui.fastlogin.FastLoginStateListener.State.ENTER_PHONE, null);
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(login, "login");
            this.phone = phone;
            this.force = force;
            this.disableTrackState = disableTrackState;
            this.isEmailAvailable = isEmailAvailable;
            this.login = login;
        }

        // Bits 4, 8 and 16 of the mask select the default for the matching argument
        public EnterLoginState(VkAuthPhone phone, boolean force, boolean disableTrackState, boolean isEmailAvailable,
                               String login, int mask) {
            // phone and force have no default, so bits 1 and 2 have no effect here; for example,
            // mask 24 forces isEmailAvailable to false and login to "", giving an ENTER_PHONE
            // state with an empty login.
            this(phone, force, (mask & 4) != 0 ? false : disableTrackState, (mask & 8) != 0 ? false : isEmailAvailable,
                    (mask & 16) != 0 ? "" : login);
        }

        public static EnterLoginState copy(EnterLoginState state, VkAuthPhone phone, boolean force, boolean disableTrackState,
                                           boolean isEmailAvailable, String login, int mask) {
            // Each set bit keeps the field from state and each clear bit takes the argument: bit 1
            // is phone, 2 force, 4 disableTrackState, 8 isEmailAvailable and 16 login. For
            // example, mask 30 keeps everything except phone.
            VkAuthPhone phone2 = (mask & 1) != 0 ? state.phone : phone;
            boolean force2 = (mask & 2) != 0 ? state.force : force;
            boolean disableTrackState2 = (mask & 4) != 0 ? state.disableTrackState : disableTrackState;
            boolean isEmailAvailable2 = (mask & 8) != 0 ? state.isEmailAvailable : isEmailAvailable;
            String login2 = (mask & 16) != 0 ? state.login : login;
            // A null state fails with NullPointerException whatever the mask, either here or
            // earlier when a set bit reads one of its fields.
            Objects.requireNonNull(state);
            Intrinsics.checkNotNullParameter(phone2, "phone");
            Intrinsics.checkNotNullParameter(login2, "login");
            // Going through the main constructor recomputes the state kind from the chosen
            // isEmailAvailable.
            return new EnterLoginState(phone2, force2, disableTrackState2, isEmailAvailable2, login2);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EnterLoginState)) {
                return false;
            }
            EnterLoginState enterLoginState = (EnterLoginState) obj;
            // Equal when all five fields match; the state kind needs no separate check because it
            // follows from isEmailAvailable.
            return Intrinsics.areEqual(this.phone, enterLoginState.phone) && this.force == enterLoginState.force && this.disableTrackState == enterLoginState.disableTrackState && this.isEmailAvailable == enterLoginState.isEmailAvailable && Intrinsics.areEqual(this.login, enterLoginState.login);
        }

        @Override
        public int hashCode() {
            // Folds the fields with multiplier 31, which works out to phone hash × 31^4 + force ×
            // 31^3 + disableTrackState × 31^2 + isEmailAvailable × 31 + login hash. Each flag
            // counts 1 or 0, and int overflow wraps.
            int result = this.phone.hashCode() * 31;
            result = (result + (this.force ? 1 : 0)) * 31;
            result = (result + (this.disableTrackState ? 1 : 0)) * 31;
            result = (result + (this.isEmailAvailable ? 1 : 0)) * 31;
            return this.login.hashCode() + result;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("EnterLogin(phone=");
            sb.append(this.phone);
            sb.append(", force=");
            sb.append(this.force);
            sb.append(", disableTrackState=");
            sb.append(this.disableTrackState);
            sb.append(", isEmailAvailable=");
            sb.append(this.isEmailAvailable);
            sb.append(", login=");
            return StringBuilderUtils.finish(sb, this.login, ")");
        }

        @Override
        public void writeToParcel(Parcel2 s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            Intrinsics.checkNotNullParameter(s, "s");
            // The order here must match CREATOR: phone, then force, disableTrackState and
            // isEmailAvailable as one byte each, then login.
            s.writeParcelable(this.phone);
            s.writeByte(this.force ? (byte) 1 : (byte) 0);
            s.writeByte(this.disableTrackState ? (byte) 1 : (byte) 0);
            s.writeByte(this.isEmailAvailable ? (byte) 1 : (byte) 0);
            s.writeString(this.login);
        }
    }

    public static final class NoNeedDataState extends FastLoginState {
        public static final ParcelableCreator<NoNeedDataState> CREATOR = new ParcelableCreator<>() {

                @Override
                public NoNeedDataState[] newArray(int size) {
                    return new NoNeedDataState[size];
                }

                @Override
                public NoNeedDataState create(Parcel2 s) {
                    Intrinsics.checkNotNullParameter(s, "s");
                    // userInfo is read with its own class loader and may be null, which the
                    // constructor, equals and hashCode all accept.
                    return new NoNeedDataState((VkFastLoginNoNeedDataUserInfo) s.readParcelable(VkFastLoginNoNeedDataUserInfo.class.getClassLoader()));
                }
            };

        public final VkFastLoginNoNeedDataUserInfo userInfo;

        public NoNeedDataState(VkFastLoginNoNeedDataUserInfo vkFastLoginNoNeedDataUserInfo) {
            super(com.vk.auth.ui.fastlogin.FastLoginStateListener.State.NO_DATA, null);
            this.userInfo = vkFastLoginNoNeedDataUserInfo;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof NoNeedDataState) && Intrinsics.areEqual(this.userInfo, ((NoNeedDataState) obj).userInfo);
        }

        @Override
        public int hashCode() {
            VkFastLoginNoNeedDataUserInfo vkFastLoginNoNeedDataUserInfo = this.userInfo;
            // A null userInfo hashes to 0, matching equals, which treats two null infos as equal.
            if (vkFastLoginNoNeedDataUserInfo == null) {
                return 0;
            }
            return vkFastLoginNoNeedDataUserInfo.hashCode();
        }

        @Override
        public String toString() {
            return "NoNeedData(userInfo=" + this.userInfo + ')';
        }

        @Override
        public void writeToParcel(Parcel2 s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            Intrinsics.checkNotNullParameter(s, "s");
            s.writeParcelable(this.userInfo);
        }
    }

    public static final class LoadingState extends FastLoginState {
        public static final ParcelableCreator<LoadingState> CREATOR = new ParcelableCreator<>() {

                @Override
                public LoadingState[] newArray(int size) {
                    return new LoadingState[size];
                }

                @Override
                public LoadingState create(Parcel2 s) {
                    Intrinsics.checkNotNullParameter(s, "s");
                    // No fields are read, so every restore returns the shared INSTANCE rather than
                    // a new object.
                    return LoadingState.INSTANCE;
                }
            };
        /**
         * LoadingState does not override equals, so a separately constructed instance compares
         * unequal to this shared one.
         */
        public static final LoadingState INSTANCE = new LoadingState();

        public LoadingState() {
            super(com.vk.auth.ui.fastlogin.FastLoginStateListener.State.LOADING, null);
        }
    }

    /**
     * The marker argument is ignored; only state is stored.
     */
    public FastLoginState(com.vk.auth.ui.fastlogin.FastLoginStateListener.State state, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.state = state;
    }
}
