/*
 * Draws one of four kinds of slot content, chosen by variant, which each constructor fixes.
 * Variant 0 is a text with an optional painter icon before or after it. Variant 1 is a box with a
 * remembered layer block over content styled with a color and text style. Variant 2 is a tinted
 * card with an info icon, optional title, body text and optional extra content. Variant 3 is a
 * centered row with a vector icon and a label. The fields payload, subtitle and label are untyped
 * and change meaning per variant, and invoke casts them back to the types its constructor took.
 */
package app.ui2

import animation.AnimationState
import apptheme.AppThemeAccess
import color.ColorUtils
import color.Graphics
import com.brainbehind.AlnoRio.R
import content.ContentStyles
import kotlin.text.g_2
import layers.LayerBlock
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnScopeInstance
import layout.Columns
import layout.RowScopeInstance
import layout.Rows
import layout.Spacers
import material.MaterialIcons
import material.MaterialTexts
import material.Typography
import material.TypographyLocals
import material3.Icons
import material3.Texts
import node.NodeSetters
import painter.Painter
import resources.Resources
import runtime.Composables
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import strings.StringResources
import style.TextAlign
import app.text.styles.TextStyle
import typography.AppTypography
import typography.ThemeLocals
import ui.Alignments
import ui.EmptyModifier
import ui.Materializer
import ui.Modifier
import vector.ImageVector

