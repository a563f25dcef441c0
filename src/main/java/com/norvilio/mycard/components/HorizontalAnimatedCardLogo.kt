/*
 * Slides a card logo horizontally across its container without end, out to the right edge and
 * back. An infinite transition produces a value that rises from 0 to 1 over two seconds and falls
 * back over the next two. The surrounding box measures the available width. The image's graphics
 * layer multiplies the value by that free horizontal space to get its offset.
 */
package com.norvilio.mycard.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvilio.mycard.R
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun HorizontalAnimatedCardLogo(modifier: Modifier = Modifier) {
    // Remembered, so the transition and its running clock survive recomposition.
    val infiniteTransition = rememberInfiniteTransition()

    // Animasyonu güncelleyen bir float değeri oluşturuyoruz.
    val animationValue by infiniteTransition.animateFloat(0f,
        1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // The keyframes end at the start value, so Restart loops with no visible jump.
                durationMillis = 4000  // Toplam animasyon süresi 4 saniye.
                0f at 0 with LinearEasing  // Animasyon başlarken 0 değerinde
                1f at 2000 with LinearEasing  // 2. saniyede 1 değerine geçiyoruz
                0f at 4000 with LinearEasing  // 4. saniyede tekrar 0 değerine dönüyoruz
            },
            repeatMode = RepeatMode.Restart // Sonsuz döngü
        )
    )


    BoxWithConstraints(
        modifier = modifier
    ) {
        // Kapsayıcı genişliğini piksele çeviriyoruz
        val screenWidth = with(LocalDensity.current) { maxWidth.toPx() }
        // The travel distance is the container width minus this fixed 50.5dp. For example, a
        // maxWidth of 300dp at density 2 gives 600px minus 101px, so at 1000ms the value 0.5
        // yields a translationX of 249.5px.
        val imageWidth = with(LocalDensity.current) { 50.5.dp.toPx() }  // Görselin sabit genişliği


        // translationX is applied at draw time, so the image keeps its laid-out position and size
        // and only its drawing moves.
        Image(
            painter = painterResource(id = R.drawable.ic_noe_card),
            contentDescription = "Card Icon",
            modifier = Modifier
                .height(43.dp)
                .wrapContentWidth()
                .padding(horizontal = 0.dp, vertical = 4.dp)
                .graphicsLayer {
                    // Animasyon değerine göre görseli ekran genişliğinin sınırları içinde kaydırıyoruz
                    this.translationX = animationValue * (screenWidth - imageWidth)
                },
            contentScale = ContentScale.Crop // Görselin oranını koruyacak şekilde ayarlıyoruz
        )
    }
}




@Composable
fun HorizontalAnimatedCardLogoPreview() {
    AlnoRioTheme {
    }
}
