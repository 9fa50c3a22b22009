package ui.holder

import androidx.compose.ui.platform.ComposeView

/** Kept on a view: the compose views whose compositions go when the view is released, in the order added. */
class DisposalHolder {
    val items: MutableList<Item> = ArrayList()

    class Item(val composeView: ComposeView)
}
