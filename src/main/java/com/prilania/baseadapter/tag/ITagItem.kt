/*
 * Lets a tag item set and report its selection; isUnLimit defaults to false.
 */
package com.prilania.baseadapter.tag

interface ITagItem {
    fun setSelected(selected: Boolean)
    fun isSelected(): Boolean
    /**
     * 最多可选数量依据
     */
    fun isUnLimit(): Boolean = false
}
