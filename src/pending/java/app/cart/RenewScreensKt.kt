/*
 * Builds the renew screen in Jetpack Compose. viewModelScreen is the entry point: it gets the view
 * model through Hilt, starts loading once, observes screenState and cardItems, and wraps the
 * content in a Scaffold with a toolbar. contentContainer holds the list's expanded flag and passes
 * it, with the screen state, to RenewCardList. renewEmptyState, generalErrorState and
 * progressIndicator are standalone pieces that take their modifier and click callback from the
 * caller.
 */
package app.cart

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.onEach
import app.theme.CardBorder
import app.theme.appColors
import app.theme.appSpacing
import app.theme.appTypography
import app.ui.button.PrimaryButton
import app.ui.toolbar.ToolbarHost

@Composable
fun renewEmptyState(modifier: Modifier, onButtonClick: () -> Unit) {
    // Same layout as generalErrorState; only the label and button strings differ, so a layout
    // change usually belongs in both.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(appSpacing().medium))
        // The image spans 70% of the available width, and FillWidth scales its height to keep the
        // aspect ratio.
        Image(
            painter = painterResource(R.drawable.renew_empty),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(0.7f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(appSpacing().large))
        Text(
            text = stringResource(R.string.renew_empty_label_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = appSpacing().large),
            color = appColors().text.primary,
            textAlign = TextAlign.Center,
            style = appTypography().body.medium
        )
        Spacer(modifier = Modifier.height(appSpacing().large))
        PrimaryButton(
            modifier = Modifier,
            text = stringResource(R.string.renew_empty_button_title),
            onClick = { onButtonClick() }
        )
    }
}

@Composable
fun generalErrorState(modifier: Modifier, onButtonClick: () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(appSpacing().medium))
        Image(
            painter = painterResource(R.drawable.renew_empty),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(0.7f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(appSpacing().large))
        Text(
            text = stringResource(R.string.general_error_label_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = appSpacing().large),
            color = appColors().text.primary,
            textAlign = TextAlign.Center,
            style = appTypography().body.medium
        )
        Spacer(modifier = Modifier.height(appSpacing().large))
        // The reload button only forwards the click; any retry is up to the caller's
        // onButtonClick.
        PrimaryButton(
            modifier = Modifier,
            text = stringResource(R.string.offline_button_reload),
            onClick = { onButtonClick() }
        )
    }
}

@Composable
fun progressIndicator(modifier: Modifier) {
    // Modifiers apply in order: the clip covers the outer bounds, padding then insets by 10dp, and
    // fillMaxWidth sizes what remains. So the white bordered card sits 10dp inside the caller's
    // area.
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .padding(10.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, CardBorder)
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun viewModelScreen(
    viewModel: RenewCardViewModel = hiltViewModel(), onBack: () -> Unit, onOpenCart: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes after, so screenState is read only while the screen is visible.
    val barState = viewModel.screenState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // Jump back to the top of the list whenever new items arrive
    remember(viewModel.cardItems, listState) { viewModel.cardItems.onEach {
        listState.scrollToItem(0, 0)
    } }.collectAsStateWithLifecycle(initialValue = null)
    // Keyed on Unit, loadRenews runs once when the screen enters composition, not on
    // recomposition; it runs again only if the screen leaves and re-enters.
    LaunchedEffect(Unit) {
        viewModel.loadRenews()
    }

    // The toolbar's cart button uses the caller's onOpenCart, while selections inside the list go
    // to viewModel.onRenewSelected. contentPadding keeps the content clear of the toolbar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            ToolbarHost(
                onBackClick = onBack,
                onCartClick = onOpenCart,
                viewModel = viewModel
            )
        }
    ) { contentPadding ->
        contentContainer(
            modifier = Modifier.padding(contentPadding),
            state = barState.value,
            listState = listState,
            onBack = onBack,
            onOpenCart = { viewModel.onRenewSelected(it) }
        )
    }
}

/**
 * With the defaults it can be called with only a modifier and state; a default listState is
 * remembered here and not shared with viewModelScreen.
 */
@Composable
fun contentContainer(
    modifier: Modifier,
    state: RenewCardScreenDataState,
    listState: LazyListState = rememberLazyListState(),
    onBack: () -> Unit = {},
    onOpenCart: (Any?) -> Unit = {}
) {
    // The expanded flag lives here and is passed down with a setter callback; it resets to false
    // whenever contentContainer leaves composition.
    var isExpanded by remember { mutableStateOf(false) }
    // background comes after the caller's modifier, so with the Scaffold padding the white fill
    // covers only the padded content area.
    ConstraintLayout(modifier = modifier.background(Color.White)) {
        RenewCardList(
            state = state,
            listState = listState,
            isExpanded = isExpanded,
            onExpandedChange = { isExpanded = it },
            onBack = onBack,
            onOpenCart = onOpenCart
        )
    }
}
