/*
 * Runs one of many small actions, chosen by the integer kind, against an untyped target that each
 * branch casts to the type it expects. A kind paired with a target of another type fails on that
 * cast. Most branches make a single forwarding call (close, dispose, event dispatch) or read one
 * value. A few build larger objects: a card-range view model with local and remote sources, a
 * SQLite helper, a shipping-prefill map, a cached integrity client, and a list of class-path roots
 * in which jar files are parsed as zip archives. Branches run only for effect return Unit.
 */
package app.dragdrop

import app.actions.ActionHandler
import app.addressform.FieldStyle
import app.analytics.LookupCollector
import app.analytics.TrackingListener
import app.api.AnalyticsRequestBuilder
import app.api.ApiRepository
import app.attestation.IntegrityRequester
import app.cards.CardInput
import app.cardview.CardActionForwarder
import app.cardview.DispatchCoordinator
import app.cardview.EntryPredicate
import app.classpath.EndRecord
import app.classpath.ZipReading
import app.classpath.ZipScanner
import app.config.ConfigStore
import app.config.PaymentConfig
import app.config.SdkInfo
import app.core.DispatchHolder
import app.core.LocalRangeSource
import app.coroutine.state.AccountRangeStore
import app.coroutine.state.ErrorQueue
import app.coroutine.state.KeyProvider
import app.coroutine.state.RangeSource
import app.coroutine.state.RemoteRangeSource
import checkout.ui.SheetViewModel
import app.database.internal.ActionValues
import app.database.sqlite.DatabaseFactory
import app.database.sqlite.DatabaseHelper
import app.editor.AddressActions
import app.editor.AddressEffect
import app.editor.AddressEffectSink
import app.editor.AddressState
import app.events.ActionEvent
import app.fields.AddressFieldKeys
import app.files.FileStore
import app.files.FsIo
import app.files.FsPath
import app.files.ZipArchiveFs
import app.integrity.IntegrityComponent
import app.integrity.IntegrityComponentHolder
import app.integrity.StandardIntegrityClient
import app.lambdas.IndexedLambda
import app.layout.ScrollHost
import app.lookup.RefreshTask
import app.lookup.RefreshViewModel
import app.mycards.MyCardViewModel
import app.mycards.SortEvent
import app.navigation3.NavigationViewModel
import app.navigation3.OnRemoveHeadFromQueue
import app.node.DisposableHandle
import app.paths.FsPaths
import app.repository.CardLookupFlow
import app.requests.FileSystemHolder
import app.requests.RequestHeaders
import app.requests.RequestOptions
import app.requests.RequestTracker
import app.sheet.BackPressAction
import app.sheet.CloseAction
import app.sheet.SheetActionSink
import app.sheetmodel.ButtonClick
import app.sheetmodel.CustomerSelection
import app.sheetmodel.EmptySelection
import app.sheetmodel.ExternalSelection
import app.sheetmodel.NewSelection
import app.sheetmodel.WalletSelection
import app.units.Spacing
import app.webauth.ActionSheet
import app.webauth.FormFieldLambda
import app.webauth.HiddenTextField

import android.app.Application
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.P1_2
import com.norvilio.database.AlnoRioDatabase_Impl
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.PaymentAuthWebViewActivity
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * A [Function0] that runs one of several small actions on [target], chosen by [kind].
 */
