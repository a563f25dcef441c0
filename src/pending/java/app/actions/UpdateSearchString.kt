/*
 * Action carrying the search text, built by case 3 of ViewModelActionLambda.
 */
package app.actions

data class UpdateSearchString(val searchValue:String): Action()