// The variant selects which slot content this lambda draws
class ComposableSlotLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set to 0, 1, 2 or 3 by the constructors; invoke treats any value other than 0 to 2 as
     * variant 3.
     */
    @JvmField
    val variant: Int

    /**
     * Tints the icons and text in variants 0, 2 and 3, and is the card background at alpha 0.1 in
     * variant 2. Variant 1 passes it to provideContentStyle.
     */
    @JvmField
    val contentColor: Long

    /**
     * Holds a Painter (0), an AnimationState (1), extra column content (2) or an ImageVector (3).
     * subtitle holds the icon description and text (0), the content lambda (1), the optional title
     * (2) or the icon description (3). label holds the IconPosition (0), the TextStyle (1), the
     * body text (2) or the label text (3).
     */
    @JvmField
    val payload: Any?

    @JvmField
    val subtitle: Any?

    @JvmField
    val label: Any?

    constructor(contentColor: Long, payload: Function3<*, *, *, *>?, subtitle: String?, label: String?) {
        // Variant 2 card: subtitle is the optional bold title, label the body text and payload the
        // optional extra content.
        variant = 2
        this.contentColor = contentColor
        this.payload = payload
        this.subtitle = subtitle
        this.label = label
    }

    /**
     * Variant 0: the IconPosition arrives in the parameter named label, and subtitle serves as
     * both the icon's content description and the displayed text.
     */
    constructor(payload: Painter?, label: IconPosition?, subtitle: String?, contentColor: Long) {
        variant = 0
        this.payload = payload
        this.label = label
        this.subtitle = subtitle
        this.contentColor = contentColor
    }

    /**
     * Variant 3: subtitle is only the icon's content description; label is the displayed text.
     */
    constructor(payload: ImageVector?, subtitle: String?, contentColor: Long, label: String?) {
        variant = 3
        this.payload = payload
        this.subtitle = subtitle
        this.contentColor = contentColor
        this.label = label
    }

    /**
     * Variant 1: label carries the TextStyle, and subtitle carries the content lambda handed to
     * provideContentStyle.
     */
    constructor(payload: AnimationState?, contentColor: Long, label: TextStyle?, subtitle: Function2<*, *, *>?) {
        variant = 1
        this.payload = payload
        this.contentColor = contentColor
        this.label = label
        this.subtitle = subtitle
    }

    /**
     * p2 is the composer and p3 the change int as a Number in every variant. p1 is read only in
     * variant 1, as the box's modifier. Every branch ends its own groups before returning.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val centerVertically = Alignments.centerVertically
        val emptyModifier = EmptyModifier.INSTANCE
        val labelValue = label
        val payloadValue = payload
        val subtitleValue = subtitle
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when the bits under 0x11 read 16 (bit 0 clear, bit 4 set) and the
                // composer is skipping; variants 2 and 3 use the same test.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // The leading icon sits in a replace group, so its presence does not move the
                    // text call's slot. It appears only for a non-null painter at
                    // IconPosition.Start and is followed by an 8f spacer.
                    composerImpl.startReplaceGroup(1954302625)
                    val icon = payloadValue as Painter?
                    val iconPosition = labelValue as IconPosition?
                    if (icon != null && iconPosition == IconPosition.Start) {
                        MaterialIcons.icon(icon, subtitleValue as String?, null, contentColor, composerImpl, 0, 4)
                        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.r(emptyModifier, 8f))
                    }
                    composerImpl.endGroup(false)
                    // Typography is read from ThemeLocals inside its own group; the text then uses
                    // button.medium, TextAlign(3) and the subtitle as its string.
                    composerImpl.startReplaceGroup(339115919)
                    val typography = composerImpl.consume(ThemeLocals.localTypography) as AppTypography
                    composerImpl.endGroup(false)
                    val buttonStyles = typography.button
                    val textAlign = TextAlign(3)
                    MaterialTexts.text(
                        subtitleValue as String?, null, contentColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0,
                        null, buttonStyles.medium, composerImpl, 0, 0, 65018
                    )
                    // The trailing case mirrors the leading one: for IconPosition.End, an 8f
                    // spacer and then the icon follow the text. A null painter or a null position
                    // draws the text only.
                    if (icon != null && iconPosition == IconPosition.End) {
                        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.r(emptyModifier, 8f))
                        MaterialIcons.icon(icon, subtitleValue as String?, null, contentColor, composerImpl, 0, 4)
                    }
                }
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The modifier's slot is compared only when p3 left it at 0. Skipping needs the
                // mask 0x13 to equal 18: the modifier reports "same", bit 4 is set and bit 0 is
                // clear.
                if (((if ((6 and changed) == 0) changed or (if ((composer as ComposerImpl).changed(modifier)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as ComposerImpl).isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1727426475)
                    val animationState = payloadValue as AnimationState?
                    val stateChanged = composerImpl.changed(animationState)
                    var remembered = composerImpl.rememberedValue()
                    if (stateChanged || remembered === Composers.Empty) {
                        remembered = LayerBlock(animationState, 0)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val layerBlock = remembered as Function1<*, *>
                    composerImpl.endGroup(false)
                    // The remembered block is applied to p1's modifier, and the result becomes the
                    // modifier of a top-start box.
                    val layerModifier = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
                    val measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = Materializer.materialize(composerImpl, layerModifier)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Composables.setNodeValue(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
                    Composables.setNodeValue(composerImpl, localMap, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Composables.setNodeValue(composerImpl, materialized, NodeSetters.setModifier)
                    // The content is drawn inside the box with contentColor and the TextStyle from
                    // label; a null style or a null content is passed on as is.
                    val content = subtitleValue as Function2<*, *, *>?
                    ContentStyles.provideContentStyle(contentColor, labelValue as TextStyle?, content, composerImpl, 0)
                    composerImpl.endGroup(true)
                }
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The card background is contentColor at alpha 0.1 on a rectangle shape,
                    // padded by the theme's medium spacing.
                    val cardModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(
                            emptyModifier,
                            ColorUtils.copyAlpha(0.1f, contentColor), Graphics.rectangleShape
                        ), AppThemeAccess.spacing(composer).medium
                    )
                    val top = Arrangements.top
                    val start = Alignments.start
                    // Nesting: an outer column holds a row, and the row holds the icon, a spacer
                    // and a weighted text column. Optional extra content follows in the outer
                    // column. Each endGroup(true) closes the node opened most recently.
                    val columnPolicy = Columns.columnMeasurePolicy(top, start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = Materializer.materialize(composer, cardModifier)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    Composables.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    Composables.setNodeValue(composer, localMap, setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Composables.setNodeValue(composer, materialized, setModifier)
                    val columnScope = ColumnScopeInstance.INSTANCE
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f)
                    val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocalMap = composerImpl.currentCompositionLocalMap()
                    val rowMaterialized = Materializer.materialize(composer, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Composables.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    Composables.setNodeValue(composer, rowLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        g_2.z(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    Composables.setNodeValue(composer, rowMaterialized, setModifier)
                    val rowScope = RowScopeInstance.INSTANCE
                    Icons.icon(
                        Resources.painterResource(R.drawable.ic_tab_info, composer, 0),
                        StringResources.stringResource(composer, R.string.content_description_info_icon), null, contentColor,
                        composer, 0, 4
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.r(emptyModifier, AppThemeAccess.spacing(composer).medium))
                    // Weight 1 with fill lets the text column take the row width left after the
                    // icon and spacer.
                    val textColumnModifier = rowScope.weight(emptyModifier, 1.0f, true)
                    val textColumnPolicy = Columns.columnMeasurePolicy(top, start, composer, 0)
                    val textKeyHash = composerImpl.compoundKeyHash
                    val textLocalMap = composerImpl.currentCompositionLocalMap()
                    val textMaterialized = Materializer.materialize(composer, textColumnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Composables.setNodeValue(composer, textColumnPolicy, setMeasurePolicy)
                    Composables.setNodeValue(composer, textLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != textKeyHash) {
                        g_2.z(textKeyHash, composerImpl, textKeyHash, setKeyHash)
                    }
                    Composables.setNodeValue(composer, textMaterialized, setModifier)
                    // The title sits in a replace group, so a null title does not shift the body
                    // text's slot. The title uses body.small.bold and the body text uses
                    // body.small.regular.
                    composerImpl.startReplaceGroup(-919601852)
                    val title = subtitleValue as String?
                    if (title != null) {
                        Texts.text(
                            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            AppThemeAccess.typography(composer).body.small.bold, composer, 0, 0, 65534
                        )
                    }
                    composerImpl.endGroup(false)
                    val bodyStyles = AppThemeAccess.typography(composer).body.small
                    Texts.text(
                        labelValue as String?, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyles.regular, composer, 0, 0, 65534
                    )
                    // Closes the text column, then the row.
                    composerImpl.endGroup(true)
                    composerImpl.endGroup(true)
                    // The extra content gets a medium spacer and then its call, each in its own
                    // group with the same null test. It is invoked with the outer column's scope
                    // and change int 6, so it lays out below the row.
                    composerImpl.startReplaceGroup(1415270688)
                    @Suppress("UNCHECKED_CAST")
                    val function = payloadValue as Function3<Any?, Any?, Any?, Any?>?
                    if (function != null) {
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(emptyModifier, AppThemeAccess.spacing(composer).medium))
                    }
                    composerImpl.endGroup(false)
                    composerImpl.startReplaceGroup(1415274907)
                    if (function != null) {
                        function.invoke(columnScope, composer, 6)
                    }
                    composerImpl.endGroup(false)
                    // Closes the outer column node.
                    composerImpl.endGroup(true)
                }
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // A row with centered arrangement and vertical centering holds the icon, a 6f
                    // spacer and the label.
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f)
                    val rowPolicy = Rows.rowMeasurePolicy(Arrangements.center, centerVertically, composer, 54)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = Materializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Composables.setNodeValue(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                    Composables.setNodeValue(composer, localMap, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Composables.setNodeValue(composer, materialized, NodeSetters.setModifier)
                    val vector = payloadValue as ImageVector?
                    val text = subtitleValue as String?
                    val color = contentColor
                    // The subtitle becomes the vector's content description. The same contentColor
                    // tints both icon and text, and the label style is labelLarge from
                    // TypographyLocals.
                    MaterialIcons.vectorIcon(vector, text, null, color, composer, 0, 4)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.r(emptyModifier, 6f))
                    val typographyLocal = TypographyLocals.localTypography
                    val textStyle = (composerImpl.consume(typographyLocal) as Typography).labelLarge
                    MaterialTexts.text(
                        labelValue as String?, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 0, 0, 65530
                    )
                    composerImpl.endGroup(true)
                }
            }
        }
        // Every branch ends here and returns Unit, so the slot yields no result to its caller.
        return Unit
    }
}
