/*
 * Renders the profile-photo row of the edit-card form as a lazy-list item. The picker shows the
 * Base64 picture and the delete flag from the state. It forwards a newly selected photo or a
 * changed delete checkbox as separate events, leaving both values to the state.
 */
package com.norvilio.mycard.editcarddata

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.theme.AlnoRioTheme

@Suppress("unused")
internal class EditCardDataFormItem12(
    private val state: EditCardDataScreenState,
    private val onTriggerEvent: (EditCardDataScreenEvents) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        PhotoPicker(
            modifier = Modifier
                .fillMaxWidth()
            ,
            photo = state.profilePictureBase64,
            deletePhotoSelected = state.deleteProfilePicture,
            onPhotoSelected = {
                onTriggerEvent(EditCardDataScreenEvents.OnProfilePicSelected(it))
            },
            onDeletePhotoCheckedChanged = {
                onTriggerEvent(EditCardDataScreenEvents.OnDeleteProfilePicCheckedChanged(it))
            }
        )
        // This closing gap uses lg, wider than the sm gap after the other rows.
        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
    }
}
