/*
 * Defines an abstract base that writes items through a prepared SQL insert, plus a companion of
 * Compose helpers for a dropdown, image drawing, a segmented code-entry row and a place-type
 * check. Both insert paths prepare the statement from getInsertSql, let the subclass bind one item
 * with bindRecord, then step it. The icon helpers build a painter and hand it to
 * showIconWithLabel, which draws it as the only content of a childless Layout. showStepIndicator
 * lays out one outlined box per character of the handler's spec, and every box's PlaceStepRenderer
 * shares one currentStep state holder. showPlaceRow draws a single cell as a text field whose
 * edits are routed to the handler's onCellChanged.
 */
package address

import D2.SqlConnection
import D2.SqlStatement
import O5.AppTheme
import Uc.EntityAdapter
import V.DropdownMenuBox
import Yf.DropdownValues
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import rf.otpBorderWidth
import rf.otpFieldColors
import td.OutlinedBox
import uf.OtpColors
import uf.PlaceClickHandler
import uf.PlaceStepRenderer
import uf.PlaceTypeChecker
import z.NoContentMeasurePolicy

/**
 * Subclasses supply the statement text and the binding of one item to it; the insert methods here
 * pair the two so the subclass never prepares or closes statements itself.
 */
abstract class PlaceEntityDao : EntityAdapter {

    /**
     * Its parameters must be the ones bindRecord fills, because each insert call prepares exactly
     * this text.
     */
    abstract fun getInsertSql(): String

    /**
     * Only ever receives non-null items from the methods below, once per item, right before the
     * statement is stepped.
     */
    abstract fun bindRecord(statement: SqlStatement, item: Any)

    abstract fun getColumnMap(): Map<*, *>

    /**
     * A null item returns before anything is prepared, so nothing is written. The use block closes
     * the statement even when bindRecord or step throws.
     */
    open fun insert(connection: SqlConnection, item: Any?) {
        if (item == null) return
        connection.prepare(getInsertSql()).use { statement ->
            bindRecord(statement, item)
            statement.step()
        }
    }

