/*
 * Compose helpers and standalone utilities used by the UI layer. The composables cover a spacer
 * that paints custom content, a form field that picks its keyboard action, a read-only
 * personal-data block built from dataRow fields, and a purchase card list. The plain functions
 * extract an optional flag, decide whether a mandate object is created, draw a graphics layer onto
 * a canvas while recording it as a dependency of the parent layer, compute grown array capacities
 * and make an empty list StateFlow.
 */
package app.ui3

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.Purchase
import org.joda.time.DateTime
import r0.F_2
import r0.G_2
import r0.H_2
import r0.K_2
import r0.M_2
import Sd.O2_2
import Sd.Q1_2
import Sd.Z3_2
import Sd.b1_2
import Sd.c1_2
import Sd.p2_2
import Sd.s2_2
import Sd.t2_2
import Sd.u1_2
import theme.colorSystemLocal
import theme.noeCardSpacingsLocal
import uf.H0_2
import uf.N_2
import uf.V0_2
import uf.s1_2
import v.J_2

@Composable
fun drawContent(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    // The spacer has no content of its own, so its size comes only from the caller's modifier, and
    // onDraw paints within those bounds.
    Spacer(modifier.drawBehind(onDraw))
}

@Composable
@NonRestartableComposable
fun formField(
    controller: V0_2,
    enabled: Boolean,
    field: H0_2,
    modifier: Modifier,
    hiddenIdentifiers: Set<N_2>,
    fieldKey: N_2?,
) {
    // Done is chosen whenever fieldKey equals field.a(), so a null fieldKey gives Done only if
    // field.a() is also null.
    s1_2.c(
        controller,
        enabled,
        // The last text field finishes the input, all others move on to the next one
        if (fieldKey == field.a()) ImeAction.Done else ImeAction.Next,
        modifier,
    )
}

@Composable
fun personalDataSection(modifier: Modifier, firstName: String, lastName: String, birthdate: Long) {
    Column(modifier = modifier) {
        dataRow(
            valueId = R.string.my_data_label_first_name,
            labelColor = colorResource(R.color.noeBlue).copy(alpha = 0.4f),
            value = firstName,
        )
        // The fixed 6 dp gaps separate the three rows; all three labels use the same translucent
        // colour.
        Spacer(modifier = Modifier.height(6.dp))
        dataRow(
            valueId = R.string.my_data_label_last_name,
            labelColor = colorResource(R.color.noeBlue).copy(alpha = 0.4f),
            value = lastName,
        )
        Spacer(modifier = Modifier.height(6.dp))
        dataRow(
            valueId = R.string.my_data_label_birthdate,
            labelColor = colorResource(R.color.noeBlue).copy(alpha = 0.4f),
            value = DateTime(birthdate).toString("dd.MM.yyyy"),
        )
    }
}

// Read-only text field showing a labelled value
@Composable
fun dataRow(
    valueId: Int,
    labelColor: Color,
    value: String,
    color2: Color = colorResource(R.color.noeBlue).copy(alpha = 0.4f),
    color3: Color = colorResource(R.color.noeBlue).copy(alpha = 0.4f),
    color4: Color = Color.White.copy(alpha = 0.8f),
) {
    // Because the field is disabled and onValueChange ignores input, it never edits anything; only
    // the disabled colour slots apply, with color4 for the text and color3 for the indicator line.
    TextField(
        value = value,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth(),
        enabled = false,
        textStyle = MaterialTheme.typography.body2,
        label = { Text(text = stringResource(valueId), color = labelColor) },
        colors = TextFieldDefaults.textFieldColors(
            disabledTextColor = color4,
            disabledIndicatorColor = color3,
            disabledLabelColor = color2,
        ),
    )
}

@Composable
fun purchaseItem(purchase: Purchase, downloadPurchaseReceipt: (Purchase) -> Unit) {
    val colors = colorSystemLocal.current
    // The Int passed to RoundedCornerShape is a percentage of the size. purchaseDetails runs with
    // LazyListScope as receiver to supply the items.
    LazyColumn(
        modifier = Modifier
            .background(colors.surface.background, RoundedCornerShape(6))
            .padding(noeCardSpacingsLocal.current.contentPadding),
        verticalArrangement = Arrangement.spacedBy(noeCardSpacingsLocal.current.itemSpacing),
    ) {
        purchaseDetails(purchase, downloadPurchaseReceipt)
    }
}

/**
 * Only p2_2 and s2_2 carry the flag; every other t2_2 subtype yields null.
 */
fun getNullableFlag(field: t2_2): Boolean? {
    return when (field) {
        is p2_2 -> field.e
        is s2_2 -> field.e
        else -> null
    }
}

fun createMandate(
    config: Z3_2,
    paymentMethod: Q1_2?,
): c1_2? {
    if (paymentMethod == null) {
        return null
    }
    // For O2_2 only paymentMethod.requiresMandate decides. For u1_2, config.f(code) or
    // requiresMandateForPaymentIntent must also hold; for example, f false, intent flag true and
    // requiresMandate true returns the mandate.
    return c1_2(b1_2.w).takeIf {
        val requiresMandate = when (config) {
            is u1_2 -> {
                config.f(paymentMethod.code) || paymentMethod.requiresMandateForPaymentIntent
            }
            is O2_2 -> true
        }

        requiresMandate && paymentMethod.requiresMandate
    }
}

