/*
 * Handles a click in a dialog on behalf of one of four owners: the avatar picker, a mini-app
 * bridge, an identity screen, or the preference store. The constructor that is used fixes kind.
 * onClick then casts target back to that owner's type and checks that it is non-null. The avatar
 * and theme branches read the clicked index i as a position among their options, while the bridge
 * and identity branches ignore it.
 */
package app.dispatch2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.content.FileProvider;

import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import com.vk.auth.avatarpicker.AuthAvatarPickerActivity;
import com.vk.superapp.provider.SakFileProvider;
import app.init.ErrorDescriptor;
import app.identity.WebIdentityCard;
import app.identity.WebIdentityCardData;
import oo.IdentityFragment;
import oo.IdentityRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.webview.handlers.MiniAppBridge;
import app.core2.PermissionDialogs;
import prefs.delegates.EnumPrefDelegate;
import ru.pelraro.mailnews.R;
import prefs.PreferenceStore;
import app.theme.ThemeRepository;

import java.io.File;
import java.util.Objects;

/*
 * Dialog click listener; {@code kind} selects which target the click is handled for.
 */
public final class ClickHandler implements DialogInterface.OnClickListener {
    /**
     * The constructors set this to a value from 0 to 3, and 3 reaches the default branch.
     */
    public final int kind;

    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WebIdentityCard card;
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                AuthAvatarPickerActivity authAvatarPickerActivity = (AuthAvatarPickerActivity) obj;
                int companionValue = AuthAvatarPickerActivity.d;
                Intrinsics.checkNotNullParameter(authAvatarPickerActivity, "this$0");
                // The clicked position i picks an option. GALLERY, CAMERA and DELETE are acted on,
                // and any other option returns without doing anything.
                AuthAvatarPickerActivity.a_2 option = authAvatarPickerActivity.a.get(i);
                switch (option) {
                    case GALLERY: {
                        // Opens a picker for any image MIME type and waits for its result under
                        // request code 2.
                        Intent intent = new Intent("android.intent.action.PICK");
                        intent.setType("image/*");
                        authAvatarPickerActivity.startActivityForResult(intent, 2);
                        return;
                    }
                    case CAMERA: {
                        // The content URI for the new file is kept on the activity and put under
                        // the output extra, where the camera app writes the photo. The capture
                        // intent is only launched through the ActionThunk given to
                        // requestPermissions. The ResultHandler given with it deletes that file,
                        // sets a cancelled result and finishes the activity.
                        File photoFile = authAvatarPickerActivity.m();
                        authAvatarPickerActivity.c = photoFile;
                        authAvatarPickerActivity.b = FileProvider.getUriForFile(authAvatarPickerActivity, SakFileProvider.d(authAvatarPickerActivity.getApplicationContext()), photoFile);
                        Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent2.putExtra("output", authAvatarPickerActivity.b);
                        PermissionDialogs.requestPermissions(PermissionDialogs.INSTANCE, authAvatarPickerActivity, PermissionDialogs.cameraPermissions, R.string.vk_auth_avatar_permissions, R.string.vk_auth_avatar_permissions_settings, new ActionThunk(authAvatarPickerActivity, intent2), new ResultHandler(authAvatarPickerActivity), null, 64);
                        return;
                    }
                    case DELETE:
                        authAvatarPickerActivity.n(null);
                        return;
                    default:
                        return;
                }
            case 1:
                MiniAppBridge miniAppBridge = (MiniAppBridge) obj;
                Intrinsics.checkNotNullParameter(miniAppBridge, "this$0");
                // Answers the DOWNLOAD_FILE request with a USER_DENIED error, and the clicked
                // index plays no part.
                BridgeResponses.BridgeResponseSender.sendError(miniAppBridge, BridgeMethod.DOWNLOAD_FILE, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);
                return;
            case 2:
                IdentityFragment identityFragment = (IdentityFragment) obj;
                Intrinsics.checkNotNullParameter(identityFragment, "this$0");
                IdentityRepository identityRepository = identityFragment.repository;
                WebIdentityCardData webIdentityCardData = identityFragment.cardData;
                // Without card data the repository is given null. With card data, type must
                // already be set, otherwise an uninitialized-property exception is thrown before
                // select runs. The card is then looked up by type and cardId.
                if (webIdentityCardData != null) {
                    String str = identityFragment.type;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("type");
                        throw null;
                    }
                    card = webIdentityCardData.findCard(str, identityFragment.cardId);
                } else {
                    card = null;
                }
                identityRepository.select(card);
                return;
            default:
                PreferenceStore preferenceStore = (PreferenceStore) obj;
                KProperty[] properties = PreferenceStore.delegatedProperties;
                Intrinsics.checkNotNullParameter(preferenceStore, "this$0");
                // The theme is chosen by position, so the dialog items must list themes in enum
                // declaration order. For example, i = 1 selects the second declared theme, and an
                // i outside the values array throws ArrayIndexOutOfBoundsException.
                ThemeRepository.Theme mode = ThemeRepository.Theme.values()[i];
                EnumPrefDelegate delegate = preferenceStore.modePreference;
                KProperty property = PreferenceStore.delegatedProperties[0];
                Objects.requireNonNull(delegate);
                Intrinsics.checkNotNullParameter(property, "property");
                Intrinsics.checkNotNullParameter(mode, "value");
                SharedPreferences.Editor editor = delegate.prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                // The ordinal is what gets stored, so reordering the Theme enum changes which
                // theme an already-saved value maps to. apply writes to disk asynchronously.
                editor.putInt(delegate.key, mode.ordinal());
                editor.apply();
                // The night mode is read from getThemeMode only after the edit has been applied,
                // and the dialog is closed last.
                f.i_2.z(preferenceStore.getThemeMode().getNightMode());
                dialogInterface.cancel();
                return;
        }
    }

    /**
     * Each constructor fixes kind from its parameter type, so kind and target always agree.
     */
    public ClickHandler(AuthAvatarPickerActivity authAvatarPickerActivity) {
        this.kind = 0;
        this.target = authAvatarPickerActivity;
    }

    public ClickHandler(PreferenceStore preferenceStore) {
        this.kind = 3;
        this.target = preferenceStore;
    }

    public ClickHandler(IdentityFragment identityFragment) {
        this.kind = 2;
        this.target = identityFragment;
    }

    public ClickHandler(MiniAppBridge miniAppBridge) {
        this.kind = 1;
        this.target = miniAppBridge;
    }
}
