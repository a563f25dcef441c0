/*
 * Shows the profile photo picker as one lazy-list item. It feeds the picker the stored Base64
 * image and reports a newly selected image as an OnProfilePicSelected event, so the shown picture
 * changes only after the state is updated.
 */
package com.norvilio.mycard.registercard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.theme.AlnoRioTheme

internal class ProfilePictureItem(
    private val state: RegisterCardScreenState,
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
) {
    
    @Composable
    operator fun LazyItemScope.invoke() {
        PhotoPicker(
            modifier = Modifier.fillMaxWidth(),
            imageBase64 = state.profilePictureBase64,
            onImageSelected = { onTriggerEvent(RegisterCardScreenEvents.OnProfilePicSelected(it)) },
        )

        // The gap after the picker is large, unlike the medium gap the country and invite items
        // leave.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
    }
}
