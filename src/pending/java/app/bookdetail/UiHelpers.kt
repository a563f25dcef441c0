/*
 * Provides Compose helpers for the book detail screens and a few non-UI helpers in one place. Two
 * helpers lay out the fields of a SheetConfig, stacked in a column or side by side in a row, with
 * dividers only between fields. Other helpers draw a checkbox, a card summary, a login-wrapped
 * detail screen driven by BookDetailViewModel, and a modal bottom sheet. The rest parses HTTP/1.x
 * and ICY status lines into an n_2, and checks preconditions, throwing standard exceptions with
 * formatted messages.
 */
package app.bookdetail

import A7.n_2
import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.LoginEvent
import app.card.model.CardDetails
import app.content.NetworkState
import app.ui3.showLoginWebView
import bottomsheet.ActionBinding
import bottomsheet.SheetLayoutInfo
import cardui.CardImage
import cardui.CardTitle
import com.brainbehind.AlnoRio.R
import components.IconTextButton
import components.TitledValue
import flowstate.collectAsState
import formtheme.formColors
import formtheme.formShapes
import formui.FieldElement
import forms.AddressFieldKeys
import forms.SheetConfig
import java.net.ProtocolException
import rg.y_2

@Composable
fun renderFilteredList(
    visible: Boolean,
    controller: SheetConfig,
    hiddenIdentifiers: Set<AddressFieldKeys>,
    block: AddressFieldKeys?,
    modifier: Modifier = Modifier
) {
    // Reading items through collectAsState makes the column recompose whenever the controller's
    // item stream emits a new list.
    val list = controller.items.collectAsState().value
    // Filtering happens before iteration so that lastIndex refers to visible fields. For example,
    // 4 items with 1 hidden give 3 fields and 2 dividers.
    val displayList = list.filter { !hiddenIdentifiers.contains(it.identifier) }

    Column {
        displayList.forEachIndexed { index, item ->
            FieldElement(visible, item, modifier, hiddenIdentifiers, block)

            // Dividers go only between fields, so a list of n visible fields gets n - 1 dividers
            // and none at the bottom.
            if (index != displayList.lastIndex) {
                Divider(
                    modifier = Modifier.padding(horizontal = formShapes().borderWidth),
                    color = formColors().divider,
                    thickness = formShapes().borderWidth
                )
            }
        }
    }
}

@Composable
fun renderSwitchRow(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean
) {
    // With onCheckedChange set to null the checkbox does not react to taps itself, so its look
    // follows only the checked argument and toggling must be done by whoever supplies that value.
    Checkbox(
        checked = checked,
        onCheckedChange = null,
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = MaterialTheme.colors.f(),
            uncheckedColor = formColors().checkboxBorder,
            checkmarkColor = MaterialTheme.colors.h()
        )
    )
}

@Composable
fun renderMyDataItem(modifier: Modifier, details: CardDetails) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CardTitle(details.title, details.description, Modifier.fillMaxWidth())
        Spacer(Modifier.height(6.dp))
        CardImage(Modifier.fillMaxWidth().padding(6.dp))
        Spacer(Modifier.height(6.dp))
        // A missing kind name or subtitle becomes an empty string, so TitledValue always gets
        // non-null text.
        TitledValue(details.card.kind.name ?: "", details.subtitle ?: "", Modifier.fillMaxWidth())
        // fillMaxWidth(0.6f) makes the button 60% of the column width, and the column centres it
        // horizontally.
        IconTextButton(
            Modifier.padding(top = 16.dp).fillMaxWidth(0.6f),
            null,
            0L,
            stringResource(R.string.my_data_button_change_data),
            0L,
            B0.c_2.I(),
            stringResource(R.string.my_data_button_change_data),
            {}
        )
    }
}

@Composable
fun renderNetworkScreen(
    viewModel: BookDetailViewModel = hiltViewModel(),
    networkState: NetworkState,
    onBackClicked: () -> Unit
) {
    val loginState = viewModel.state

    // Trigger side effects when the network state changes
    LaunchedEffect(networkState) {
        viewModel.onEvent(LoginEvent(networkState))
    }
    // A constant key runs loadData once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        viewModel.loadData()
    }

    // Show the web view login UI
    showLoginWebView(
        progressBarState = loginState.value.progressBarState,
        webViewCodeResult = loginState.value.data,
        networkState = loginState.value.networkState,
        removeLocalData = { viewModel.onEvent(LoginEvent.RemoveLocalData) }
    ) {
        // loginState.value is read inside the content lambda, so the detail content recomposes
        // whenever the view model's state changes.
        BookDetailContent(state = loginState.value, onBackClicked = onBackClicked)
    }
}

