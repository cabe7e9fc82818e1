/*
 * Lets a fragment hand its title to the activity that hosts it.
 */
package cn.pelrarex.liaotianty.base

/**
 * Implemented by the activity that hosts the app's fragments, which show their title through it.
 */
interface OnFragmentInteractionListener {
    fun onFragmentTitleChange(title: String)
}
