package com.mimerio.ebt.screens.pb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mimerio.ebt.models.PBCompletedExResponse
import com.mimerio.engine.api.ApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ViewModel for the PB exercises screen, which shows a paginated list of exercises
 * for which PBs exist.
 */
class PBExViewModel : ViewModel() {

    private val _pbExResponse: MutableLiveData<PBCompletedExResponse> =
        MutableLiveData<PBCompletedExResponse>()
    private val _loading = MutableLiveData<Boolean>()
    private val _errorMessage: MutableLiveData<String> = MutableLiveData<String>()
    // The search of the first page shown, so that its next pages stay within the same search.
    private var searchQuery: String? = null

    /**
     * Fetches the exercises with PBs for the user; a non-null page index appends the
     * results to the already loaded list.
     */
    fun getPBExercises(
        token: String,
        pageIndex: Int? = null,
        query: String? = null
    ) {
        if (pageIndex == null) searchQuery = query
        // Loading is raised before the request and both callbacks lower it, so observers see it
        // clear on every outcome.
        _loading.value = true
        ApiManager.get()!!.getPBExercises(token, pageIndex, query).enqueue(object :
            Callback<PBCompletedExResponse> {
            override fun onFailure(call: Call<PBCompletedExResponse>, t: Throwable) {
                _loading.value = false
                _errorMessage.value = t.message ?: "API call failed"
            }

            override fun onResponse(
                call: Call<PBCompletedExResponse>,
                response: Response<PBCompletedExResponse>
            ) {
                _loading.value = false
                // A response counts only when HTTP succeeds and the body's success flag is true;
                // any other case reports the body message or "Unknown error".
                if (response.isSuccessful && response.body()?.success == true) {
                    // Read before branching so a paged call appends to what is already shown; a
                    // first-page call ignores it.
                    val currentList = _pbExResponse.value?.completed_exercises ?: mutableListOf()
                    if (pageIndex == null) {
                        _pbExResponse.value = response.body() //set fresh api call response
                    } else {
                        //append next call response data to array of previously obtained data
                        response.body()?.completed_exercises?.let { newList ->
                            currentList.addAll(newList)
                            // Copy keeps the new response's other fields, such as the next page,
                            // while the list holds every page so far.
                            _pbExResponse.value =
                                response.body()?.copy(
                                    completed_exercises = currentList
                                ) // Update LiveData
                        }
                    }
                } else {
                    _errorMessage.value = response.body()?.message ?: "Unknown error"
                }
            }
        })
    }

    val pbExResponse: MutableLiveData<PBCompletedExResponse>
        get() = _pbExResponse

    val errorMessage: LiveData<String>
        get() = _errorMessage

    val loading: LiveData<Boolean>
        get() = _loading

    fun loadMoreExercises(
        token: String,
        nextPageNo: Int?
    ) {
        // A null next page means there is nothing more to load, so no request is made.
        nextPageNo?.let {
            getPBExercises(token, it, searchQuery)
        }
    }
}
