/*
 * Shows the signed-in profile's subscriptions as a vertical list under a header with a back arrow.
 * onViewCreated runs init, which sets up the header, reads the list from GlobalData.homeData and
 * hands it to MembershipAdapter; tapping the back arrow calls onBackPressed.
 */
package com.mimerio.ebt.screens.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentMembershipBinding
import com.mimerio.ebt.models.Subscription
import com.mimerio.engine.ui.CoreFragment

class MembershipFragment : CoreFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance() = MembershipFragment().apply {
            // No arguments are stored; the empty Bundle only makes arguments non-null.
            arguments = Bundle().apply {
            }
        }
    }

    private lateinit var binding: FragmentMembershipBinding
    private var itemList : List<Subscription> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the returned root is attached by the fragment manager.
        binding = FragmentMembershipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.mHeader.ivBack.visibility = View.VISIBLE
        binding.mHeader.ivBack.setOnClickListener(this)
        binding.mHeader.tvHeader.text = getString(R.string.membership)

        // A missing subscriptions list is shown as an empty list. Other screens treat an
        // empty list as "no membership".
        itemList = GlobalData.homeData?.profile?.subscriptions ?: ArrayList()

        populateMembership()
    }

    private fun populateMembership() {
        // The adapter keeps the list it is given, so the rows show homeData as it stood when init
        // ran.
        binding.rvMembership.adapter = MembershipAdapter(itemList)
        binding.rvMembership.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    override fun onClick(view: View?) {
        // Only the back arrow is registered with this listener, so any click here goes back.
        onBackPressed()
    }
}
