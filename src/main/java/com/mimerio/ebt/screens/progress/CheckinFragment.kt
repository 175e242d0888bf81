/*
 * Builds a check-in form for the type passed in the arguments: it fetches that type's questions,
 * inflates one answer row per question into llSVContainer, and posts the answers back. Rows are
 * added in the same order as the questions list, and each row's tag holds its question id.
 * getAnswers relies on that order to look up each question's required flag by row index.
 * Submission is reached through the continue button or the keyboard's Done action on the last row.
 * A successful save shows a dialog whose click handler is this fragment, and onItemClicked then
 * sets GlobalData.reloadHome and leaves the screen.
 */
package com.mimerio.ebt.screens.progress

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentCheckinBinding
import com.mimerio.ebt.models.CheckinDTO
import com.mimerio.ebt.models.CheckinResponse
import com.mimerio.ebt.models.Question
import com.mimerio.ebt.models.SaveOnBoardingResponse
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class CheckinFragment : CoreFragment(), View.OnClickListener, ItemClickListener {
    private var questions : List<Question> = mutableListOf()
    private lateinit var binding : FragmentCheckinBinding
    /**
     * Points at this fragment; it is handed to the success dialog so its click arrives in
     * onItemClicked.
     */
    private lateinit var itemClickListener : ItemClickListener
    /**
     * Read from the arguments in init; both network calls dereference it with !!, so it must be
     * non-null before either runs.
     */
    private var checkin_type:String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentWindowSoftInputMode()
        init()
    }

    private fun init(){
        itemClickListener = this
        binding.mHeader.ivBack.visibility = View.VISIBLE
        binding.mHeader.ivBack.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)

        // Without an arguments bundle the header title stays unset and no questions are requested.
        arguments?.let {
            val type = it.getString("checkin_type")
            checkin_type = type

            // For example "daily" becomes "Daily Check-In"; a null type leaves the header text
            // null.
            binding.mHeader.tvHeader.text = type?.capitalize()?.plus(" Check-In")

            getCheckinData()
        }
    }

    /**
     * Only a successful HTTP response whose body has success true builds the form; any other
     * response just hides the progress indicator.
     */
    private fun getCheckinData() {
        showProgress()
        val api = ApiManager.get()!!
        api.getCheckin(GlobalData.token, checkin_type!!).enqueue(object : Callback<CheckinResponse> {
            override fun onFailure(call: Call<CheckinResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(call: Call<CheckinResponse>, response: Response<CheckinResponse>) {
                hideProgress()
                if (response.isSuccessful) {
                    val apiResponse = response.body()!!
                    if (apiResponse.success) {
                        // Stored before the rows are built because populateQuestions reads
                        // questions.size, and getAnswers later indexes this list by row position.
                        questions = apiResponse.questions
                        populateQuestions(apiResponse.questions)
                    }
                }
            }
        })
    }

    private fun populateQuestions(list: List<Question>) {
        val inflater = LayoutInflater.from(requireContext())
        // Every row but the last gets the Next action and the last gets Done; with three
        // questions, rows 0 and 1 move focus forward and row 2 submits.
        for (i in list.indices) {
            val root = inflater.inflate(R.layout.item_question, null)
            val etAnswer : EditText = root.findViewById(R.id.etAnswer)
            val tvQuestion : TextView = root.findViewById(R.id.tvQuestion)

            if (i < questions.size - 1)
                etAnswer.imeOptions = EditorInfo.IME_ACTION_NEXT
            else
                etAnswer.imeOptions = EditorInfo.IME_ACTION_DONE

            etAnswer.setRawInputType(InputType.TYPE_CLASS_TEXT)
            etAnswer.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        // Index i + 1 always exists because Next is set only when i < size - 1;
                        // this relies on the container holding only question rows, in order.
                        val etAnswer: EditText = binding.llSVContainer.getChildAt(i + 1).findViewById(R.id.etAnswer)
                        etAnswer.requestFocus()
                        true
                    }
                    EditorInfo.IME_ACTION_DONE -> {
                        submitCheckin()
                        true
                    }
                    else ->
                        false
                }
            })

            // Required questions get a red asterisk: the span covers only the appended character,
            // so for "Weight?" (7 chars) it runs from 7 to 8.
            val builder = SpannableStringBuilder(list[i].question)
            if (list[i].required) {
                builder.append("*")
                builder.setSpan(ForegroundColorSpan(Color.RED), list[i].question.length, list[i].question.length + 1, 0)
            }
            tvQuestion.text = builder
            // the question id is read back as the answer key
            root.tag = list[i].id
            binding.llSVContainer.addView(root)
        }
    }

    /**
     * getAnswers returns null when a required answer is blank, having already shown a message, and
     * then nothing is sent. Otherwise the map is serialised to one JSON string and wrapped in
     * CheckinDTO.
     */
    private fun submitCheckin() {
        val answers = getAnswers()
        if (answers != null) {

            var answers_json = Gson().toJson(answers)
            val payload = CheckinDTO(answers_json)
            showProgress()

            val api = ApiManager.get()!!
            api.saveCheckin(payload, checkin_type!!, GlobalData.token).enqueue(object : Callback<SaveOnBoardingResponse> {
                override fun onFailure(call: Call<SaveOnBoardingResponse>, t: Throwable) {
                    hideProgress()
                    ApisRespHandler.handleFailure(t)
                }

                override fun onResponse(call: Call<SaveOnBoardingResponse>, response: Response<SaveOnBoardingResponse>) {
                    hideProgress()
                    val apiResponse = response.body()
                    // A response with no body is reported with its HTTP status message.
                    if (response.isSuccessful && apiResponse != null && apiResponse.success) {
                        // The dialog's listener is this fragment, so dismissing it runs
                        // onItemClicked.
                        showMsgDialog(getString(R.string.checkin_submitted), itemClickListener, false)
                    }else{
                        if(apiResponse == null)
                            ApisRespHandler.apiError(response.message())
                        else if(!apiResponse.success)
                            ApisRespHandler.apiError(apiResponse.message)
                    }
                }
            })
        }
    }

    /**
     * Walks the rows in display order, and the LinkedHashMap keeps that order in the JSON. Each
     * key is the row tag's string form and each value is the trimmed text. Blank optional answers
     * are stored as "", and the first blank required answer stops the walk and returns null.
     */
    private fun getAnswers(): Map<String, String>? {
        val answerMap: MutableMap<String,String> = LinkedHashMap()

        val count = binding.llSVContainer.childCount
        for(i in 0 until count){
            val child = binding.llSVContainer.getChildAt(i)
            Timber.d("Tag %s", child.tag)
            // Rows without a tag are skipped.
            if(child.tag != null) {
                val id = child.tag
                val etAnswer : EditText = child.findViewById(R.id.etAnswer)
                val answer = etAnswer.text.toString().trim()
                // questions[i] uses the row index, so rows must match the questions list
                // one-to-one.
                if (answer.isEmpty() && questions[i].required) {
                    val errMsg = getString(R.string.answers_missing)
                    showMsgDialog(errMsg)
                    return null
                } else {
                    answerMap[id.toString()] = answer
                }
            }
        }
        return answerMap
    }

    companion object {
        @JvmStatic
        fun newInstance(checkinType: String?) =
            CheckinFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same key that init reads.
                    putString("checkin_type", checkinType)
                }
            }
    }


    /**
     * Only the back icon and the continue button register this listener, so any view other than
     * ivBack submits the form.
     */
    override fun onClick(view: View?) {
        when(view!!.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
            else ->
                submitCheckin()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCheckinBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Only the success dialog uses this listener, so the flag is set just after a saved check-in
     * and before leaving the screen.
     */
    override fun onItemClicked(position: Int, viewId: Int?, data: Any?) {
        GlobalData.reloadHome = true
        onBackPressed()
    }
}
