/*
 * Exposes the wrapped EmailAddressModel's address as the EmailHolder email and reads it from model
 * on each access.
 */
package unnamed

class EmailAddressWrapper(model: EmailAddressModel) : ModelWrapper(model), EmailHolder {
    override val email: String
        get() = model.address
}