fun drawGraphicsLayer(drawScope: t0.d_2, layer: u0.b_2) {
    val canvas = drawScope.c0().F()
    // The parent layer is read before drawing and is used afterwards to record this layer as its
    // dependency.
    val parentLayer = drawScope.c0().v as u0.b_2?
    if (layer.r) {
        return
    }
    layer.a()
    val impl = layer.a
    if (!impl.k()) {
        try {
            layer.d()
        } catch (e: Throwable) {
        }
    }
    val hasElevation = impl.I() > 0.0f
    // canvas.u() here is paired with canvas.f() after drawing, so the two steps must stay
    // balanced.
    if (hasElevation) {
        canvas.u()
    }
    val androidCanvas: Canvas = r0.d_2.a(canvas)
    val hardwareAccelerated = androidCanvas.isHardwareAccelerated
    // Only software canvases get this save, matched by the restore at the end.
    if (!hardwareAccelerated) {
        androidCanvas.save()
        // Offset and size are packed as two 32-bit ints
        val topLeft = layer.s
        // Example: topLeft (10 shl 32) or 20 gives left 10 and top 20; size (100 shl 32) or 50
        // gives right 110 and bottom 70.
        val left = (topLeft shr 32).toInt().toFloat()
        val top = (topLeft and 0xffffffffL).toInt().toFloat()
        val size = layer.t
        val right = left + (size shr 32).toInt()
        val bottom = top + (size and 0xffffffffL).toInt()
        val alpha = impl.a()
        val blendMode = impl.K()
        // A plain save is enough when alpha is at least 1, M_2.p(blendMode, 3) holds and impl.o()
        // is not 1; otherwise saveLayer applies alpha and blend mode through a paint cached in
        // layer.o.
        if (!(alpha < 1.0f) && M_2.p(blendMode, 3) && !LayerStrategies.isSame(impl.o(), 1)) {
            androidCanvas.save()
        } else {
            var paint = layer.o
            if (paint == null) {
                paint = M_2.g()
                layer.o = paint
            }
            paint.m(alpha)
            paint.n(blendMode)
            paint.p(null)
            androidCanvas.saveLayer(left, top, right, bottom, paint.c as Paint)
        }
        // Translating and then applying impl.H() moves drawing into the layer's own coordinates.
        androidCanvas.translate(left, top)
        androidCanvas.concat(impl.H())
    }
    // Clipping happens only on software canvases with layer.v_3 set; canvas.e() is matched by
    // canvas.s() after drawing.
    val clip = !hardwareAccelerated && layer.v_3
    if (clip) {
        canvas.e()
        val outline = layer.c()
        if (outline is G_2) {
            r0.r_2.l(canvas, outline.a())
        } else if (outline is H_2) {
            // The path cached in layer.m is rewound and reused rather than allocated on every
            // draw.
            var path = layer.m
            if (path != null) {
                path.a.rewind()
            } else {
                path = M_2.h()
                layer.m = path
            }
            K_2.a(path, outline.a)
            canvas.c(path, 1)
        } else if (outline is F_2) {
            canvas.c(outline.a, 1)
        }
    }
    // One dependency sits in tracker.b; a second moves both into a J_2 set in tracker.d and clears
    // b. Calls outside tracking (tracker.a false) throw.
    if (parentLayer != null) {
        val tracker = parentLayer.q
        if (!tracker.a) {
            throw IllegalArgumentException("Only add dependencies during a tracking")
        }
        val dependencies = tracker.d as J_2?
        if (dependencies != null) {
            dependencies.d(layer)
        } else if (tracker.b as u0.b_2? != null) {
            val newDependencies = J_2()
            val firstDependency = tracker.b as u0.b_2
            newDependencies.d(firstDependency)
            newDependencies.d(layer)
            tracker.d = newDependencies
            tracker.b = null
        } else {
            tracker.b = layer
        }
        val oldDependencies = tracker.e as J_2?
        val isNewDependency = if (oldDependencies != null) {
            !oldDependencies.j(layer)
        } else if (tracker.c as u0.b_2? != layer) {
            true
        } else {
            tracker.c = null
            false
        }
        if (isNewDependency) {
            layer.p++
        }
    }
    // After impl.s draws, the clip, elevation and software save are undone in reverse order.
    impl.s(canvas)
    if (clip) {
        canvas.s()
    }
    if (hasElevation) {
        canvas.f()
    }
    if (!hardwareAccelerated) {
        androidCanvas.restore()
    }
}

fun expandCapacity(oldCapacity: Int, minCapacity: Int): Int {
    // A negative minCapacity means the requested size has overflowed Int.
    if (minCapacity < 0) {
        throw AssertionError("cannot store more than MAX_VALUE elements")
    }
    // Grow by half plus one, or to the next power of two if that is not enough
    var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
    if (newCapacity < minCapacity) {
        // Example: minCapacity 40 gives highestOneBit(39) = 32, doubled to 64; old capacity 10
        // alone would give 16.
        newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
    }
    // Example: old 1,500,000,000 overflows the first step, the power of two overflows to
    // MIN_VALUE, so MAX_VALUE is returned.
    return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
}

fun <T> emptyListStateFlow(): StateFlow<List<T>> {
    // Each call creates a separate flow, exposed only through its read-only StateFlow type.
    return MutableStateFlow(emptyList())
}
