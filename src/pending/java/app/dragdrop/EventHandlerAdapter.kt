/*
 * Routes a one-argument call to one of many screen, payment and input handlers, picking the branch
 * from the integer kind fixed at construction. Each instance binds one receiver, and invoke casts
 * that receiver and the argument to the types its kind expects. Most branches change a state flow
 * through copy-based updates, and some then launch a coroutine in the view model's scope, often
 * after setting a loading state. The companion derives function-reference metadata (owner, name,
 * signature) from kind when the short constructor is used. Every branch returns Unit except the
 * focus-move and key-event branches, which return a Boolean.
 */
package app.dragdrop

import account.ui.AccountSettingsScreenEvents
import account.ui.AccountViewModel
import account.ui.BackClickedEvent
import account.ui.CancelClickedEvent
import account.ui.ChangePasswordLambda
import account.ui.ChangePwOtpChanged
import account.ui.ConfirmDeleteAccountEvent
import account.ui.DeleteAccountClickedEvent
import account.ui.DeleteAccountLambda
import account.ui.DeleteAccountOtpChanged
import account.ui.LogoutOthersCheckedChanged
import account.ui.OnNewPasswordChanged
import account.ui.OnNewPasswordConfirmChanged
import account.ui.PrepareDeleteAccountLambda
import account.ui.SaveClickedEvent
import account.ui.SendOtpClickedEvent
import account.ui.SendOtpLambda
import android.content.Intent
import android.view.FocusFinder
import android.view.KeyCharacterMap
import androidx.lifecycle.viewModelScope
import app.card.ui.DismissRemoveLinkedAccount
import app.card.ui.DismissRevokeInvite
import app.card.ui.InitRemoveLinkedAccount
import app.card.ui.InitRevokeInvite
import app.card.ui.RemoveLinkedAccount
import app.card.ui.RemoveLinkedAccountJob
import app.card.ui.RevokeInvite
import app.card.ui.RevokeInviteJob
import app.card.ui.SendInviteAction
import app.card.ui.SendInviteJob
import app.card.ui.SetNextEmail
import app.card.ui.ShareCardScreenEvents
import app.card.ui.ShareCardViewModel
import app.content.Idle
import app.content.LoadingState
import app.content.ResourceText
import app.form.InviteSender
import app.form.SendInviteClicked
import app.form.SendInviteScreenEvents
import app.form.SendInviteViewModel
import app.form.SetEmail
import app.lambdas.GeneralSettingsEvent
import app.lambdas.SettingsEventJob
import app.lambdas.SettingsViewModel
import app.mycards.MyCardViewModel
import app.mycards.MyCardsEvents
import app.validation.isValidEmail
import grantcard.viewmodel.EditRequestLauncher
import app.verifyedit.VerifyEditCardRequestScreenEvents
import app.verifyedit.VerifyEditCardRequestViewModel
import com.brainbehind.AlnoRio.R
import com.canhub.cropper.CropImageActivity
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.ShippingInfoWidget
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Extends the stdlib FunctionReferenceImpl, so an instance acts as a bound function reference of
 * arity one with reflection metadata. The single invoke override holds every handler body, and
 * which one runs depends only on kind.
 */
class EventHandlerAdapter : FunctionReferenceImpl, (Any?) -> Any? {

    // Selects which bound function this reference stands for
    @JvmField
    val kind: Int

    /**
     * Passes the caller's metadata straight to the superclass; kind is stored separately and is
     * the only value invoke looks at.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Builds a one-argument reference with flags 0 and derives owner, name and signature from kind
     * through the companion. For example, kind 16 yields Ie.N_2, handleInstantDebitsResult and its
     * descriptor, while kind 4 or any other unlisted kind falls to ReorderCardsViewModel and its
     * onTriggerEvent descriptor. The helpers run before this.kind is assigned, which works because
     * they take kind as a parameter instead of reading the field.
     */
    constructor(receiver: Any?, kind: Int) : super(1, receiver, owner(kind), name(kind), function(kind), 0) {
        this.kind = kind
    }

