package app.callbacks

import app.dialpad.ContactGroup
import app.dialpad.ContactItem

/** Click on a dialpad contact suggestion: hands the contact to the dialpad's view model. */
class ItemClickHandler(private val group: ContactGroup, private val item: ContactItem) : () -> Unit {
    override fun invoke() {
        group.onContactClick(item)
    }
}
