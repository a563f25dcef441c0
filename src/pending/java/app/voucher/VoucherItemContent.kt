/*
 * Draws one fixed section of a voucher form, chosen by an integer kind. Each companion instance
 * wraps one kind from 0 to 7. Invoking an instance sends control through a when to a private
 * composable, which draws a title, a required-field label, a spacer, a divider or an info card. An
 * instance holds nothing but its kind, so the shared companion objects can be invoked from any
 * composition. The info card builds annotated text in which the buzzword span opens an email
 * client when clicked.
 */
package app.voucher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.designsystem.AppTheme
import app.theme.Palette
import app.theme.colorSystemLocal
import app.theme.alnoRioTypographyLocal
import com.brainbehind.AlnoRio.R

/**
 * The kind fixes which section is drawn, and it cannot change after construction.
 */
class VoucherItemContent(val kind: Int) {

    // The receiver is a lazy item scope, or the card's column scope for the info card.
    @Composable
    operator fun invoke(scope: Any) {
        // The when only matches kinds 0 to 6; every other value falls to the else branch, so kind
        // 7, 42 or -1 all draw the second divider.
        when (kind) {
            0 -> TitleItem()
            1 -> RequiredLabelItem()
            2 -> FirstSpacerItem()
            3 -> SecondSpacerItem()
            4 -> InfoCardItem()
            5 -> FirstDividerItem()
            6 -> ThirdSpacerItem()
            else -> SecondDividerItem()
        }
    }

    @Composable
    private fun TitleItem() {
        val typography = alnoRioTypographyLocal.current
        val colors = colorSystemLocal.current

        Text(
            text = stringResource(R.string.voucher_personalize_voucher_choose_design),
            color = colors.text.primary,
            style = typography.body.xl.medium
        )
    }

    @Composable
    private fun RequiredLabelItem() {
        // The spacer, text and spacer are emitted into the caller's layout, so they stack
        // vertically only when that parent is a column-like layout.
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))

        val text = stringResource(R.string.voucher_label_required_field)
        
        Text(
            text = text,
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body.xs.regular
        )
        
        Spacer(modifier = Modifier.height(AppTheme.spacing.large))
    }

    @Composable
    private fun FirstSpacerItem() {
        // This gives the same large height as the second spacer item, so the two differ only in
        // kind.
        val spacing = alnoRioSpacing()
        Spacer(modifier = Modifier.height(spacing.large))
    }

    @Composable
    private fun SecondSpacerItem() {
        val spacing = alnoRioSpacing()
        Spacer(modifier = Modifier.height(spacing.large))
    }

    @Composable
    private fun InfoCardItem() {
        // One pale yellow tints the icon and, at 10% alpha, fills the card background.
        val borderColor = Palette.paleYellow

        Box(
            modifier = Modifier
                .background(borderColor.copy(alpha = 0.1f), RectangleShape)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = stringResource(R.string.content_description_info_icon),
                    tint = borderColor
                )

                Spacer(modifier = Modifier.width(10.dp))

                // The weight lets the text column fill the row width left after the icon and the
                // 10 dp gap.
                Column(modifier = Modifier.weight(1f)) {
                    val message = stringResource(R.string.shop_item_limit_info_message)
                    val buzzword = stringResource(R.string.shop_item_limit_buzzword)
                    val linkColor = AppTheme.colors.text.link

                    // The context is captured during composition so the click listener can use it
                    // later, outside composition.
                    val context = LocalContext.current
                    // The buzzword inside the message becomes a clickable link.
                    val text = remember(buzzword) {
                        buildAnnotatedString {
                            append(message)
                            // indexOf finds only the first occurrence; for example, a buzzword of
                            // length 5 at index 12 gets a link over 12 to 17, end exclusive. It
                            // returns -1 when the buzzword is absent, and then the message shows
                            // with no link.
                            val start = message.indexOf(buzzword)

                            if (start >= 0) addLink(
                                LinkAnnotation.Clickable(
                                    tag = "email",
                                    styles = TextLinkStyles(style = SpanStyle(color = linkColor)),
                                    linkInteractionListener = { openEmailClient(context, buzzword) }
                                ),
                                start,
                                start + buzzword.length
                            )
                        }
                    }

                    // The annotated string is cached and rebuilt only when the buzzword string
                    // changes.
                    Text(
                        text = text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.spacing.small),
                        color = AppTheme.colors.text.primary,
                        style = AppTheme.typography.body.m.regular
                    )
                }
            }
        }
    }

    @Composable
    private fun FirstDividerItem() {
        val spacing = alnoRioSpacing()
        Spacer(modifier = Modifier.height(spacing.large))
        // The 1.5 dp divider has large spacing on both sides, while the second divider has small
        // spacing below it.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.5f.dp,
            color = colorSystemLocal.current.border.primary
        )
        Spacer(modifier = Modifier.height(spacing.large))
    }

    @Composable
    private fun ThirdSpacerItem() {
        // This item uses the small spacing step, unlike the first two spacer items, which use the
        // large one.
        val spacing = alnoRioSpacing()
        Spacer(modifier = Modifier.height(spacing.small))
    }

    @Composable
    private fun SecondDividerItem() {
        val spacing = alnoRioSpacing()
        Spacer(modifier = Modifier.height(spacing.large))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.5f.dp,
            color = colorSystemLocal.current.border.primary
        )
        Spacer(modifier = Modifier.height(spacing.small))
    }

    @Composable
    private fun alnoRioSpacing() = AppTheme.spacing

    companion object {
        /**
         * Each kind from 0 to 7 has one shared instance, and callers pick a section by choosing
         * the matching instance.
         */
        val titleItem = VoucherItemContent(0)
        val requiredLabelItem = VoucherItemContent(1)
        val firstSpacerItem = VoucherItemContent(2)
        val secondSpacerItem = VoucherItemContent(3)
        val infoCardItem = VoucherItemContent(4)
        val firstDividerItem = VoucherItemContent(5)
        val thirdSpacerItem = VoucherItemContent(6)
        val secondDividerItem = VoucherItemContent(7)
    }
}
