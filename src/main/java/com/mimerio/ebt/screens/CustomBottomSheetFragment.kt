package com.mimerio.ebt.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mimerio.R
import com.mimerio.ebt.screens.nutrition.CreateSLFragment
import com.mimerio.ebt.screens.nutrition.CreateSLNewFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that hosts one of two shopping-list creation screens, picked by the name passed to
 * newInstance.
 */
class CustomBottomSheetFragment: BottomSheetDialogFragment() {

    private var fragmentContainer: String? = null

    /**
     * Must be set before the sheet's view is created, because onViewCreated hands it to the child
     * fragment; an unset value throws UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: ItemClickListener

    companion object {
        fun newInstance(fragmentName: String?): CustomBottomSheetFragment {
            val fragment = CustomBottomSheetFragment()
            val args = Bundle()
            args.putString("fragmentName", fragmentName)
            fragment.arguments = args
            return fragment
        }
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

        // Throws if the sheet was built without newInstance or with a null name.
        val fragmentName = arguments?.getString("fragmentName")!!
        fragmentContainer = fragmentName
        // A substring test, so any name containing "CreateSLFragment" picks it; every other name,
        // including "CreateSLNewFragment", falls to the new version.
        if(fragmentName.contains("CreateSLFragment")) {
            // childFragmentManager ties the inner screen to this sheet, so it goes away when the
            // sheet is dismissed.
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
