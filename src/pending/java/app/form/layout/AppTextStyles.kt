/*
 * Builds two fixed color schemes as DimensionHolder instances, with every field taken from the
 * AppColors palette. Both are created once with the companion, and reading AppColors first
 * initializes that palette, so its colors are ready before the holders are built. An extension
 * property in the same companion gives DimensionHolder receivers a constant contentOnPrimaryButton
 * value.
 */
package app.form.layout

abstract class AppTextStyles {

    companion object {
        /**
         * Eight fields match secondaryScheme: buttonBackground, surfaceHighlight,
         * contentOnPrimaryButton, boatRouteLine and the last four; the rest differ.
         */
        val primaryScheme: DimensionHolder = DimensionHolder(
            themeBackground = AppColors.colorWhite,
            screenBackground = AppColors.colorOrange,
            popupBackground = AppColors.colorAmber,
            buttonBackground = AppColors.colorNavy,
            surfaceElevated = AppColors.colorLime,
            onSurfaceElevated = AppColors.colorNavy,
            surfaceHighlight = AppColors.colorPink,
            onSurfaceHighlight = AppColors.colorNavy,
            selectedHighlight = AppColors.colorOrange,
            contentOnPrimaryToggle = AppColors.colorWhite,
            contentOnPrimaryButton = AppColors.colorDarkBlue,
            linkColor = AppColors.colorPink,
            lineColorPrimary = AppColors.colorNavy,
            activeIndicator = AppColors.colorIndigo,
            cardBorderColor = AppColors.colorTeal,
            boatRouteLine = AppColors.colorWhite,
            mapShapeBackground = AppColors.colorBlack,
            errorColor = AppColors.colorRed,
            textColorPrimary = AppColors.colorNavy,
            textColorSecondary = AppColors.colorIndigo,
            colorTeal = AppColors.colorTeal,
            colorWhite = AppColors.colorWhite,
            colorDarkGreen = AppColors.colorDarkBlue,
            colorHighlight = AppColors.colorPink,
        )

        /**
         * Several colors swap roles relative to primaryScheme: colorNavy is themeBackground here
         * but textColorPrimary there, and colorOrange moves from screenBackground there to
         * textColorPrimary here.
         */
        val secondaryScheme: DimensionHolder = DimensionHolder(
            themeBackground = AppColors.colorNavy,
            screenBackground = AppColors.colorBlue,
            popupBackground = AppColors.colorIndigo,
            buttonBackground = AppColors.colorNavy,
            surfaceElevated = AppColors.colorNavy,
            onSurfaceElevated = AppColors.colorDarkBlue,
            surfaceHighlight = AppColors.colorPink,
            onSurfaceHighlight = AppColors.colorAmber,
            selectedHighlight = AppColors.colorIndigo,
            contentOnPrimaryToggle = AppColors.colorBlue,
            contentOnPrimaryButton = AppColors.colorDarkBlue,
            linkColor = AppColors.colorRed,
            lineColorPrimary = AppColors.colorWhite,
            activeIndicator = AppColors.colorLime,
            cardBorderColor = AppColors.colorGreen,
            boatRouteLine = AppColors.colorWhite,
            mapShapeBackground = AppColors.colorDarkBlue,
            errorColor = AppColors.colorYellow,
            textColorPrimary = AppColors.colorOrange,
            textColorSecondary = AppColors.colorTeal,
            colorTeal = AppColors.colorTeal,
            colorWhite = AppColors.colorWhite,
            colorDarkGreen = AppColors.colorDarkBlue,
            colorHighlight = AppColors.colorPink,
        )

        /**
         * Ignores its receiver and always yields colorNavy; it is only in scope where this
         * companion's members are, and a member property of the same name on DimensionHolder would
         * take precedence over it.
         */
        @Suppress("unused")
        val DimensionHolder.contentOnPrimaryButton: Long
            get() = AppColors.colorNavy
    }
}
