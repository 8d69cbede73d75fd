/*
 * Shows a list of venue locations in a dialog using the bottom sheet theme, and opens directions
 * to a location when it is picked. The list travels through the fragment arguments: newInstance
 * stores it as a parcelable list, onViewCreated reads it back into locationSuggestions, then
 * setupUI hands it to the adapter. Picks reach the fragment through locationSuggestionListener,
 * which passes the venue name and coordinates to the host activity's navigation. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.seldetra.core.android.raffle.raffleLocationSuggestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.network.model.raffle.VenueLocation
import com.seldetra.core.android.databinding.FragmentRaffleLocationSuggestionBinding
import com.seldetra.core.android.raffle.adapter.LocationSuggestionAdapter
import com.seldetra.core.android.raffle.adapter.LocationSuggestionListener
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RaffleLocationsSuggestionFragment : Hilt_RaffleLocationsSuggestionFragment(), LiveDataObserveProtocol
{
    companion object
    {
        const val TAG = "tg_raffle_location_suggestion"

        // newInstance writes this key and onViewCreated reads it, so both must use this same
        // constant.
        private const val ARG_LOCATIONS = "ARG_LOCATION"

        @JvmStatic
        fun newInstance(venueLocation: List<VenueLocation>):
                RaffleLocationsSuggestionFragment {
            val bundle = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList takes only that
            // type.
            bundle.putParcelableArrayList(ARG_LOCATIONS, ArrayList(venueLocation))
            return RaffleLocationsSuggestionFragment().apply {
                arguments = bundle
            }
        }
    }

    private val viewModel: RaffleLocationSuggestionViewModel by viewModels()
    private var _binding: FragmentRaffleLocationSuggestionBinding? = null
    // Throws if read before onCreateView or after onDestroyView, when _binding is null.
    private val binding get() = _binding!!
    private lateinit var adapter: LocationSuggestionAdapter
    private var baseActivity: BaseActivity? = null
    // Stays null until onViewCreated, and also stays null when the arguments have no list under
    // the key.
    var locationSuggestions: List<VenueLocation>? = null

    private fun setupUI() {
        // set the layout manager for list
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvList.layoutManager = manager
        // construct adapter, inject listener and attach adapter
        adapter = LocationSuggestionAdapter(locationSuggestionListener)
        binding.rvList.adapter = adapter

        // When the list is null, the adapter's items are not set.
        locationSuggestions?.let {
            adapter.items = it
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    private val locationSuggestionListener = object : LocationSuggestionListener
    {
        override fun actionOpenDirection(venueLocation: VenueLocation) {
            // The safe calls skip navigation if there is no host activity or no navigation.
            // Latitude and longitude are passed as strings.
            baseActivity?.navigation?.startDirectionIntent(
                venueLocation.name,
                venueLocation.latitude.toString(),
                venueLocation.longitude.toString(),
                baseActivity!!
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set in onCreate so it applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        _binding = FragmentRaffleLocationSuggestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This cast throws if the host activity is not a BaseActivity.
        baseActivity = (activity as BaseActivity?)

        // requireArguments throws when the fragment has no arguments, for example when it was
        // built without newInstance.
        locationSuggestions = BundleCompat.getParcelableArrayList(requireArguments(),
            ARG_LOCATIONS, VenueLocation::class.java
        )

        // This must run after locationSuggestions is assigned so the adapter receives the list.
        setupUI()
    }

}
