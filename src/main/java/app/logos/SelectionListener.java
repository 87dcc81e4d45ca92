/*
 * Callback that receives a selected entry as an id and a value.
 */
package app.logos;

public interface SelectionListener {

        public void onSelected(String id, String value);

}
