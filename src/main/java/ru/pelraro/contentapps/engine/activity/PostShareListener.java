package ru.pelraro.contentapps.engine.activity;

import com.vk.sdk.VKSdkListener;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.methods.VKApiWall;

/**
 * VK sign-in result for SocialSharer: once signed in, the attachment left pending by a failed
 * post is posted once and cleared; a denied sign-in drops it.
 */
final class PostShareListener extends VKSdkListener {

    final SocialSharer owner;

    PostShareListener(final SocialSharer owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveNewToken() {
        if (owner.pendingAttachment != null) {
            final VKParameters parameters = new VKParameters();
            parameters.put("attachments", owner.pendingAttachment);
            owner.clearPendingAttachment();
            new VKApiWall().post(parameters).executeWithListener(owner.vkRequestListener);
            owner.markPosted();
        }
    }

    @Override
    public void onAccessDenied(final VKError authorizationError) {
        owner.clearPendingAttachment();
    }
}
