/*
 * Holds the current Identity behind a fair read-write lock, starting from what the storage loads,
 * and tells the registered listeners when it changes. setIdentity reads the old value, then writes
 * the new one under the write lock. When the two differ, it takes a copy of the listeners and
 * updates each one's state. Outside initialization, changed ids are also saved to the storage's
 * properties. The index/offset/owner constructor puts other objects in the same fields, and the
 * identity methods cast those fields, so only storage-built instances support them.
 */
package unnamed

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class IdentityManager {
    @JvmField
    var initialized: Boolean = false

    @JvmField
    val identityStorage: Any

    @JvmField
    val lock: Any

    @JvmField
    var identity: Any?

    @JvmField
    val listeners: Any

    @JvmField
    var listenersLock: Any? = null

    // Second use of this holder: the fields carry the owner, index, offset and tracker instead
    constructor(index: Int, offset: Float, owner: PositionOwner) {
        this.identityStorage = owner
        lock = IntStates.mutableOf(index)
        identity = FloatStates.mutableOf(offset)
        this.listeners = IndexTracker(index)
    }

    constructor(identityStorage: CustomTabsData) {
        this.identityStorage = identityStorage
        lock = ReentrantReadWriteLock(true)
        identity = Identity(null, null)
        listenersLock = Any()
        listeners = LinkedHashSet<StateHolder2>()
        // Runs the Initialized path, so initialized becomes true and the storage properties are
        // not rewritten with the loaded values.
        setIdentity(identityStorage.load(), IdentityUpdateType.Initialized)
    }

    fun addListener(listener: StateHolder2) {
        // The LinkedHashSet drops a listener equal to one already added and keeps insertion order,
        // which is the order of notification.
        synchronized(listenersLock!!) {
            (listeners as LinkedHashSet<StateHolder2>).add(listener)
        }
    }

    fun getIdentity(): Identity {
        return (lock as ReentrantReadWriteLock).read {
            identity as Identity
        }
    }

    fun setIdentity(nextIdentity: Identity, updateType: IdentityUpdateType) {
        // The old value is read under the read lock before the write lock is taken, and every
        // comparison below uses this snapshot.
        val prevIdentity = getIdentity()
        (lock as ReentrantReadWriteLock).write {
            identity = nextIdentity
            if (updateType == IdentityUpdateType.Initialized) {
                initialized = true
            }
        }
        // Equal identities skip both storage and listeners, although an Initialized update has
        // still set initialized above.
        if (nextIdentity != prevIdentity) {
            // Listeners are copied under listenersLock, so callbacks run outside the lock and
            // additions during the loop do not affect it.
            val currentItems = synchronized(listenersLock!!) {
                (listeners as LinkedHashSet<StateHolder2>).toSet()
            }
            // A null id is saved as an empty string, so clearing userId stores "user_id" as "".
            if (updateType != IdentityUpdateType.Initialized) {
                if (nextIdentity.userId != prevIdentity.userId) {
                    val storage = identityStorage as CustomTabsData
                    (storage.properties as IdentityState).putString("user_id", nextIdentity.userId ?: "")
                }
                if (nextIdentity.deviceId != prevIdentity.deviceId) {
                    val storage = identityStorage as CustomTabsData
                    (storage.properties as IdentityState).putString("device_id", nextIdentity.deviceId ?: "")
                }
            }

            for (listener in currentItems) {
                if (nextIdentity.userId != prevIdentity.userId) {
                    listener.state.setUserId(nextIdentity.userId)
                }
                if (nextIdentity.deviceId != prevIdentity.deviceId) {
                    listener.state.setDeviceId(nextIdentity.deviceId)
                }
                // On Initialized, both setters are always called, so a changed id can reach a
                // listener twice.
                if (updateType == IdentityUpdateType.Initialized) {
                    listener.state.setUserId(nextIdentity.userId)
                    listener.state.setDeviceId(nextIdentity.deviceId)
                }
            }
        }
    }
}
