/*
 * Holds one composable lambda for each sample button: five button kinds, each shown once enabled
 * and once disabled. Every sample has fixed label text and an empty onClick, so pressing it does
 * nothing. All enabled samples except SecondaryButton pass an iconRight.
 */
package com.norvilio.ui_core.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norvilio.R

/**
 * Each field is a val created once with the object. A lambda's body, including any painterResource
 * call, runs only when a composition invokes it.
 */
object `ComposableSingletons$ButtonComponentsKt` {

    // === PrimaryButton ===

    internal val lambda_1 = @Composable {
        // painterResource reads resources through the composition, so it can only run inside the
        // lambda, not at field initialisation.
        PrimaryButton(
            text = "Primary Button",
            iconRight = painterResource(R.drawable.ic_arrow_right),
            onClick = {}
        )
    }

    /**
     * Disabled samples pass no icon, so the disabled look is shown with text alone.
     */
    internal val lambda_2 = @Composable {
        PrimaryButton(
            text = "Primary Button",
            enabled = false,
            onClick = {}
        )
    }

    // === PrimaryButtonSmall ===

    internal val lambda_3 = @Composable {
        // lambda_1 leaves enabled to PrimaryButton's own default. The small variant sets enabled
        // explicitly in both of its samples.
        PrimaryButtonSmall(
            text = "Primary Button Small",
            enabled = true,
            iconRight = painterResource(R.drawable.ic_tab_home),
            onClick = {}
        )
    }

    internal val lambda_4 = @Composable {
        PrimaryButtonSmall(
            text = "Primary Button Small",
            enabled = false,
            onClick = {}
        )
    }

    // === SecondaryButton ===

    internal val lambda_5 = @Composable {
        // This is the only enabled sample with no iconRight, so SecondaryButton is never shown
        // with an icon here.
        SecondaryButton(
            text = "Secondary Button",
            enabled = true,
            onClick = {}
        )
    }

    internal val lambda_6 = @Composable {
        SecondaryButton(
            text = "Secondary Button",
            enabled = false,
            onClick = {}
        )
    }

    // === SecondaryButtonSmall ===

    internal val lambda_7 = @Composable {
        SecondaryButtonSmall(
            text = "Secondary Button Small",
            enabled = true,
            iconRight = painterResource(R.drawable.ic_tab_home),
            onClick = {}
        )
    }

    internal val lambda_8 = @Composable {
        SecondaryButtonSmall(
            text = "Secondary Button Small",
            enabled = false,
            onClick = {}
        )
    }

    // === OutlinedButtonSmall ===

    internal val lambda_10 = @Composable {
        // Declared before lambda_9; each val is independent, so order changes nothing either
        // renders.
        OutlinedButtonSmall(
            text = "Outlined Button Small",
            enabled = false,
            onClick = {}
        )
    }

    /**
     * Uses the same ic_tab_home drawable as the other enabled small samples, so all three small
     * variants show one icon.
     */
    internal val lambda_9 = @Composable {
        OutlinedButtonSmall(
            text = "Outlined Button Small",
            enabled = true,
            iconRight = painterResource(R.drawable.ic_tab_home),
            onClick = {}
        )
    }
}