    companion object {
        /**
         * Kinds 16 and 17 share one owner and differ only in name and signature; every unlisted
         * kind, including 0, resolves to ReorderCardsViewModel.
         */
        private fun owner(kind: Int): Class<*> = when (kind) {
            1 -> AccountViewModel::class.java
            2 -> SettingsViewModel::class.java
            3 -> ShareCardViewModel::class.java
            5 -> SendInviteViewModel::class.java
            6 -> MyCardViewModel::class.java
            10 -> VerifyEditCardRequestViewModel::class.java
            16, 17 -> Ie.N_2::class.java
            else -> ReorderCardsViewModel::class.java
        }

        /**
         * Only kinds 16 and 17 have their own method names; every other kind reports
         * onTriggerEvent.
         */
        private fun name(kind: Int): String = when (kind) {
            16 -> "handleInstantDebitsResult"
            17 -> "handleCollectBankAccountResult"
            else -> "onTriggerEvent"
        }

        /**
         * Returns a JVM method descriptor: the method name, then the parameter type in L...; form,
         * then V for a void return. It should agree with owner(kind) and name(kind) for the same
         * kind, since function-reference equality compares this metadata together with the bound
         * receiver.
         */
        private fun function(kind: Int): String = when (kind) {
            1 -> "onTriggerEvent(Lcom/norvilio/mycard/settings/account/AccountSettingsScreenEvents;)V"
            2 -> "onTriggerEvent(Lcom/norvilio/mycard/settings/general/GeneralSettingsEvent;)V"
            3 -> "onTriggerEvent(Lcom/norvilio/mycard/sharecard/registered/ShareCardScreenEvents;)V"
            5 -> "onTriggerEvent(Lcom/norvilio/mycard/sharecard/unregistered/SendInviteScreenEvents;)V"
            6 -> "onTriggerEvent(Lcom/norvilio/mycard/ui/MyCardsEvents;)V"
            10 -> "onTriggerEvent(Lcom/norvilio/mycard/verifyedit/VerifyEditCardRequestScreenEvents;)V"
            16 ->
                "handleInstantDebitsResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountForInstantDebitsResult;)V"

            17 ->
                "handleCollectBankAccountResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountResultInternal;)V"

            else -> "onTriggerEvent(Lcom/norvilio/mycard/reorder/ReorderCardsScreenEvents;)V"
        }
    }