    /**
     * One prepared statement serves the whole list, with reset after each step so it can be bound
     * again. Example: [a, null, b] gives two bind, step and reset rounds and skips the null. An
     * empty list prepares and closes the statement without stepping it. If one item throws, items
     * before it have already been stepped and later ones are not reached.
     */
    open fun insertAll(connection: SqlConnection, items: ArrayList<Any?>) {
        connection.prepare(getInsertSql()).use { statement ->
            items.forEach { item ->
                if (item != null) {
                    bindRecord(statement, item)
                    statement.step()
                    statement.reset()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        const val DEFAULT_OFFSET = 0

        const val DEFAULT_COUNT = 0

        /**
         * The expanded flag lives here and is written both by DropdownMenuBox and by the item
         * list, so choosing an item can collapse the menu. onSelected goes to the anchor field,
         * while onValueSelected goes to the item list.
         */
        @Composable
        @JvmStatic
        fun showDropdown(
            modifier: Modifier,
            title: String,
            selectedValue: Any?,
            dropdownValues: DropdownValues,
            onSelected: (Int) -> Unit = {},
            enable: Boolean,
            onValueSelected: (String) -> Unit
        ) {
            // Starts collapsed and survives recomposition through remember.
            var expanded by remember { mutableStateOf(false) }
            val expandedFun: (Boolean) -> Unit = { expanded = it }
            val colorScheme = AppTheme.current.background
            val colorSchemePrimary = AppTheme.current.primary
            val textPrimary = AppTheme.current.primary
            val defaultColorScheme = AppTheme.current.background
            val errorcolorscheme = AppTheme.current.background
            val truecolorscheme = AppTheme.current.text
            val falsecolorscheme = AppTheme.current.text
            val textPlaceholder = AppTheme.typography.body.regular
            val textBodyRegular = AppTheme.typography.body.regular

            // Four colors are built as a list and destructured by position, so the order of
            // entries in each branch must match backgroundColor, borderColor, textColor and
            // iconColor. The list is keyed only on enable, so it is rebuilt when enable flips.
            val (
                backgroundColor,
                borderColor,
                textColor,
                iconColor,
            ) = remember(enable) {
                if (enable) listOf(
                    colorScheme.value,
                    textPrimary.disabled,
                    errorcolorscheme.error,
                    truecolorscheme.success,
                ) else listOf(
                    colorScheme.value,
                    colorSchemePrimary.black,
                    defaultColorScheme.input,
                    falsecolorscheme.muted,
                )
            }
            // A null selection takes the regular style and any other value takes the medium one;
            // it is recomputed only when selectedValue changes.
            val selectedTextStyle = remember(selectedValue) {
                if (selectedValue == null) textBodyRegular.regular else textPlaceholder.medium
            }

            DropdownMenuBox(
                expanded = expanded,
                onExpandedChange = expandedFun,
                modifier = modifier
            ) {
                AnchorField(
                    label = title, backgroundColor = backgroundColor, enabled = enable,
                    borderColor = borderColor, textColor = textColor, iconColor = iconColor,
                    selectedTextStyle = selectedTextStyle, selectedValue = selectedValue,
                    onSelected = onSelected, expanded = expanded)
                DropdownListMenuItems(
                    items = dropdownValues,
                    onValueSelected = onValueSelected,
                    onExpandedChange = { expanded = it })
            }
        }

        /**
         * The painter is drawn through the paint modifier on a Layout with no children, so the
         * size comes from the modifier and NoContentMeasurePolicy. clipToBounds keeps the drawing
         * inside that size, for example when ContentScale.Crop overflows it.
         */
        @Composable
        @JvmStatic
        fun showIconWithLabel(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier = Modifier,
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = 1.0f,
            colorFilter: ColorFilter? = null
        ) {
            // Only described images are exposed to accessibility services
            val semantics = if (contentDescription != null) {
                Modifier.semantics { this.contentDescription = contentDescription }
            } else {
                Modifier
            }
            Layout(
                modifier = modifier.then(semantics)
                    .clipToBounds()
                    .paint(
                        painter,
                        alignment = alignment,
                        contentScale = contentScale,
                        alpha = alpha,
                        colorFilter = colorFilter
                    ),
                measurePolicy = NoContentMeasurePolicy
            )
        }

        @Composable
        @JvmStatic
        fun showIconWithColorScheme(
            supportMethod: ImageVector,
            contentDescription: String?,
            modifier: Modifier,
            colorFilter: ColorFilter? = null
        ) {
            // rememberVectorPainter keeps the vector painter across recompositions. Alignment,
            // scale and alpha are fixed to center, fit and full opacity; only the color filter is
            // passed through.
            showIconWithLabel(
                painter = rememberVectorPainter(supportMethod),
                contentDescription = contentDescription,
                modifier = modifier,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                alpha = 1.0f,
                colorFilter = colorFilter
            )
        }

        @Composable
        @JvmStatic
        fun showVectorIcon(
            vector: ImageBitmap,
            contentDescription: String?,
            modifier: Modifier,
            contentScale: ContentScale
        ) {
            // The painter is rebuilt only when a different bitmap instance arrives, and low filter
            // quality is used when the bitmap is scaled.
            val painter = remember(vector) { BitmapPainter(vector, filterQuality = FilterQuality.Low) }
            showIconWithLabel(
                painter = painter,
                contentDescription = contentDescription,
                modifier = modifier,
                alignment = Alignment.Center,
                contentScale = contentScale,
                alpha = 1.0f,
                colorFilter = null
            )
        }

        /**
         * Each character position of element.spec gets one equally weighted box. currentStep
         * starts at -1, so no box is active until PlaceStepRenderer, which receives the state
         * holder, sets an index. The default FocusRequester is remembered, so it persists across
         * recompositions.
         */
        @Composable
        @JvmStatic
        fun showStepIndicator(
            enabled: Boolean,
            element: PlaceClickHandler,
            modifier: Modifier = Modifier,
            shape: Shape = MaterialTheme.shapes.medium,
            textStyle: TextStyle = TextStyle(
                color = otpFieldColors().text,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
                textAlign = TextAlign.Center
            ),
            height: Dp = 8.dp,
            spacing: Dp = 20.dp,
            activeTextColor: String? = "\u25cf",
            colors: OtpColors = OtpColors(
                MaterialTheme.colors.primary,
                otpFieldColors().focusedBorder,
                Color.Unspecified,
                otpFieldColors().border
            ),
            callbacks: FocusRequester = remember { FocusRequester() }
        ) {
            val formController = LocalFocusManager.current
            Row(modifier = modifier.fillMaxWidth()) {
                // Held inside the Row and keyed on nothing, so the active index survives
                // recomposition but is lost if the Row leaves composition.
                val currentStep = remember { mutableIntStateOf(-1) }
                (0 until element.spec.length).map { index ->
                    val isActive = currentStep.intValue == index
                    // Gaps between boxes: for a spec of length 6, index 0 gets none, index 3 gets
                    // spacing (20dp by default), and indices 1, 2, 4 and 5 get height (8dp by
                    // default). For length 5 the wide gap falls before index 2, because 5 / 2 is
                    // 2.
                    if (index == 0) {
                        // The first cell has no gap before it
                    } else if (index == element.spec.length / 2) {
                        Spacer(modifier = Modifier.width(spacing))
                    } else {
                        Spacer(modifier = Modifier.width(height))
                    }

                    // Disabled cells are still composed, only faded to the disabled content alpha.
                    val alpha = if (enabled) 1.0f else ContentAlpha.disabled

                    // weight(1f) splits the width left after the spacers evenly across the boxes.
                    // Border width and border color both follow isActive, so exactly one box can
                    // be highlighted at a time.
                    OutlinedBox(
                        modifier = Modifier
                            .alpha(alpha)
                            .weight(1f),
                        shape = shape,
                        color = otpFieldColors().container,
                        border = BorderStroke(
                            otpBorderWidth(isActive),
                            if (isActive) colors.active else colors.inactive
                        )
                    ) {
                        PlaceStepRenderer(element, index, isActive, formController, callbacks, textStyle, enabled, colors, activeTextColor, currentStep)
                    }
                }
            }
        }

        /**
         * Both sides are lowercased with the current locale, so "PARK" matches an allowed "Park".
         * A null allowedTypes list makes the chain null, and the == true comparison turns that
         * into false.
         */
        @JvmStatic
        fun isPlaceTypeAllowed(
            placeTypes: PlaceSettings,
            targetPlaceType: String?,
            isPlacesAvailable: PlaceTypeChecker
        ): Boolean {
            val typesContainTarget = placeTypes.allowedTypes
                ?.map { it.lowercase(Locale.current.platformLocale) }
                ?.contains(targetPlaceType?.lowercase(Locale.current.platformLocale)) == true

            // The checker runs even when the type test already failed, and both results must be
            // true.
            val placesIsAvailable = isPlacesAvailable(placeTypes)

            return typesContainTarget && placesIsAvailable
        }

        /**
         * Renders one cell. The displayed value is rebuilt from text on every recomposition, so
         * typing changes what is shown only after the caller passes new text back.
         */
        @Composable
        @JvmStatic
        fun showPlaceRow(
            text: String,
            enabled: Boolean,
            shape: TextStyle,
            isSelected: PlaceClickHandler,
            id: Int,
            handler: FocusManager,
            modifier: Modifier,
            disabledCallback: Boolean,
            colors: OtpColors,
            placeholder: String?
        ) {
            // An active cell keeps its cursor after the last character
            val textFieldValue = TextFieldValue(
                text = text,
                selection = if (enabled) TextRange(text.length, text.length) else TextRange.Zero
            )

            // Field editability follows disabledCallback, not enabled. Each edit reports the old
            // text, the cell id, the new text and the focus manager to onCellChanged.
            // NumberPassword brings up a numeric keyboard. Done clears focus and Next moves focus
            // to the next field. The cell's look is produced by OtpCellContent, which gets the
            // text and both flags.
            BasicTextField(
                value = textFieldValue,
                onValueChange = { value -> isSelected.onCellChanged(text, id, value.text, handler) },
                modifier = modifier,
                enabled = disabledCallback,
                textStyle = shape,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                keyboardActions = KeyboardActions(
                    onDone = { handler.clearFocus() },
                    onNext = { handler.moveFocus(FocusDirection.Next) }
                ),
                singleLine = true,
                cursorBrush = SolidColor(otpFieldColors().cursor),
                decorationBox = {
                    OtpCellContent(colors, text, disabledCallback, enabled, placeholder)
                }
            )
        }
    }
}
