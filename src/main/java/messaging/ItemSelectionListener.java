/*
 * Callback that receives the ReplyOption a user picked from the list.
 */
package messaging;

import model.ReplyOption;

public interface ItemSelectionListener {

    public void onItemSelected(ReplyOption message);
}