@Composable
fun renderFilteredRow(
    visible: Boolean,
    controller: SheetConfig,
    hiddenIdentifiers: Set<AddressFieldKeys>,
    block: AddressFieldKeys?,
    modifier: Modifier
) {
    // controller.fields is read directly rather than collected, unlike renderFilteredList, which
    // collects controller.items.
    val displayList = controller.fields.filter { !hiddenIdentifiers.contains(it.identifier) }
    // Measured field height, used as the height of the dividers between fields
    val fieldHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // If every field is hidden, no Row is emitted at all.
    if (displayList.isNotEmpty()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Each field gets weight 1/size, so 3 visible fields take a third of the width each.
            // Every field reports its measured height into the shared fieldHeight state, and the
            // last report wins.
            displayList.forEachIndexed { index, item ->
                FieldElement(
                    visible,
                    item,
                    modifier
                        .weight(1.0f / displayList.size)
                        .onSizeChanged { size -> fieldHeight.value = with(density) { size.height.toDp() } },
                    hiddenIdentifiers,
                    block
                )

                // Dividers use the measured field height. Until the first measurement arrives it
                // is still 0.dp, so dividers are zero-height on the first frame and grow after the
                // state update triggers recomposition.
                if (index != displayList.lastIndex) {
                    Divider(
                        modifier = Modifier.height(fieldHeight.value).width(formShapes().borderWidth),
                        color = formColors().divider
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderBottomSheet(
    state: ActionBinding,
    layoutInfo: SheetLayoutInfo,
    modifier: Modifier,
    onDismissed: () -> Unit,
    sheetContent: @Composable () -> Unit
) {
    // The Unit key runs this once per entry into composition, handing onDismissed to the binding
    // when the sheet is first shown.
    LaunchedEffect(Unit) {
        state.onShow(onDismissed)
    }
    // Sheet gestures are off, so the sheet cannot be dragged away by hand, and the empty content
    // means the layout hosts only the sheet.
    ModalBottomSheetLayout(
        sheetContent = { sheetContent() },
        modifier = E.d_2.g(k0.a_2.b(modifier, K0.E0_2.a, E.g0_2(3, 5))),
        sheetState = state.modalBottomSheetState,
        sheetGesturesEnabled = false,
        sheetShape = layoutInfo.sheetShape,
        sheetElevation = 0.dp,
        sheetBackgroundColor = layoutInfo.sheetBackgroundColor,
        scrimColor = layoutInfo.scrimColor,
        content = {}
    )
}

@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): n_2 {
    val protocol: y_2
    val code: Int
    val message: String

    if (statusLine.startsWith("HTTP/1.")) {
        // Index 7 holds the minor version digit and index 8 must be the space before the code.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Subtracting '0' turns the character into its digit value, so only '0' and '1' are
        // accepted.
        protocol = when (statusLine[7] - '0') {
            0 -> y_2.HTTP_1_0
            1 -> y_2.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
        val codeStart = 9
        if (statusLine.length < codeStart + 3) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // The code is exactly the three characters at indexes 9 to 11. If they are not an integer,
        // the parse fails.
        code = statusLine.substring(codeStart, codeStart + 3).toIntOrNull()
            ?: throw ProtocolException("Unexpected status line: $statusLine")
        // Parse optional response message. If it exists, its preceded by a space.
        if (statusLine.length > codeStart + 3) {
            if (statusLine[codeStart + 3] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            message = statusLine.substring(codeStart + 4)
        } else {
            message = ""
        }
    } else if (statusLine.startsWith("ICY ")) {
        // ICY status lines are treated as HTTP/1.0
        protocol = y_2.HTTP_1_0
        // After the 4-character "ICY " prefix the code sits at indexes 4 to 6, and the same
        // space-then-message rule follows.
        val codeStart = 4
        if (statusLine.length < codeStart + 3) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        code = statusLine.substring(codeStart, codeStart + 3).toIntOrNull()
            ?: throw ProtocolException("Unexpected status line: $statusLine")
        if (statusLine.length > codeStart + 3) {
            if (statusLine[codeStart + 3] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            message = statusLine.substring(codeStart + 4)
        } else {
            message = ""
        }
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    return n_2(protocol, code, message)
}

fun checkMainThread() {
    // A thread without a Looper gets null from myLooper, which never matches the main looper, so
    // such a thread also throws.
    if (Looper.getMainLooper() !== Looper.myLooper()) {
        throw IllegalStateException("Must be called from the main thread.")
    }
}

fun checkElementIndex(index: Int, size: Int) {
    // Valid indexes are 0 through size - 1. For example, index 5 with size 3 produces "index (5)
    // must be less than size (3)".
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        // A negative size is reported only for a non-negative index. A negative index gets the
        // "must not be negative" message whatever the size.
        if (size < 0) {
            // The 15 extra characters are the length of the "negative size: " prefix, so the
            // builder is sized for the whole message.
            val capacity = size.toString().length + 15
            throw IllegalArgumentException(StringBuilder(capacity).append("negative size: ").append(size).toString())
        }
        message = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = MessageFormatter.format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // The range passes only when 0 <= start <= end <= size. The message checks start first, then
    // end, then their order. For example, start 2, end 1, size 5 gives "end index (1) must not be
    // less than start index (2)".
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    MessageFormatter.format("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex(end, size, "end index")
                }
            } else {
                badPositionIndex(start, size, "start index")
            }
        )
    }
}

/**
 * Builds and returns the message rather than throwing it. It throws IllegalArgumentException only
 * when the index is non-negative and size is negative.
 */
fun badPositionIndex(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return MessageFormatter.format("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        val capacity = size.toString().length + 15
        throw IllegalArgumentException(StringBuilder(capacity).append("negative size: ").append(size).toString())
    }
    return MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
}
