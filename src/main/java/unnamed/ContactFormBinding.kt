/*
 * Binds a contact form layout to a ContactFormViewModel: three text inputs for name, phone and
 * email, their input layouts, a submit button and a view whose visibility follows the loading
 * state. Each observed LiveData change or view model swap sets a bit in mDirtyFlags through
 * onFieldChange or setViewModel. executeBindings later snapshots and clears those bits, re-reads
 * only the affected LiveData and pushes the values into the views. The first full pass, requested
 * by invalidateAll from init, also attaches the click listener and the three text watchers.
 * submitContact builds a ContactForm from the current field values and hands it to the view
 * model's contactsRepository.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fensanix.sdk.model.repository.contacts.ContactForm
import com.calmeria.tool.R

/**
 * The bindings array holds ten view slots produced by mapBindings; slots 9, 7, 6, 2 and 4 go to
 * the base class, whose submitButton, nameInput, phoneInput and emailInput properties
 * executeBindings writes to.
 */
class ContactFormBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : ContactFormBindingBase(bindingComponent, root, bindings[9] as AppCompatTextView, bindings[7] as MaterialButton, bindings[6] as TextInputEditText, bindings[2] as TextInputEditText, bindings[4] as TextInputEditText),
    ContactFormHandler {
    /**
     * The watchers are created with this binding and attached to the inputs only in a pass where
     * 0x800 is set; they are declared before init, so they already exist when invalidateAll runs.
     */
    val nameWatcher = CustomTabsBuilder(this)
    val phoneWatcher = PhoneTextWatcher(this)
    val emailWatcher = EmailTextWatcher(this)

    // Bits 0x1..0x100 mark the observed LiveData 0..8, 0x400 the view model, 0x800 the initial binding
    var mDirtyFlags = -0x1L
    /**
     * Input layouts from slots 1, 3 and 5; executeBindings toggles their enabled state and end
     * icons.
     */
    val nameLayout: TextInputLayout
    val phoneLayout: TextInputLayout
    val emailLayout: TextInputLayout
    /**
     * Slot 8; its visibility is set from isLoading and hidePlaceholder.
     */
    val placeholderView: AppCompatTextView
    val submitClickListener: SubmitClickListener

    /**
     * Clears the tag of each mapped view and registers the root, then creates the click listener
     * before invalidateAll, because the first executeBindings pass installs submitClickListener on
     * the submit button.
     */
    init {
        (bindings[0] as LinearLayoutCompat).tag = null
        nameLayout = bindings[1] as TextInputLayout
        nameLayout.tag = null
        phoneLayout = bindings[3] as TextInputLayout
        phoneLayout.tag = null
        emailLayout = bindings[5] as TextInputLayout
        emailLayout.tag = null
        placeholderView = bindings[8] as AppCompatTextView
        placeholderView.tag = null
        (bindings[7] as MaterialButton).apply { tag = null }
        (bindings[6] as TextInputEditText).tag = null
        (bindings[2] as TextInputEditText).tag = null
        (bindings[4] as TextInputEditText).tag = null
        setRootTag(root)
        submitClickListener = SubmitClickListener(this, 1)
        // Replaces the all-ones starting value with 0x800 alone; every LiveData mask tested in
        // executeBindings contains 0x800, so the first pass reads them.
        invalidateAll()
    }

    /**
     * mapBindings fills ten slots, using sViewsWithIds to place the view with id
     * contactFormPlaceholder at index 9.
     */
    constructor(root: View, bindingComponent: DataBindingComponent) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds)
    )

    /**
     * Does nothing without a view model; otherwise reads the current name, phone and email values
     * and throws IllegalStateException if any of them is null, so no ContactForm is built from a
     * partly empty form.
     */
    override fun submitContact(sourceId: Int) {
        val viewModel = viewModel
        if (null != viewModel) {
            val nameData = viewModel.name
            val name = nameData.value
                ?: throw IllegalStateException("Value is null for " + nameData.javaClass.simpleName)
            val phoneData = viewModel.phone
            val phone = phoneData.value
                ?: throw IllegalStateException("Value is null for " + phoneData.javaClass.simpleName)
            val emailData = viewModel.email
            val email = emailData.value
                ?: throw IllegalStateException("Value is null for " + emailData.javaClass.simpleName)
            viewModel.contactsRepository.sendContactForm(ContactForm(name, phone, email))
        }
    }

    /**
     * Overwrites rather than ORs the flags, so any pending bits are dropped; 0x800 is enough
     * because each LiveData mask in executeBindings contains it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * True while any dirty bit, including the initial 0x800, has not yet been cleared by
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Accepts variable ids 2 and 3 and returns false for any other; id 3 installs the view model,
     * and a value of the wrong type throws ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            variable as ContactFormCallback?
        } else if (3 == variableId) {
            setViewModel(variable as ContactFormViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets 0x400, which every LiveData mask contains, so the next pass re-registers the LiveData
     * against the new model.
     */
    override fun setViewModel(viewModel: ContactFormViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Each on...Changed handler sets its own bit only when fieldId is BR._all and then returns
     * true; any other fieldId leaves the flags alone and returns false.
     */
    fun onSubmitEnabledChanged(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun onEmailChanged(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    fun onIsLoadingChanged(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    fun onEmailEndIconVisibleChanged(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    fun onNameEndIconVisibleChanged(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    fun onPhoneEndIconVisibleChanged(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    fun onNameChanged(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    fun onPhoneChanged(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration in executeBindings. 0 is
     * submitEnabled, 1 to 3 are the name, email and phone end icons, 4 is email, 5 is isLoading, 6
     * is phone, 7 is name and 8 is hidePlaceholder. Each sets the bit 1 shl localFieldId; for
     * example, 6 sets 0x40.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var action = false
        when (localFieldId) {
            0 -> {
                action = onSubmitEnabledChanged(fieldId)
            }
            1 -> {
                action = onNameEndIconVisibleChanged(fieldId)
            }
            2 -> {
                action = onEmailEndIconVisibleChanged(fieldId)
            }
            3 -> {
                action = onPhoneEndIconVisibleChanged(fieldId)
            }
            4 -> {
                action = onEmailChanged(fieldId)
            }
            5 -> {
                action = onIsLoadingChanged(fieldId)
            }
            6 -> {
                action = onPhoneChanged(fieldId)
            }
            7 -> {
                action = onNameChanged(fieldId)
            }
            8 -> {
                if (fieldId == BR._all) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                    action = true
                }
            }
        }
        return action
    }

    /**
     * Snapshots and clears the flags under the lock, so changes that arrive during this pass set
     * fresh bits for the next one; the view model is read once and used throughout.
     */
    public override fun executeBindings() {
        var viewModelHidePlaceholder = false
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModel = viewModel
        val isLoadingViewVisibility: Int
        var viewModelSubmitEnabled = false
        var viewModelNameEndIconVisible = false
        var viewModelEmailEndIconVisible = false
        var viewModelPhoneEndIconVisible = false
        var viewModelEmailValue: String? = null
        var viewModelIsLoading = false
        var viewModelIsLoadingInverted = false
        var viewModelPhoneValue: String? = null
        var viewModelNameValue: String? = null
        // 0xdff joins the observed bits with 0x400 and 0x800; each inner mask adds 0xc00 to one
        // LiveData bit, so a view model swap or a full invalidation re-reads every field in this
        // block.
        if ((dirtyFlags and 0xdffL) != 0L) {
            if ((dirtyFlags and 0xc01L) != 0L) {
                val submitEnabled = if (null != viewModel) viewModel.isSubmitEnabled else null
                // Local id 0 ties this LiveData to case 0 of onFieldChange; with no view model the
                // source is null, and safeUnbox turns a null value into false.
                updateLiveDataRegistration(0, submitEnabled)
                viewModelSubmitEnabled = ViewDataBinding.safeUnbox(submitEnabled?.value as Boolean?)
            }
            if ((dirtyFlags and 0xc02L) != 0L) {
                val nameEndIconVisible = if (null != viewModel) viewModel.nameEndIconVisible else null
                updateLiveDataRegistration(1, nameEndIconVisible)
                viewModelNameEndIconVisible = ViewDataBinding.safeUnbox(nameEndIconVisible?.value as Boolean?)
            }
            if ((dirtyFlags and 0xc04L) != 0L) {
                val emailEndIconVisible = if (null != viewModel) viewModel.emailEndIconVisible else null
                updateLiveDataRegistration(2, emailEndIconVisible)
                viewModelEmailEndIconVisible = ViewDataBinding.safeUnbox(emailEndIconVisible?.value as Boolean?)
            }
            if ((dirtyFlags and 0xc08L) != 0L) {
                val phoneEndIconVisible = if (null != viewModel) viewModel.phoneEndIconVisible else null
                updateLiveDataRegistration(3, phoneEndIconVisible)
                viewModelPhoneEndIconVisible = ViewDataBinding.safeUnbox(phoneEndIconVisible?.value as Boolean?)
            }
            if ((dirtyFlags and 0xc10L) != 0L) {
                val email = if (null != viewModel) viewModel.email else null
                updateLiveDataRegistration(4, email)
                viewModelEmailValue = email?.value as String?
            }
            // This mask also includes 0x100 because placeholderView's visibility depends on
            // hidePlaceholder as well as on isLoading.
            if ((dirtyFlags and 0xd20L) != 0L) {
                val isLoading = if (null != viewModel) viewModel.isLoading else null
                updateLiveDataRegistration(5, isLoading)
                viewModelIsLoading = ViewDataBinding.safeUnbox(isLoading?.value as Boolean?)
                if ((dirtyFlags and 0xd20L) != 0L) {
                    // 0x2000 marks loading and 0x1000 marks not loading for the rest of this pass;
                    // only 0x2000 causes hidePlaceholder to be read below.
                    if (viewModelIsLoading) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }

                // The input layouts are disabled while loading: isLoading true gives false here,
                // and all three layouts are disabled.
                if ((dirtyFlags and 0xc20L) != 0L) {
                    viewModelIsLoadingInverted = ViewDataBinding.safeUnbox(!viewModelIsLoading)
                }
            }
            if ((dirtyFlags and 0xc40L) != 0L) {
                val phone = if (null != viewModel) viewModel.phone else null
                updateLiveDataRegistration(6, phone)
                viewModelPhoneValue = phone?.value as String?
            }
            if ((dirtyFlags and 0xc80L) != 0L) {
                val name = if (null != viewModel) viewModel.name else null
                updateLiveDataRegistration(7, name)
                viewModelNameValue = name?.value as String?
            }
        }
        val placeHolderViewVisibility: Int
        // hidePlaceholder is read and registered only in a pass where loading is true.
        if ((dirtyFlags and 0x2000L) != 0L) {
            val hidePlaceholder = if (null != viewModel) viewModel.hidePlaceholder else null
            updateLiveDataRegistration(8, hidePlaceholder)
            viewModelHidePlaceholder = ViewDataBinding.safeUnbox(hidePlaceholder?.value as Boolean?)
            if ((dirtyFlags and 0x2000L) != 0L) {
                dirtyFlags = if (viewModelHidePlaceholder) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L
            }
            if (viewModelHidePlaceholder) {
                placeHolderViewVisibility = View.GONE
            } else {
                placeHolderViewVisibility = View.VISIBLE
            }
        } else {
            placeHolderViewVisibility = 0
        }
        // Example: isLoading false gives GONE whatever hidePlaceholder holds; isLoading true gives
        // VISIBLE when hidePlaceholder is false and GONE when it is true.
        if ((dirtyFlags and 0xd20L) != 0L) {
            if (!viewModelIsLoading) {
                isLoadingViewVisibility = View.GONE
            } else {
                isLoadingViewVisibility = placeHolderViewVisibility
            }
        } else {
            isLoadingViewVisibility = 0
        }

        if ((dirtyFlags and 0xc20L) != 0L) {
            nameLayout.isEnabled = viewModelIsLoadingInverted
            phoneLayout.isEnabled = viewModelIsLoadingInverted
            emailLayout.isEnabled = viewModelIsLoadingInverted
        }
        if ((dirtyFlags and 0xc02L) != 0L) {
            nameLayout.isEndIconVisible = viewModelNameEndIconVisible
        }
        if ((dirtyFlags and 0xc08L) != 0L) {
            phoneLayout.isEndIconVisible = viewModelPhoneEndIconVisible
        }
        if ((dirtyFlags and 0xc04L) != 0L) {
            emailLayout.isEndIconVisible = viewModelEmailEndIconVisible
        }
        if ((dirtyFlags and 0xd20L) != 0L) {
            placeholderView.visibility = isLoadingViewVisibility
        }
        if ((dirtyFlags and 0xc01L) != 0L) {
            submitButton.isEnabled = viewModelSubmitEnabled
        }
        // 0x800 is set only by invalidateAll, so the listener and watchers are attached on full
        // invalidations and not on ordinary LiveData changes.
        if ((dirtyFlags and 0x800L) != 0L) {
            submitButton.setOnClickListener(submitClickListener)
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameWatcher)
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneWatcher)
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailWatcher)
        }
        // Text is pushed into each input only when its own LiveData, the view model or the initial
        // bit changed.
        if ((dirtyFlags and 0xc10L) != 0L) {
            TextViewBindingAdapter.setText(emailInput, viewModelEmailValue)
        }
        if ((dirtyFlags and 0xc80L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, viewModelNameValue)
        }
        if ((dirtyFlags and 0xc40L) != 0L) {
            TextViewBindingAdapter.setText(phoneInput, viewModelPhoneValue)
        }
    }

    /**
     * sViewsWithIds is shared by every instance and read by the secondary constructor's
     * mapBindings call.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.contactFormPlaceholder, 9)
        }
    }
}
