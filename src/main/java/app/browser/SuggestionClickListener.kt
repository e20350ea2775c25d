/*
 * Handles a tap on a search suggestion. It clears focus from the search field, turns the tapped
 * item into a query, sends it to the presenter's search and hides the soft keyboard.
 */
package app.browser

import android.view.View
import android.widget.AdapterView
import suggestions.SuggestionsAdapter
import pages.WebPage
import app.database.BookmarkWebPage
import app.database.HistoryWebPage
import app.database.SearchWebPage

class SuggestionClickListener(
    private val fragment: BrowserFragment,
    private val suggestionsAdapter: SuggestionsAdapter
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        with(fragment) {
            binding.search.clearFocus()
            val webPage = suggestionsAdapter.getItem(position) as WebPage
            // History and bookmark entries search by their url, and a search entry by its title.
            // Any other type, or a null url or title, throws IllegalStateException.
            val url = when (webPage) {
                is HistoryWebPage,
                is BookmarkWebPage -> webPage.url

                is SearchWebPage -> webPage.title
                else -> null
            } ?: error("Other types cannot be search suggestions: $webPage")
            presenter.onSearch(url)
            inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }
}
