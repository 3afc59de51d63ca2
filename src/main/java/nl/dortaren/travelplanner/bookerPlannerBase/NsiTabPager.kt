/*
 * Shows a row of tabs above a horizontally swipeable pager, with tab selection and the visible
 * page both driven by one PagerState. Tapping a tab scrolls the pager to that index. Swiping
 * changes currentPage, which restyles the tab titles in bold or regular text and fires that tab's
 * onSelected callback. An optional header sits between the tab row and the pager.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.typography.NesText
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NsiTabPager(
    state: PagerState? = null,
    tabs: List<NsiTabContent>,
    stickyHeaderContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // With no state passed in, a remembered one is created with its page count taken from tabs. A
    // caller-supplied state must not report more pages than tabs has, because page indices index
    // tabs directly.
    val pagerState = state ?: rememberPagerState { tabs.count() }

    val coroutineScope = rememberCoroutineScope()
    // Notify the tab that became current whenever the page changes.
    LaunchedEffect(pagerState.currentPage) {
        // Keyed on currentPage, so this runs once for each page change, including the first page
        // on initial composition.
        tabs[pagerState.currentPage].onSelected.invoke()
    }

    Column {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth(),
        ) {
            tabs.forEachIndexed { index, content ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // scrollToPage suspends, so it runs in the composition-bound scope,
                            // which cancels it if the pager leaves composition.
                            pagerState.scrollToPage(index)
                        }
                    },
                    modifier = Modifier.background(NesColor.blue),
                    text = {
                        NesText(
                            text = content.title,
                            style = if (index == pagerState.currentPage)
                                NsiTypography.textBoldBase else NsiTypography.textBase,
                            color = NesColor.white,
                        )
                    },
                )
            }
        }
        // Runs in the Column's scope, so the header sits between the tab row and the pager and
        // does not move with the pages.
        stickyHeaderContent?.invoke(this)
        HorizontalPager(state = pagerState) { index ->
            tabs[index].content.invoke()
        }
    }
}

@Preview
@Composable
fun NsiTabPagerPreview() {
    PreviewContainer {
        // No state is passed here, so the internally remembered pager state is used.
        NsiTabPager(
            tabs = listOf(
                NsiTabContent(title = "Tab 1", onSelected = { }, content = { Text(text = "Tab 1") }),
                NsiTabContent(title = "Tab 2", onSelected = { }, content = { Text(text = "Tab 2") })
            ),
            stickyHeaderContent = { Text(text = "sticky") },
        )
    }
}
