package com.norvilio.ui_core.theme

import androidx.compose.ui.graphics.Color

/**
 * Border color system for the application.
 *
 * Holds semantic border colors for theming UI components.
 */
data class BorderColorSystem(
    /**
     * Primary border color.
     */
    val primary: Color,
    /**
     * Secondary border color.
     */
    val secondary: Color,
    /**
     * Success border color - Used for success states.
     */
    val success: Color,
    /**
     * Error border color - Used for error states.
     */
    val error: Color,
    /**
     * Warning border color - Used for warning states.
     */
    val warning: Color,
    /**
     * Accent border color.
     */
    val accent: Color,
    /**
     * Disabled border color - Used for disabled states.
     */
    val disabled: Color,
    /**
     * Focus border color - Used for focus indicators.
     */
    val focus: Color,
    /**
     * Hover border color - Used for hover states.
     */
    val hover: Color,
    /**
     * Black border color.
     */
    val black: Color,
    /**
     * White border color.
     */
    val white: Color,
    /**
     * Input border color - Used for input field borders.
     */
    val input: Color,
)
