/*
 * Callback reporting a chosen list item's position and object to its host.
 */
package in.gov.dravevik.garuda.ui;

public interface OnFragmentInteractionListener {
    public void onListFragmentInteraction(int position, Object object);
}