    /**
     * Turns a key event into either inserted text or an editing command and reports whether it was
     * consumed; the Boolean becomes invoke's result for kind 23.
     */
    private fun processKeyEvent(argument: Any?): Any {
        val keyEvent = (argument as B0.b_2).a
        val input = receiver as L.C0_2
        val typedCommand: Y0.a_2?
        if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
            val deadKeyCombiner = input.i
            val unicodeChar = keyEvent.unicodeChar
            val codePoint: Int?
            if (unicodeChar and KeyCharacterMap.COMBINING_ACCENT != 0) {
                // A dead key: remember the accent until the next character arrives
                deadKeyCombiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                codePoint = null
            } else {
                val pendingAccent = deadKeyCombiner.a
                // A stored accent is used by exactly one following character and is cleared either
                // way. getDeadChar returns 0 when the pair has no combined form; in that case the
                // plain character is typed and the accent is dropped.
                if (pendingAccent != null) {
                    deadKeyCombiner.a = null
                    val combined = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                    codePoint = if (combined == 0) unicodeChar else combined
                } else {
                    codePoint = unicodeChar
                }
            }
            // appendCodePoint writes a surrogate pair for code points above 0xFFFF, so the
            // resulting string can be two chars long.
            typedCommand = if (codePoint != null) {
                Y0.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
            } else {
                null
            }
        } else {
            typedCommand = null
        }
        val selectionState = input.f
        val editable = input.d
        var consumed = false
        // Typed text is applied only when editable is true. Otherwise consumed stays false, and
        // the command path is not tried either, because it sits in the else branch.
        if (typedCommand != null) {
            if (editable) {
                input.a(listOf(typedCommand))
                selectionState.a = null
                consumed = true
            }
        } else if (p4.g_2.s(B0.c_2.O(keyEvent), 2)) {
            val command = input.j.e(keyEvent)
            // A command is applied when it does not edit text, or when it does and the field is
            // editable. A null result from j.e ends the method here with consumed false.
            if (command != null && (!command.editsText || editable)) {
                // handled starts true and is handed to L.B0_2 together with the command; consumed
                // takes whatever value it holds after the action has run.
                val handled = Ref.BooleanRef()
                handled.element = true
                val action = L.B0_2(command, input, handled)
                val layout = input.a.d()
                val value = input.c
                val offsetMapping = input.g
                // P.P_2 is built from the current value, offset mapping, layout and selection
                // state before the action runs on it.
                val preparedSelection = P.P_2(value, offsetMapping, layout, selectionState)
                action.invoke(preparedSelection)
                // k receives a new value only when f differs from value.b or g differs from
                // value.a; an action that changes neither leaves k uncalled.
                if (!S0.P_2.a(preparedSelection.f, value.b) || preparedSelection.g != value.a) {
                    val newValue = Y0.B_2.a(value, preparedSelection.g, preparedSelection.f, 4)
                    input.k.invoke(newValue)
                }
                // h may be null, in which case the flag write is skipped.
                input.h?.f = true
                consumed = handled.element
            }
        }
        return consumed
    }

    /**
     * Clears F and G with empty strings only when the chosen item differs from E.value.d(), so
     * re-selecting the current item keeps them. In both cases D is then updated with item.id.
     */
    private fun onItemSelected(argument: Any?): Any {
        val item = argument as Sd.x_2
        val viewModel = receiver as Ld.N_2
        if (item != viewModel.E.value.d()) {
            viewModel.F.C("")
            viewModel.G.C("")
        }
        viewModel.D.update { Ld.y_2.a(it, null, item.id, false, null, null, null, null, null, null, 129015) }
        return Unit
    }

    /**
     * Writes expanded into D through Ld.y_2.a and starts no coroutine.
     */
    private fun onExpandedChanged(argument: Any?): Any {
        val expanded = argument as Boolean
        val viewModel = receiver as Ld.N_2
        viewModel.D.update { Ld.y_2.a(it, null, null, false, expanded, null, null, null, null, null, 129023) }
        return Unit
    }

    /**
     * D is updated with item.id synchronously, so the change is already in the flow when the
     * Ld.I_2 coroutine is launched.
     */
    private fun setDefaultItem(argument: Any?): Any {
        val item = argument as Sd.x_2
        val viewModel = receiver as Ld.N_2
        viewModel.D.update { Ld.y_2.a(it, null, null, false, null, item.id, null, null, null, null, 126975) }
        viewModel.viewModelScope.launch(block = Ld.I_2(viewModel, item, null))
        return Unit
    }

    /**
     * Builds a route from screen.a with one argument, "payment_details" mapped to the item id, and
     * hands it with viewModel.x to Bf.l.b; D is not touched here.
     */
    private fun onEditItem(argument: Any?): Any {
        val item = argument as Sd.x_2
        val viewModel = receiver as Ld.N_2
        val screen = sd.W_2.d
        val id = item.id
        val route = sd.k0_2.c(screen.a, mapOf("payment_details" to id))
        Bf.l.b(viewModel.x, route)
        return Unit
    }

    /**
     * Makes the same D update as setDefaultItem, then launches Ld.J_2 instead of Ld.I_2.
     */
    private fun removeItem(argument: Any?): Any {
        val item = argument as Sd.x_2
        val viewModel = receiver as Ld.N_2
        viewModel.D.update { Ld.y_2.a(it, null, null, false, null, item.id, null, null, null, null, 126975) }
        viewModel.viewModelScope.launch(block = Ld.J_2(viewModel, item, null))
        return Unit
    }

    /**
     * Each branch casts receiver and argument to its own types, so a non-null value of the wrong
     * type fails with ClassCastException. Every branch returns Unit except 21 and 23, which return
     * a Boolean. Any kind not matched, including negative values, goes to the final else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (kind) {

        0 -> {
            val event = argument as ReorderCardsScreenEvents
            val viewModel = receiver as ReorderCardsViewModel
            when (event) {
                is LoadCards -> {
                    // Loading runs in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch(block = ReorderCardCollector(viewModel, event, null))
                }

                is MoveCard -> viewModel.mutableState.update { state ->
                    val cards = state.cards.toMutableList()
                    // Removal happens first, so to is an index into the shortened list. For [A, B,
                    // C] with from 0 and to 2, removeAt gives [B, C] and add(2, A) gives [B, C,
                    // A]. An index outside the list throws IndexOutOfBoundsException. update may
                    // rerun the lambda if the state changed concurrently, and each run copies the
                    // list from the current state.
                    cards.add(event.to, cards.removeAt(event.from))
                    state.copy(cards = cards)
                }
            }
            Unit
        }

        1 -> {
            val event = argument as AccountSettingsScreenEvents
            val viewModel = receiver as AccountViewModel
            val state = viewModel.mutableState
            when (event) {
                BackClickedEvent -> viewModel.onBackClicked()

                SendOtpClickedEvent -> {
                    // The email must be non-empty and pass isValidEmail. Otherwise showError gets
                    // the general error text and no request starts.
                    val email = state.value.email.takeIf { it.isNotEmpty() && isValidEmail(it) }
                    if (email != null) {
                        // The loading state is set before the coroutine is launched, so it is in
                        // place while SendOtpLambda runs.
                        state.update { it.copy(loadingState = LoadingState) }
                        viewModel.viewModelScope.launch(block = SendOtpLambda(viewModel, email, null))
                    } else {
                        viewModel.showError(ResourceText(R.string.general_error_label_description))
                    }
                }

                is ChangePwOtpChanged -> state.update {
                    // Editing a field clears that field's error, so an error shown after Save
                    // lasts only until the user types in that field again; the three handlers
                    // below follow the same rule.
                    it.copy(changePasswordOtp = event.otp, changePasswordOtpError = null)
                }

                is DeleteAccountOtpChanged -> state.update {
                    it.copy(deleteAccountOtp = event.otp, deleteAccountOtpError = null)
                }

                is OnNewPasswordChanged -> state.update {
                    it.copy(newPassword = event.password, newPasswordError = null)
                }

                is OnNewPasswordConfirmChanged -> state.update {
                    it.copy(newPasswordConfirm = event.password, newPasswordConfirmError = null)
                }

                is SaveClickedEvent -> {
                    // All inputs are read from one state snapshot before any update, so the error
                    // updates that follow cannot change what is validated or sent.
                    val token = state.value.verificationToken
                    val otp = state.value.changePasswordOtp
                    val password = state.value.newPassword
                    val confirmation = state.value.newPasswordConfirm
                    val logoutOthers = state.value.logoutOtherDevices
                    // Clears only the general change-password error; field errors from an earlier
                    // attempt stay until their fields change.
                    state.update { it.copy(changePasswordError = null) }
                    // When there is no verification token, nothing else is checked or sent.
                    if (token == null) {
                        state.update {
                            it.copy(changePasswordError = ResourceText(R.string.general_error_label_description))
                        }
                    } else {
                        var otpValid = true
                        // The OTP is checked by length only: "12345" fails and "123456" passes,
                        // with no digit test. A failure here does not stop the password checks, so
                        // both kinds of error can appear together.
                        if (otp.length != 6) {
                            state.update {
                                it.copy(
                                    changePasswordOtpError =
                                    ResourceText(R.string.account_settings_change_password_error_otp),
                                )
                            }
                            otpValid = false
                        }
                        var submit = false
                        // A mismatch is checked first and puts the same message on both password
                        // fields. Only matching passwords reach the length check, where 7
                        // characters fail and 8 pass.
                        if (password != confirmation) {
                            state.update {
                                it.copy(
                                    newPasswordError =
                                    ResourceText(R.string.account_settings_change_password_error_passwords_dont_match),
                                    newPasswordConfirmError =
                                    ResourceText(R.string.account_settings_change_password_error_passwords_dont_match),
                                )
                            }
                        } else if (password.length < 8) {
                            state.update {
                                it.copy(
                                    newPasswordError =
                                    ResourceText(R.string.account_settings_change_password_error_password_length),
                                    newPasswordConfirmError =
                                    ResourceText(R.string.account_settings_change_password_error_password_length),
                                )
                            }
                        } else {
                            // submit becomes true only when the passwords passed both checks and
                            // the OTP had length 6.
                            submit = otpValid
                        }
                        if (submit) {
                            viewModel.viewModelScope.launch(
                                block = ChangePasswordLambda(viewModel, otp, token, password, logoutOthers, null),
                            )
                        }
                    }
                }

                is LogoutOthersCheckedChanged -> state.update { it.copy(logoutOtherDevices = event.checked) }

                is DeleteAccountClickedEvent -> {
                    // Loading is shown before PrepareDeleteAccountLambda starts; no fields are
                    // validated at this step.
                    state.update { it.copy(loadingState = LoadingState) }
                    viewModel.viewModelScope.launch(block = PrepareDeleteAccountLambda(viewModel, null))
                }

                is ConfirmDeleteAccountEvent -> {
                    val token = state.value.verificationToken
                    val otp = state.value.deleteAccountOtp
                    // Follows the same order as Save: clear the error, fail on a missing token,
                    // then fail on an OTP whose length is not 6. The OTP message is reused from
                    // the change-password strings.
                    state.update { it.copy(deleteAccountOtpError = null) }
                    if (token == null) {
                        state.update {
                            it.copy(deleteAccountOtpError = ResourceText(R.string.general_error_label_description))
                        }
                    } else if (otp.length != 6) {
                        state.update {
                            it.copy(
                                deleteAccountOtpError =
                                ResourceText(R.string.account_settings_change_password_error_otp),
                            )
                        }
                    } else {
                        // No loading state is set before DeleteAccountLambda starts.
                        viewModel.viewModelScope.launch(block = DeleteAccountLambda(viewModel, token, otp, null))
                    }
                }

                is CancelClickedEvent -> viewModel.onCancelClicked()
            }
            Unit
        }

        2 -> {
            val event = argument as GeneralSettingsEvent
            val viewModel = receiver as SettingsViewModel
            // Only onComplete from the event is passed on to SettingsEventJob.
            val onComplete = event.onComplete
            viewModel.viewModelScope.launch(block = SettingsEventJob(viewModel, onComplete, null))
            Unit
        }

        3 -> {
            val event = argument as ShareCardScreenEvents
            val viewModel = receiver as ShareCardViewModel
            val mutableState = viewModel.mutableState
            val state = viewModel.state
            when (event) {
                is SetNextEmail -> mutableState.update { it.copy(email = event.email, emailError = null) }

                is SendInviteAction -> {
                    // The email is read from viewModel.state and checked only with isValidEmail;
                    // an invalid one sets emailError and launches nothing.
                    val email = state.value.email
                    if (!isValidEmail(email)) {
                        mutableState.update {
                            it.copy(emailError = ResourceText(R.string.pre_login_error_invalid_email))
                        }
                    } else {
                        // Loading goes into mutableState before SendInviteJob is launched.
                        mutableState.update { it.copy(loadingState = LoadingState) }
                        viewModel.viewModelScope.launch(block = SendInviteJob(viewModel, email, null))
                    }
                }

                is InitRevokeInvite -> mutableState.update {
                    // Starting a revoke clears linkedAccountToRemove, and starting a removal
                    // clears inviteToRevoke, so at most one confirmation target is set at a time.
                    // Each start also resets its own operation state to Idle and clears its error.
                    it.copy(
                        linkedAccountToRemove = null,
                        inviteToRevoke = event.invite,
                        revokeInviteState = Idle,
                        revokeInviteError = null,
                    )
                }

                is InitRemoveLinkedAccount -> mutableState.update {
                    it.copy(
                        linkedAccountToRemove = event.account,
                        removeLinkedAccountState = Idle,
                        removeLinkedAccountError = null,
                        inviteToRevoke = null,
                    )
                }

                // Both dismiss events clear both targets, but each resets only its own operation's
                // state and error.
                DismissRemoveLinkedAccount -> mutableState.update {
                    it.copy(
                        linkedAccountToRemove = null,
                        removeLinkedAccountState = Idle,
                        removeLinkedAccountError = null,
                        inviteToRevoke = null,
                    )
                }

                DismissRevokeInvite -> mutableState.update {
                    it.copy(
                        linkedAccountToRemove = null,
                        inviteToRevoke = null,
                        revokeInviteState = Idle,
                        revokeInviteError = null,
                    )
                }

                is RemoveLinkedAccount -> {
                    // cardId comes from the current state and accountId from the event;
                    // removeLinkedAccountState is set to loading before RemoveLinkedAccountJob
                    // launches.
                    val cardId = state.value.cardId
                    val accountId = event.account.id
                    mutableState.update { it.copy(removeLinkedAccountState = LoadingState) }
                    viewModel.viewModelScope.launch(
                        block = RemoveLinkedAccountJob(viewModel, cardId, accountId, null),
                    )
                }

                is RevokeInvite -> {
                    // Unlike removal, this path does not change revokeInviteState before
                    // RevokeInviteJob launches.
                    val inviteId = event.invite.id
                    viewModel.viewModelScope.launch(block = RevokeInviteJob(viewModel, inviteId, null))
                }
            }
            Unit
        }

        4 -> {
            val source = argument as F3.t_2
            val activity = receiver as CropImageActivity
            when (source) {
                F3.t_2.CAMERA -> {
                    // The temporary image file is placed in the activity's cacheDir and marked
                    // deleteOnExit before its uri is stored in y and passed to A.a.
                    val file = File.createTempFile("tmp_image_file", ".png", activity.cacheDir)
                    file.createNewFile()
                    file.deleteOnExit()
                    val uri = O5.l0_2.G(activity, file)
                    activity.y = uri
                    activity.A.a(uri, null)
                }

                F3.t_2.GALLERY -> activity.z.a("image/*", null)
            }
            Unit
        }

        5 -> {
            val event = argument as SendInviteScreenEvents
            val viewModel = receiver as SendInviteViewModel
            val mutableState = viewModel.mutableState
            when (event) {
                is SetEmail -> mutableState.update { it.copy(email = event.email, emailError = null) }

                is SendInviteClicked -> {
                    // Uses the same email check as the share screen, but sets no loading state
                    // before InviteSender launches.
                    val email = viewModel.state.value.email
                    if (!isValidEmail(email)) {
                        mutableState.update {
                            it.copy(emailError = ResourceText(R.string.pre_login_error_invalid_email))
                        }
                    } else {
                        viewModel.viewModelScope.launch(block = InviteSender(viewModel, email, null))
                    }
                }
            }
            Unit
        }

        6 -> {
            (receiver as MyCardViewModel).onTriggerEvent(argument as MyCardsEvents)
            Unit
        }

        7 -> {
            (receiver as PaymentAuthWebViewActivity).startActivity(argument as Intent?)
            Unit
        }

        8 -> {
            // A non-null error is reported, logged as Auth3ds1ChallengeError, and returned through
            // setResult. A null error only logs Auth3ds1ChallengeComplete and sets no result.
            // finish runs in both cases.
            val error = argument as Throwable?
            val activity = receiver as PaymentAuthWebViewActivity
            if (error != null) {
                val applicationContext = activity.applicationContext
                val errorReporter = re.a_2.b(applicationContext)
                Sd.C2_2.T(errorReporter, re.c_2.AUTH_WEB_VIEW_FAILURE, W2.d_2.j(error), null, 4)
                val viewModel = activity.k()
                val analyticsRequest = Vd.c_2.c(
                    viewModel.v, PaymentAnalyticsEvent.Auth3ds1ChallengeError, null, null, null, null, 62,
                )
                viewModel.e.a(analyticsRequest)
                val result = le.b_2.f(activity.k().a(), 2, W2.d_2.j(error), true, 113)
                val intent = Intent().putExtras(result.j())
                // -1 is Activity.RESULT_OK; the extras come from the result that le.b_2.f builds
                // from the converted error.
                activity.setResult(-1, intent)
            } else {
                val viewModel = activity.k()
                val analyticsRequest = Vd.c_2.c(
                    viewModel.v, PaymentAnalyticsEvent.Auth3ds1ChallengeComplete, null, null, null, null, 62,
                )
                viewModel.e.a(analyticsRequest)
            }
            activity.finish()
            Unit
        }

        9 -> {
            (receiver as ShippingInfoWidget).c(argument as Rc.c_2)
            Unit
        }

        10 -> {
            // Only the type of the event is checked; its contents are ignored, and requestId
            // always comes from the current state.
            argument as VerifyEditCardRequestScreenEvents
            val viewModel = receiver as VerifyEditCardRequestViewModel
            val requestId = viewModel.state.value.requestId
            viewModel.viewModelScope.launch(block = EditRequestLauncher(viewModel, requestId, null))
            Unit
        }

        11 -> {
            val params = argument as De.c_2?
            val viewModel = receiver as Hd.e_2
            val type = Sd.Q1_2.Card
            val code = type.code
            val formHelper = viewModel.x
            // selection is computed only for a non-null params, yet formHelper.d still runs with
            // params even when it is null, after selection has been computed. The state becomes
            // Enabled exactly when a selection was found.
            val selection = if (params != null) paymentsheet.ui.K0_2.W(params, code, formHelper.d) else null
            formHelper.d(params, type.code)
            viewModel.B.update {
                Hd.b_2.a(it, if (selection != null) Ed.g0_2.Enabled else Ed.g0_2.Disabled, selection, null, 43)
            }
            Unit
        }

        12 -> {
            // callbacks.a is invoked with the result first. holder.b is then set to holder.a when
            // the result is null, and to null otherwise.
            val result = argument as Fe.p_2?
            val callbacks = receiver as Te.a_2
            (callbacks.a as (Any?) -> Any?).invoke(result)
            val holder = callbacks.b
            val nextValue = if (result == null) holder.a as Fe.e_2 else null
            (holder.b as MutableStateFlow<Any?>).value = nextValue
            Unit
        }

        13 -> {
            (receiver as Ue.d_2).F.value = argument as Re.g1_2
            Unit
        }

        14 -> {
            (receiver as Ue.d_2).j(argument as Vc.c_2?)
            Unit
        }

        15 -> {
            // Runs the same steps as kind 12.
            val result = argument as Fe.p_2?
            val callbacks = receiver as Te.a_2
            (callbacks.a as (Any?) -> Any?).invoke(result)
            val holder = callbacks.b
            val nextValue = if (result == null) holder.a as Fe.e_2 else null
            (holder.b as MutableStateFlow<Any?>).value = nextValue
            Unit
        }

        16 -> {
            // Clears the "has_launched" entry in w before anything else, so the entry is reset
            // whatever the outcome.
            val result = argument as pe.j_2
            val viewModel = receiver as Ie.N_2
            viewModel.w.set("has_launched", false)
            val completed = result as? pe.h_2
            // The status string follows the result type: pe.h_2 gives "completed", pe.i_2 gives
            // "failed" and pe.g_2 gives "cancelled". Any other subtype throws
            // NoWhenBranchMatchedException before anything is emitted.
            val status = when (result) {
                is pe.h_2 -> "completed"
                is pe.i_2 -> "failed"
                is pe.g_2 -> "cancelled"
                else -> throw NoWhenBranchMatchedException()
            }
            // tryEmit does not suspend. The third value is completed?.c, so it is null for failed
            // and cancelled results.
            viewModel.S.tryEmit(Ie.I_2(status, null, completed?.c))
            // A completed result updates Q through p4.g_2.H with an Ie.b_2 built from its fields.
            // A failure passes the something-went-wrong text to e, and a cancel passes null.
            when (result) {
                is pe.h_2 -> viewModel.Q.update {
                    p4.g_2.H(
                        it,
                        Ie.b_2(
                            Ie.d_2(result.e),
                            result.w,
                            result.v,
                            result.c?.id,
                            null,
                            Ie.N_2.b(viewModel, false),
                            false,
                            result.x,
                        ),
                    )
                }

                is pe.i_2 -> viewModel.e(Se.j_2.o(R.string.stripe_paymentsheet_ach_something_went_wrong))
                is pe.g_2 -> viewModel.e(null)
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        17 -> {
            val result = argument as pe.q_2
            val viewModel = receiver as Ie.N_2
            // Clears the "has_launched" entry first, just as kind 16 does.
            viewModel.w.set("has_launched", false)
            val completed = result as? pe.o_2
            val status = when (result) {
                is pe.o_2 -> "completed"
                is pe.p_2 -> "failed"
                is pe.n_2 -> "cancelled"
                else -> throw NoWhenBranchMatchedException()
            }
            // bankName and stripeIntent are null unless the result is pe.o_2 and every step of its
            // chain is non-null.
            val bankName = completed?.c?.e?.c?.e
            val stripeIntent = completed?.c?.c
            viewModel.S.tryEmit(Ie.I_2(status, bankName, stripeIntent))
            when (result) {
                is pe.o_2 -> {
                    val intentId = result.c.c?.id
                    val linkedAccount = result.c.e
                    // A completion still ends in e with the error text when the linked account is
                    // missing or when session.y is null.
                    if (linkedAccount != null) {
                        val session = linkedAccount.c
                        val paymentAccount = session.y
                        val sessionId = session.e
                        val flow = viewModel.Q
                        // nd.k and nd.D_2 both update Q but take their fields from different
                        // members, and only nd.k passes true to Ie.N_2.b. sessionId and session.e
                        // hold the same value, so it is passed twice.
                        if (paymentAccount is nd.k) {
                            flow.update {
                                p4.g_2.H(
                                    it,
                                    Ie.b_2(
                                        Ie.e_2(sessionId),
                                        paymentAccount.v,
                                        paymentAccount.e,
                                        intentId,
                                        session.e,
                                        Ie.N_2.b(viewModel, true),
                                        paymentAccount.x,
                                        false,
                                    ),
                                )
                            }
                        } else if (paymentAccount is nd.D_2) {
                            flow.update {
                                p4.g_2.H(
                                    it,
                                    Ie.b_2(
                                        Ie.e_2(sessionId),
                                        paymentAccount.w,
                                        paymentAccount.E,
                                        intentId,
                                        session.e,
                                        Ie.N_2.b(viewModel, false),
                                        false,
                                        false,
                                    ),
                                )
                            }
                        } else {
                            // A non-null account of any other type throws
                            // NoWhenBranchMatchedException; only a null account reaches the error
                            // text.
                            if (paymentAccount != null) {
                                throw NoWhenBranchMatchedException()
                            }
                            viewModel.e(Se.j_2.o(R.string.stripe_paymentsheet_ach_something_went_wrong))
                        }
                    } else {
                        viewModel.e(Se.j_2.o(R.string.stripe_paymentsheet_ach_something_went_wrong))
                    }
                }

                is pe.p_2 -> viewModel.e(Se.j_2.o(R.string.stripe_paymentsheet_ach_something_went_wrong))
                is pe.n_2 -> viewModel.e(null)
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        18 -> {
            // Writes the nullable selection into x through Jd.a_2.a; kind 19 does the same with
            // its own value.
            val selection = argument as xe.a_2?
            val viewModel = receiver as Jd.c_2
            viewModel.x.update { Jd.a_2.a(it, null, false, selection, null, null, false, 59) }
            Unit
        }

        19 -> {
            val value = argument as Sd.j_2
            val viewModel = receiver as Jd.c_2
            viewModel.x.update { Jd.a_2.a(it, null, false, null, value, null, false, 55) }
            Unit
        }

        20 -> {
            // b is called only when h returns false for this listener.
            val listener = argument as Function0<*>
            val listeners = (receiver as K0.x_2).J0_3
            if (!listeners.h(listener)) {
                listeners.b(listener)
            }
            Unit
        }

        21 -> {
            val direction = (argument as p0.c_2).a
            val view = receiver as K0.x_2
            var moved = false
            // Directions 7 and 8 skip the search entirely, so moved stays false.
            if (!p0.c_2.a(direction, 7) && !p0.c_2.a(direction, 8)) {
                // A direction that u cannot convert throws IllegalStateException instead of
                // returning false.
                val number = p0.g_2.u(direction) ?: throw IllegalStateException("Invalid focus direction")
                val androidDirection = number.toInt()
                // When focused bounds are known, the search starts from that rectangle; otherwise
                // it starts from view.findFocus(). FocusFinder returns null when nothing lies in
                // that direction, which leaves moved false.
                val focusedBounds = view.u()
                val rect = if (focusedBounds != null) r0.M_2.C(focusedBounds) else null
                val finder = FocusFinder.getInstance()
                val next = if (rect == null) {
                    finder.findNextFocus(view, view.findFocus(), androidDirection)
                } else {
                    finder.findNextFocusFromRect(view, rect, androidDirection)
                }
                if (next != null) {
                    moved = p0.g_2.r(next, androidDirection, rect)
                }
            }
            // The Boolean is returned as the result of invoke.
            moved
        }

        22 -> {
            (receiver as Ke.A_2).a(argument as Ke.u_2)
            Unit
        }

        // Returns the Boolean from processKeyEvent, so a kind 23 caller learns whether the key was
        // consumed.
        23 -> processKeyEvent(argument)

        // Kinds 24 to 28 all expect a receiver of type Ld.N_2 and an argument of type Sd.x_2,
        // except 25, which takes a Boolean.
        24 -> onItemSelected(argument)

        25 -> onExpandedChanged(argument)

        26 -> setDefaultItem(argument)

        27 -> onEditItem(argument)

        28 -> removeItem(argument)

        else -> {
            (receiver as Le.D_2).a(argument as Le.z_2)
            Unit
        }
    }
}
