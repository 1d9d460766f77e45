/*
 * Listener for a clicked list item, given the item and its position.
 */
package com.pelbelia.common.interfaces;

public interface OnItemClickListener<T> {

    void onItemClick(T bean, int position);
}
