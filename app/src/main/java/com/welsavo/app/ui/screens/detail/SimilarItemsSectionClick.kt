package com.welsavo.app.ui.screens.detail

import com.welsavo.data.model.BaseItemDto

/**
 * Click handler shared by several item lists; [kind] selects whether the item itself
 * or its id is handed to [onItemClick].
 */
class SimilarItemsSectionClick(
    val similarItem: BaseItemDto,
    val onItemClick: Function1<*, *>,
    val kind: Int
) : () -> Unit {

    /**
     * Same fields, with the first two parameters in swapped order.
     */
    constructor(onItemClick: Function1<*, *>, similarItem: BaseItemDto, kind: Int) :
        this(similarItem, onItemClick, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val function = onItemClick as (Any?) -> Any?
        val dto = similarItem
        // 1 passes the item only if it has an id; 2 to 8 always pass the item; other values pass
        // the id, skipping items without one.
        when (kind) {
            1 -> if (dto.id != null) {
                function(dto)
            }
            2, 3, 4, 5, 6, 7, 8 -> function(dto)
            else -> {
                val id = dto.id
                if (id != null) {
                    function(id)
                }
            }
        }
    }
}
