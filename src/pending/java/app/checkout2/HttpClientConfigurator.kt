/*
 * Maps an integer kind to a single call. Most kinds cast the input to the type that a Ktor client,
 * engine or plugin helper expects and return that helper's result. A few kinds do small checks or
 * build checkout rules instead. The kind is fixed at construction, each invoke runs exactly one
 * branch, and an input of the wrong type throws ClassCastException.
 */
package app.checkout2

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientJvmKt
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.android.AndroidEngineConfig
import io.ktor.client.engine.cio.ConnectionFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.DoubleReceivePluginKt
import io.ktor.client.plugins.HttpCallValidatorKt
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpPlainTextKt
import io.ktor.client.plugins.HttpRedirectKt
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.plugins.HttpRequestRetryKt
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.UserAgentKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.http.URLBuilder
import io.ktor.network.sockets.SocketOptions
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import kotlin.text.MatchResult
import app.forms.FormRuleLambda
import rules.RuleBuilder
import rg.v_2
import rg.w_2
import Pd.n_2

class HttpClientConfigurator(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Kinds 7 to 28 and the else branch go to library helpers; kinds 0 to 6 are handled
        // inline.
        when (kind) {
            28 -> return UserAgentKt.a(input as UserAgentConfig)
            27 -> return HttpTimeoutKt.a(input as ClientPluginBuilder)
            26 -> return HttpRequestRetryKt.a(input as ClientPluginBuilder)
            25 -> return HttpRequestLifecycleKt.c(input as ClientPluginBuilder)
            24 -> return HttpRedirectKt.a(input as ClientPluginBuilder)
            23 -> return HttpPlainTextKt.a(input as ClientPluginBuilder)
            22 -> return HttpClientPlugin.DefaultImpls.a(input)
            21 -> return HttpCallValidatorKt.a(input as ClientPluginBuilder)
            20 -> return DoubleReceivePluginKt.a(input as ClientPluginBuilder)
            19 -> return DefaultRequest.DefaultRequestBuilder.a(input as URLBuilder)
            18 -> return BodyProgressKt.a(input as ClientPluginBuilder)
            17 -> return OkHttpEngine.Q(input as w_2)
            16 -> return OkHttpConfig.c(input as v_2)
            15 -> return ConnectionFactory.b(input as SocketOptions.TCPClientSocketOptions)
            14 -> return AndroidEngineConfig.b(input as HttpURLConnection)
            13 -> return AndroidEngineConfig.a(input as HttpsURLConnection)
            12 -> return HttpClientEngineFactory.DefaultImpls.a(input as HttpClientEngineConfig)
            11 -> return HttpClientKt.b(input as HttpClientConfig)
            10 -> return HttpClientJvmKt.a(input as HttpClientConfig)
            9 -> return HttpClientConfig.a(input as HttpClientEngineConfig)
            8 -> return HttpClientConfig.f(input)
            7 -> return HttpClient.z(input as HttpClient)
            // Returns true only for an empty string; a null input throws instead of returning
            // false.
            6 -> return (input as String).length == 0
            // Returns every group value of the match, with the whole match at index 0.
            5 -> return (input as MatchResult).groupValues
            // A null input, or a null at either step of the chain, returns null instead of
            // throwing.
            4 -> return (input as n_2?)?.H?.v
            3 -> {
                // Kinds 3 and 2 only check the input's type and return Unit; a mismatch throws
                // ClassCastException.
                input as String
                return Unit
            }
            2 -> {
                input as CheckoutAction
                return Unit
            }
            1 -> {
                // Pairs the differentShipping predicate of CheckoutFormLambda2 kind 14 with kind
                // 15 as the applyIf body.
                val builder = input as RuleBuilder
                builder.applyIf(CheckoutFormLambda2(14), CheckoutFormLambda2(15))
                return Unit
            }
            0 -> {
                val builder = input as RuleBuilder
                // Follows the same applyIf pattern as kind 1, but is built from FormRuleLambda
                // kinds 20 and 21.
                builder.applyIf(FormRuleLambda(20), FormRuleLambda(21))
                return Unit
            }
            else -> return UserAgentKt.c(input as ClientPluginBuilder)
        }
    }
}
