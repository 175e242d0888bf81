/*
 * Shows a bottom sheet dialog that hosts one of two child screens, CreateSLFragment or
 * CreateSLNewFragment, picked from the "fragmentName" argument. Both children take an
 * ItemClickListener in their constructor. onCreate makes sure the listener is set, falling back to
 * the host activity. It then installs a FragmentFactory before super.onCreate, so children
 * restored from saved state are built with that listener too. onViewCreated then replaces the
 * sheet's container with a newly built child.
 */
package com.mimerio.ebt.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.mimerio.R
import com.mimerio.ebt.screens.nutrition.CreateSLFragment
import com.mimerio.ebt.screens.nutrition.CreateSLNewFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CustomBottomSheetFragment: BottomSheetDialogFragment() {

    private var fragmentContainer: String? = null

    /**
     * Set by the caller before the sheet is shown; onViewCreated hands it to the child fragment. A
     * sheet that the system recreates takes its host, the listener that the caller had set.
     */
    lateinit var itemClickListener: ItemClickListener

    companion object {
        /**
         * The name goes into arguments rather than a field, so a recreated sheet still knows which
         * child to show.
         */
        fun newInstance(fragmentName: String?): CustomBottomSheetFragment {
            val fragment = CustomBottomSheetFragment()
            val args = Bundle()
            args.putString("fragmentName", fragmentName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the host activity does not implement
        // ItemClickListener.
        if (!::itemClickListener.isInitialized) itemClickListener = requireActivity() as ItemClickListener
        // The child screens take the listener in their constructor, so a restored child is built here.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                CreateSLFragment::class.java.name -> CreateSLFragment(itemClickListener)
                CreateSLNewFragment::class.java.name -> CreateSLNewFragment(itemClickListener)
                else -> super.instantiate(classLoader, className)
            }
        }
        // This call must come after the factory is set, because super.onCreate restores saved
        // child fragments through childFragmentManager.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_custom_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the sheet was built without newInstance or with a null name.
        val fragmentName = arguments?.getString("fragmentName")!!
        fragmentContainer = fragmentName
        // The match is on a substring. "CreateSLFragment", or a fully qualified name ending in it,
        // picks the first child. Every other name takes the else branch, including
        // "CreateSLNewFragment", which does not contain that text.
        if(fragmentName.contains("CreateSLFragment")) {
            // replace rather than add, so a child restored into bottomSheetContainer is swapped
            // out instead of stacked under the new one.
            childFragmentManager.beginTransaction()
                .replace(R.id.bottomSheetContainer, CreateSLFragment(itemClickListener))
                .commit()
        } else {
            childFragmentManager.beginTransaction()
                .replace(R.id.bottomSheetContainer, CreateSLNewFragment(itemClickListener))
                .commit()
        }
    }
}
