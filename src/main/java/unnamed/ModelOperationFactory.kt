/*
 * Turns changes on the identity model into alias operations, and hooks into the store and
 * operation repo through SingletonModelStoreListener. Replacing the whole model yields no
 * operation. Each property update yields a SetAliasOperation or a DeleteAliasOperation, tagged
 * with the app id from the config store and the model's onesignalId.
 */
package unnamed

import com.onesignal.core.internal.config.ConfigModel
import com.onesignal.core.internal.config.ConfigModelStore
import com.onesignal.core.internal.operations.IOperationRepo
import com.onesignal.core.internal.operations.Operation
import com.onesignal.core.internal.operations.listeners.SingletonModelStoreListener
import com.onesignal.user.internal.identity.IdentityModel
import com.onesignal.user.internal.identity.IdentityModelStore
import com.onesignal.user.internal.operations.DeleteAliasOperation
import com.onesignal.user.internal.operations.SetAliasOperation

internal class ModelOperationFactory(
    store: IdentityModelStore,
    opRepo: IOperationRepo,
    private val _configModelStore: ConfigModelStore
) : SingletonModelStoreListener<IdentityModel>(store, opRepo) {
    /**
     * Null means a full model replace produces no operation here.
     */
    override fun getReplaceOperation(model: IdentityModel): Operation? = null

    /**
     * Both branches pass the changed property name on as the alias label, so an update to property
     * "x" targets alias "x".
     */
    override fun getUpdateOperation(
        model: IdentityModel,
        path: String,
        property: String,
        newValue: Any?,
        oldValue: Any?
    ): Operation {
        // A String old value produces a SetAliasOperation that carries that value; any other old value,
        // including null, produces an DeleteAliasOperation without it.
        if (oldValue is String) {
            // The unchecked cast to ConfigModel throws ClassCastException if the config store's
            // model is another type.
            return SetAliasOperation(
                (_configModelStore.model as ConfigModel).appId,
                model.onesignalId,
                property,
                oldValue
            )
        }
        return DeleteAliasOperation(
            (_configModelStore.model as ConfigModel).appId,
            model.onesignalId,
            property
        )
    }
}
