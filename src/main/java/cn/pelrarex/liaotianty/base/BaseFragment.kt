/*
 * Base for fragments that name a layout and set up their views in initData. The calls come in this
 * order: onAttach stores the context and the listener, onCreateView inflates getLayoutResId, and
 * onViewCreated then calls initData. So initData can already find views and report a title.
 */
package cn.pelrarex.liaotianty.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    /**
     * Set in onAttach and not cleared on detach, so it keeps the last attached context.
     */
    var mContext: Context? = null

    /**
     * The host activity when it implements OnFragmentInteractionListener, else null.
     */
    var onFragmentInteractionListener: OnFragmentInteractionListener? = null

    abstract fun getLayoutResId(): Int

    abstract fun initData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // A safe cast, so a host that does not implement the interface gets no title calls instead
        // of a crash.
        onFragmentInteractionListener = context as? OnFragmentInteractionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
}
