/*
 * Suspends while the repository's database deletes all cached PDF files.
 */
package app.auth.session

class ClearCacheAction(private val repository: CardRepository) {

    suspend operator fun invoke() {
        repository.alnoRioDatabase.deleteAllCachedPdfFiles()
    }
}
