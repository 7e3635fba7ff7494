/*
 * A serializable data class implementing BalanceChangedResponse. Its SerialName annotations map
 * the JSON keys amount_bonus and account_id onto camel-case properties.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the type's serial name apart from its Kotlin package.
 */
@Serializable
@SerialName("com.multiplatform.feature.robot.impl.data.rawmodel.BalanceChangedResponseImpl")
data class BalanceChangedResponseImpl (
    @SerialName("amount")
    override val amount: Double,

    @SerialName("amount_bonus")
    override val amountBonus: Long,

    @SerialName("account_id")
    override val accountId: Long,

    @SerialName("group")
    override val group: String,

    ) : BalanceChangedResponse