class DispatchFunction(val target: Any?, val kind: Int) : Function0<Any?> {
	/**
	 * Kinds 0 to 28 have their own branches; every other value falls to the else branch, which
	 * treats target as a TrackingListener.
	 */
	override fun invoke(): Any? = when (kind) {
		0 -> (target as ActionSheetState).items.size
		1 -> (target as DispatchHolder).flag.value
		2 -> {
			(target as DisposableHandle?)?.dispose()
			Unit
		}
		3 -> {
			// One store instance is passed to the local source, the remote source and the view
			// model, so all three share the same ranges.
			val rangeStore = AccountRangeStore(0)
			val localSource = LocalRangeSource(rangeStore)
			val factory = target as ErrorQueue
			val appContext = factory.appContext
			// runCatching turns the IllegalStateException thrown when no key can be found into a
			// failure, so this branch still builds a view model without a key.
			val keyResult = runCatching {
				var config = PaymentConfig.instance
				// The key is resolved from the cached instance first and from preferences second;
				// a config built from preferences is cached, so later calls skip preferences.
				if (config == null) {
					val prefs = ConfigStore(appContext).prefs
					val publishableKey = prefs.getString("key_publishable_key", null)
					config = if (publishableKey != null) {
						PaymentConfig(publishableKey, prefs.getString("key_account_id", null))
					} else {
						null
					}
					if (config == null) {
						throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
					}
					PaymentConfig.instance = config
				}
				config.publishableKey
			}
			// Exactly one of the two analytics events is logged; on failure the placeholder
			// "pk_undefined" is logged in place of a key.
			keyResult.onSuccess {
				factory.logEvent(PaymentAnalyticsEvent.CardMetadataPublishableKeyAvailable, it)
			}.onFailure {
				factory.logEvent(PaymentAnalyticsEvent.CardMetadataPublishableKeyUnavailable, "pk_undefined")
			}
			// A RemoteRangeSource needs the key; on failure IndexedLambda(13) fills the
			// RangeSource slot instead.
			val remoteSource: RangeSource = keyResult.fold(
				onSuccess = { publishableKey ->
					RemoteRangeSource(
						ApiRepository(appContext, KeyProvider(publishableKey, 0)),
						RequestOptions(publishableKey),
						rangeStore,
						RequestTracker(),
						AnalyticsRequestBuilder(appContext, publishableKey, factory.productUsage)
					)
				},
				onFailure = { IndexedLambda(13) }
			)
			SheetViewModel(localSource, remoteSource, P1_2(1), rangeStore)
		}
		4 -> (target as StateFlow<*>).value
		5 -> {
			val factory = target as DatabaseFactory
			val databaseName = factory.databaseName
			// The no-backup path is used only when a name is given and the flag is set; otherwise
			// databaseName, even null, is passed through unchanged.
			val helper: SQLiteOpenHelper = if (databaseName != null && factory.useNoBackupDirectory) {
				val noBackupFilesDir = factory.context.noBackupFilesDir
				// For example, the name "cards.db" becomes "cards.db" resolved under
				// noBackupFilesDir, as an absolute path.
				val absolutePath = File(noBackupFilesDir, databaseName).absolutePath
				DatabaseHelper(factory.context, absolutePath, IndexedLambda(17), factory.callback, factory.allowDataLossOnRecovery)
			} else {
				DatabaseHelper(factory.context, databaseName, IndexedLambda(17), factory.callback, factory.allowDataLossOnRecovery)
			}
			// Write-ahead logging is configured on the helper before it is returned, before any
			// caller can open the database through it.
			helper.setWriteAheadLoggingEnabled(factory.writeAheadLogging)
			helper
		}
		6 -> (target as MyCardViewModel).onEvent(SortEvent)
		7 -> (target as DispatchCoordinator).close()
		8 -> {
			(target as CardActionForwarder).actions.handle(CloseAction)
			Unit
		}
		9 -> (target as CardNumberEditText).f0
		10 -> {
			val context = (target as ActionSheet).context
			// This is the same lookup as kind 3, but it is not wrapped, so a missing key throws
			// IllegalStateException to the caller.
			var config = PaymentConfig.instance
			if (config == null) {
				val prefs = ConfigStore(context).prefs
				val publishableKey = prefs.getString("key_publishable_key", null)
				config = if (publishableKey != null) {
					PaymentConfig(publishableKey, prefs.getString("key_account_id", null))
				} else {
					null
				}
				if (config == null) {
					throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
				}
				PaymentConfig.instance = config
			}
			config.publishableKey
		}
		11 -> {
			PaymentAuthWebViewActivity.y
			(target as HiddenTextField).isFinished = true
			Unit
		}
		12 -> {
			// A Referer entry is added only when a referrer is present; otherwise this map is
			// empty.
			val referrerHeaders = buildMap {
				(target as FormFieldLambda).args.referrer?.let { put("Referer", it) }
			}
			val headers = RequestHeaders()
			SdkInfo.version
			// In a map plus, entries on the right win on duplicate keys, so the referrer replaces
			// any Referer that create(null) produced.
			headers.create(null) + referrerHeaders
		}
		13 -> {
			// LinkedHashMap keeps insertion order: name, phone and email first, then the address
			// parts.
			val fields = LinkedHashMap<AddressFieldKeys, String>()
			val style = target as FieldStyle
			// With prefill off or no shipping details, the result is an empty map; null fields are
			// skipped rather than stored.
			if (style.config.prefillEnabled) {
				val details = style.shippingDetails
				if (details != null) {
					details.name?.let { fields[AddressFieldKeys.NAME] = it }
					details.phone?.let { fields[AddressFieldKeys.PHONE] = it }
					details.email?.let { fields[AddressFieldKeys.EMAIL] = it }
					val address = details.address
					address?.line1?.let { fields[AddressFieldKeys.LINE1] = it }
					address?.line2?.let { fields[AddressFieldKeys.LINE2] = it }
					address?.city?.let { fields[AddressFieldKeys.CITY] = it }
					address?.state?.let { fields[AddressFieldKeys.STATE] = it }
					address?.postalCode?.let { fields[AddressFieldKeys.POSTAL_CODE] = it }
					address?.country?.let { fields[AddressFieldKeys.COUNTRY] = it }
				}
			}
			fields.toMap()
		}
		14 -> {
			val application = (target as IntegrityRequester).appHolder.application as Application
			// Locking on the holder class keeps two threads from both creating a component; later
			// calls reuse the cached one.
			val component = synchronized(IntegrityComponentHolder::class.java) {
				if (IntegrityComponentHolder.component == null) {
					IntegrityComponentHolder.component =
						IntegrityComponent(application.applicationContext ?: application)
				}
				IntegrityComponentHolder.component
			}
			component!!.provider.get() as StandardIntegrityClient
		}
		15 -> {
			val scanner = target as ZipScanner
			val classLoader = scanner.classLoader
			val systemFiles = scanner.systemFiles

			// Directory roots of the class path.
			val roots = ArrayList<Pair<FileStore, FsPath>>()
			// getResources("") yields the class-path directory roots; only file URLs are kept
			// here, and jars are found below through their manifests.
			for (url in Collections.list(classLoader.getResources(""))) {
				if (url.protocol == "file") {
					FsPath.SEPARATOR
					roots.add(systemFiles to FsPaths.fromFile(File(url.toURI())))
				}
			}

			// Jar files of the class path, opened as zip archives.
			val jars = ArrayList<Pair<FileStore, FsPath>>()
			// Each jar on the class path is found through its manifest; URLs that do not start
			// with "jar:file:" are skipped.
			for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
				val urlString = url.toString()
				if (!urlString.startsWith("jar:file:")) continue
				// For "jar:file:/lib/a.jar!/META-INF/MANIFEST.MF", substring(4, index of the last
				// "!") gives "file:/lib/a.jar", which becomes the file /lib/a.jar.
				val separatorIndex = urlString.lastIndexOf("!")
				if (separatorIndex == -1) continue
				FsPath.SEPARATOR
				val zipPath = FsPaths.fromFile(File(URI.create(urlString.substring(4, separatorIndex))))
				val predicate = EntryPredicate(25)
				// The handle is closed on both the failure and the success path below.
				val handle = systemFiles.openReadOnly(zipPath)
				val archive = try {
					// In the zip format the end record is at least 22 bytes long, so the scan
					// starts at the last offset where one could begin; shorter files are rejected.
					var scanOffset = handle.size() - 22
					if (scanOffset < 0L) {
						throw IOException("not a zip: size=" + handle.size())
					}
					// The archive comment length is a 16-bit field, so the scan goes back at most
					// 65536 bytes, floored at 0. For example, a 1000-byte file gives scanOffset
					// 978 and stopOffset 0.
					val stopOffset = maxOf(scanOffset - 65536L, 0L)
					var record: EndRecord
					var commentLength: Int
					// Scan backwards for the end of central directory record.
					while (true) {
						val reader = FsIo.buffer(handle.source(scanOffset))
						try {
							// When the signature does not match at this offset, the reader is
							// closed and the scan moves back one byte.
							if (reader.readIntLe() == 101010256) {
								val diskNumber = reader.readShortLe().toInt() and 0xffff
								val centralDirDisk = reader.readShortLe().toInt() and 0xffff
								val entryCount = (reader.readShortLe().toInt() and 0xffff).toLong()
								// The total entry count must equal the per-disk count and both
								// disk numbers must be zero; otherwise the archive spans disks and
								// is rejected.
								if (entryCount != (reader.readShortLe().toInt() and 0xffff).toLong() || diskNumber != 0 || centralDirDisk != 0) {
									throw IOException("unsupported zip: spanned")
								}
								// Skips the 4-byte central directory size.
								reader.skip(4L)
								// Masking reads these fields as unsigned, so large offsets and
								// counts never turn negative.
								val centralDirOffset = reader.readIntLe().toLong() and 0xffffffffL
								commentLength = reader.readShortLe().toInt() and 0xffff
								record = EndRecord(commentLength, entryCount, centralDirOffset)
								// Reads the comment text only to consume it; the text is not kept.
								reader.readText(commentLength)
								break
							}
						} finally {
							reader.close()
						}
						scanOffset--
						if (scanOffset < stopOffset) {
							throw IOException("not a zip: end of central directory signature not found")
						}
					}

					// A zip64 locator may precede the record and point to a zip64 record.
					val locatorOffset = scanOffset - 20
					// The locator, 20 bytes long, sits directly before the end record, so it is
					// checked only when that offset is positive.
					if (locatorOffset > 0L) {
						FsIo.buffer(handle.source(locatorOffset)).use { locator ->
							if (locator.readIntLe() == 117853008) {
								val diskWithEndRecord = locator.readIntLe()
								val endRecordOffset = locator.readLongLe()
								if (locator.readIntLe() != 1 || diskWithEndRecord != 0) {
									throw IOException("unsupported zip: spanned")
								}
								FsIo.buffer(handle.source(endRecordOffset)).use { zip64 ->
									val signature = zip64.readIntLe()
									if (signature != 101075792) {
										throw IOException(
											"bad zip: expected " + ZipReading.toHex(101075792) + " but was " + ZipReading.toHex(signature)
										)
									}
									// Skips the 8-byte record size and the two 2-byte version
									// fields.
									zip64.skip(12L)
									val diskNumber = zip64.readIntLe()
									val centralDirDisk = zip64.readIntLe()
									val entryCount = zip64.readLongLe()
									if (entryCount != zip64.readLongLe() || diskNumber != 0 || centralDirDisk != 0) {
										throw IOException("unsupported zip: spanned")
									}
									// Skips the 8-byte central directory size.
									zip64.skip(8L)
									val centralDirOffset = zip64.readLongLe()
									// The zip64 values replace the 32-bit count and offset, but
									// the comment length still comes from the end record.
									record = EndRecord(commentLength, entryCount, centralDirOffset)
								}
							}
						}
					}

					val entries = ArrayList<Any>()
					// Reads record.entryCount entries in order, starting at the central directory.
					FsIo.buffer(handle.source(record.centralDirOffset)).use { directory ->
						var index = 0L
						val entryCount = record.entryCount
						while (index < entryCount) {
							val entry = ZipReading.readEntry(directory)
							// Every local header must lie before the central directory; anything
							// else is rejected as a bad zip.
							if (entry.localHeaderOffset >= record.centralDirOffset) {
								throw IOException("bad zip: local file header offset >= central directory offset")
							}
							// Every entry is read, which keeps the stream aligned, but only
							// entries the predicate accepts are kept.
							if (predicate.invoke(entry) as Boolean) {
								entries.add(entry)
							}
							index++
						}
					}
					ZipArchiveFs(zipPath, systemFiles, ZipReading.buildIndex(entries))
				} catch (error: Throwable) {
					// On any failure the handle is closed, a close error is attached as
					// suppressed, and the original error is rethrown.
					try {
						handle.close()
					} catch (closeError: Throwable) {
						error.addSuppressed(closeError)
					}
					throw error
				}
				// After a successful parse, a close failure is ignored and the archive is still
				// added.
				try {
					handle.close()
				} catch (ignored: Throwable) {
				}
				jars.add(archive to ZipScanner.ROOT)
			}

			// Directory roots come first, followed by the jar archives.
			roots + jars
		}
		// The spacing is 8f once the scroll offset is above zero, and 0f otherwise.
		16 -> Spacing(if ((target as ScrollHost).scrollState.offset > 0) 8f else 0f)
		17 -> {
			val handler = target as ActionHandler
			// The submitting flag is cleared first, then the success callback runs, then a cancel
			// event is reported.
			handler._state.update { it.copy(isSubmitting = false) }
			handler.onSuccess.invoke()
			handler.eventReporter.report(ActionEvent.CANCEL, null)
			Unit
		}
		18 -> ActionValues(target as AlnoRioDatabase_Impl)
		19 -> {
			val json = target as JSONObject

			// optLong returns the fallback -1 when "timestamp" is missing or cannot be read as a
			// number.
			json.optLong("timestamp", -1L)
		}
		20 -> {
			PrimaryButton.H
			(target as ButtonClick).invoke()
			Unit
		}
		21 -> {
			(target as SheetActionSink).handle(BackPressAction)
			Unit
		}
		22 -> {
			val sink = target as AddressEffectSink

			sink.send(AddressEffect)
			Unit
		}
		23 -> {
			val state = target as AddressState

			// Empty rows give false, since all() on an empty list would give true. A customer row
			// counts only when its payment method has no linked account, a new row only when its
			// details are CardInput, and wallet, external and empty rows never count.
			if (state.rows.isEmpty()) false
			else state.rows.all { item ->
				when (val selection = item.selection) {
					is CustomerSelection -> item.paymentMethod.linkedAccount == null
					is NewSelection -> selection.details is CardInput
					is WalletSelection, is ExternalSelection, EmptySelection -> false
				}
			}
		}
		24 -> {
			(target as AddressActions).onBack.invoke()
			Unit
		}
		// Mode 0 is Context.MODE_PRIVATE.
		25 -> (target as FileSystemHolder).context.getSharedPreferences("StripeAnalyticsRequestV2Storage", 0)
		// Returns the target itself once the cast succeeds.
		26 -> target as RequestOptions
		27 -> {
			val viewModel = target as RefreshViewModel
			// The task runs in viewModelScope, so it is cancelled when the view model is cleared.
			viewModel.viewModelScope.launch(block = RefreshTask(viewModel, null))
			Unit
		}
		28 -> {
			(target as NavigationViewModel).onEvent(OnRemoveHeadFromQueue)
			Unit
		}
		else -> {
			val listener = target as TrackingListener
			val uiState = listener.uiState
			// A lookup starts only for a non-empty card number; each value the flow emits goes to
			// LookupCollector, and collection runs in the listener's viewModelScope.
			if (uiState.value.cardNumber.length > 0) {
				val cardNumber = uiState.value.cardNumber
				val repository = listener.repository
				flow(CardLookupFlow(repository, cardNumber, null))
					.onEach(LookupCollector(listener, null))
					.launchIn(listener.viewModelScope)
			}
			Unit
		}
	}
}
