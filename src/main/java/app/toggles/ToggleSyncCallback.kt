/*
 * Applies a toggle sync result to a SessionManager: kind 0 means success and the result is applied
 * under the owner's lock, any other kind is treated as a failure. On success the session is marked
 * Done and the supported-features hash is saved. Only when the server version differs are
 * non-overridden local features saved, then the full map, then the server features. A SyncEvent is
 * sent whether or not the version changed.
 */
package app.toggles

import app.logging.Logger2
import callback.Consumer
import features.FeatureState
import passport.FriendEntrypointBlockItem
import java.util.HashSet

class ToggleSyncCallback(val owner: SessionManager, val kind: Int) :
    Consumer<Any> {

    /**
     * @param ret [FeatureState.Response] when [kind] is 0, otherwise [Throwable]
     */
    override fun accept(ret: Any) {
        if (kind == 0) {
            ret as FeatureState.Response
            synchronized(owner) {
                owner.state = SessionManager.State.Done
                val newVersion = ret.version
                // The logged sync time is measured from here, so it covers the saving, refresh and
                // event send.
                val lastTime = System.currentTimeMillis()
                owner.featureStore.saveFeaturesHash(owner.provider().supportedFeatures.toTypedArray().contentHashCode())
                if (owner.version != newVersion) {
                    owner.version = newVersion
                    owner.featureStore.saveVersion(newVersion)

                    // 当前版本服务端全量toggle，存在本地
                    val syncToggles = HashSet<FeatureState.Feature>()
                    syncToggles.addAll(ret.features)

                    // local features
                    val originalMap = owner.provider().allFeatures()

                    // Server features are compared with local ones by key, not by Feature
                    // equality.
                    val syncTogglesKey = HashSet<String>()
                    syncToggles.forEach {
                        syncTogglesKey.add(it.key)
                    }

                    // regard saved feature in full map, exceptions is in syncToggles(we will use it below)
                    originalMap.forEach { (key, feature) ->
                        if (!owner.overrides.overrideMap.containsKey(key) && !syncTogglesKey.contains(key)) {
                            owner.featureStore.toggles().saveToggle(feature)
                            // A feature fails shouldKeep only by not being added; an existing
                            // entry under the same key stays in enabled.
                            if (owner.shouldKeep(feature)) {
                                owner.enabled[feature.key] = feature
                            }
                        }
                    }

                    // 保存全量map
                    owner.featureStore.saveAll(updateAll = false,
                        FriendEntrypointBlockItem(originalMap, owner))

                    // 遍历更新增量key
                    syncToggles.forEach { feature ->
                        if (!owner.overrides.overrideMap.containsKey(feature.key)) {
                            // save
                            owner.featureStore.toggles().saveToggle(feature)
                            // Local features with server keys were skipped above, so these writes
                            // cannot clash with them.
                            if (owner.shouldKeep(feature)) {
                                owner.enabled[feature.key] = feature
                            }
                        }
                    }
                } else {
                    Logger2.info("toggles: version is same!")
                }

                owner.provider().refresh()

                // 通知可以使用了
                owner.eventBus.channel.send(ToggleEventBus.SyncEvent())
                Logger2.info("toggles: sync time=${System.currentTimeMillis() - lastTime} ms")
            }
        } else {
            ret as Throwable
            Logger2.error(ret, "toggles: can't get toggles result")
            synchronized(owner) {
                // On failure no SyncEvent is sent, so listeners waiting for it are not notified.
                owner.state = SessionManager.State.Empty
            }
        }
    }
}
