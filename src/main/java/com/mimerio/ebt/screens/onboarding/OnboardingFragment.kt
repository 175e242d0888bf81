/*
 * Runs the onboarding questionnaire. It shows one answer field per question in the current
 * category, posts the answers, and then redraws itself from the category and questions the server
 * sends back. At startup the data comes from the cached home profile, or from a fetch when the
 * screen is opened from settings. Every path ends in updateData, which shows the completion panel
 * when status is "complete" and otherwise rebuilds the question rows and the step indicator. The
 * fields status and questions are shared state written by init and by every network callback. The
 * container's child order must match questions, because answers and focus chaining look rows up by
 * index.
 */
package com.mimerio.ebt.screens.onboarding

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
import android.widget.RadioButton
import android.widget.TextView

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentOnboardingBinding
import com.mimerio.ebt.models.EditOnBoardingResponse
import com.mimerio.ebt.models.HomeResponse
import com.mimerio.ebt.models.OnBoardingResponse
import com.mimerio.ebt.models.OnboardingDTO
import com.mimerio.ebt.models.Question
import com.mimerio.ebt.models.SaveOnBoardingResponse
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnboardingFragment : CoreFragment(), View.OnClickListener {

    /**
     * Bundle key read in init and written by newInstance; the companion reaches this instance
     * field through the apply receiver.
     */
    private val ARG_SETTINGS = "arg_settings"
    private lateinit var binding: FragmentOnboardingBinding
    /**
     * Questions of the current category, in the same order as the rows in llSVContainer; each
     * server response replaces the whole list.
     */
    private var questions: List<Question> = mutableListOf()
    private var isFromSettings: Boolean = false
    private var currentStep = 0
    /**
     * Current category name, or "complete" once finished; it selects the step index and is sent
     * back with each answer submission.
     */
    private var status: String? = null
    private lateinit var homeResponse: HomeResponse
    /**
     * Category order; a status's index here is its step number, and each step adds 25 to the
     * progress bar.
     */
    private var onboardingStatus =
        arrayOf("goals", "lifestyle", "nutrition", "training")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setFragmentWindowSoftInputMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinue.setOnClickListener(this)
        init()
    }

    private fun init() {
        // Precondition: home data must already be cached, otherwise this throws.
        homeResponse = GlobalData.homeData!!

        arguments?.let {
            isFromSettings = it.getBoolean(ARG_SETTINGS)
        }

        binding.ivBack.setOnClickListener(this)

        if (isFromSettings) {
            binding.ivBack.visibility = View.VISIBLE
            // Questions arrive asynchronously, so updateData below runs with an empty list and a
            // null status until the response calls updateData again.
            getQuestionnaireData()
        } else {
            binding.ivBack.visibility = View.GONE
            // On the first-run flow the cached profile supplies both status and questions, so no
            // request is made.
            status = homeResponse.profile?.onboarding_status
            questions = homeResponse.profile?.questions ?: mutableListOf()
        }

        updateData()
    }

    private fun getQuestionnaireData() {
        showProgress()
        ApiManager.get()!!.getOnBoarding(GlobalData.token).enqueue(object : Callback<OnBoardingResponse>
        {
            override fun onResponse(call: Call<OnBoardingResponse>?, response: Response<OnBoardingResponse>?) {
                hideProgress()
                // An unsuccessful HTTP status or success=false leaves the screen unchanged and
                // shows no message.
                if (response!!.isSuccessful) {
                    val onBoardingResponse = response.body()!!
                    if (onBoardingResponse.success) {
                        questions = onBoardingResponse.questions
                        status = onBoardingResponse.category
                        updateData()
                    }
                }
            }
            override fun onFailure(call: Call<OnBoardingResponse>?, t: Throwable?) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    private fun populateQuestions() {
        val inflater = LayoutInflater.from(requireContext())
        for (index in questions.indices) {
            val view = inflater.inflate(R.layout.item_question, null)
            val tvQuestion = view.findViewById(R.id.tvQuestion) as TextView
            val etAnswer = view.findViewById(R.id.etAnswer) as EditText

            // Every field except the last moves focus onward and the last one submits, so the
            // keyboard can walk through the whole form.
            if (index < questions.size - 1)
                etAnswer.imeOptions = EditorInfo.IME_ACTION_NEXT
            else
                etAnswer.imeOptions = EditorInfo.IME_ACTION_DONE

            etAnswer.setRawInputType(InputType.TYPE_CLASS_TEXT)

            etAnswer.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        // Child index+1 is the next question's row because rows are added in
                        // question order into a container cleared beforehand.
                        val nextView = binding.llSVContainer.getChildAt(index + 1)
                            .findViewById(R.id.etAnswer) as EditText
                        nextView.requestFocus()
                        return@setOnEditorActionListener true
                    }
                    EditorInfo.IME_ACTION_DONE -> {
                        continuePressed()
                        return@setOnEditorActionListener true
                    }
                }
                false
            }

            val ssb = SpannableStringBuilder(questions[index].question)
            if (questions[index].required) {
                ssb.append("*")
                // The asterisk is the single character after the question text; for "Age" (length
                // 3) the red span covers index 3 to 4.
                ssb.setSpan(
                    ForegroundColorSpan(Color.RED),
                    questions[index].question.length,
                    questions[index].question.length + 1,
                    0
                )
            }
            tvQuestion.text = ssb
            if (questions[index].answer != null)
                etAnswer.setText(questions[index].answer)
            // The question id becomes the row's tag and later the key in the answers map.
            view.tag = questions[index].id
            binding.llSVContainer.addView(view)
        }
    }

    private fun updateData() {
        // Network callbacks can arrive after the fragment has detached, when getString would
        // throw, so the update is dropped.
        if (!isAdded) return
        if (status == "complete") {
            if (isFromSettings)
                binding.tvOnboardingDesc.text = getString(R.string.onboarding_edited_msg)
            binding.rlOnboardingComplete.visibility = View.VISIBLE
            binding.onBoardingSV.visibility = View.GONE
            binding.btnContinue.text = getString(R.string.let_begin)
            binding.progressBar.progress = 100
            binding.rgTabSelector.visibility = View.GONE
        } else {
            clearQnA()
            populateQuestions()
            // Example: "nutrition" gives step 2, progress 50 and the third radio button checked;
            // an unknown or null status gives -1, getChildAt returns null and no button is
            // checked.
            currentStep = onboardingStatus.indexOf(status)
            binding.progressBar.progress = ((currentStep)) * 25
            (binding.rgTabSelector.getChildAt(currentStep) as? RadioButton)?.isChecked = true
        }

    }

    private fun clearQnA() {
        // Old rows must go before repopulating so that container indices keep matching questions
        // in getAnswers and in the focus chaining.
        binding.llSVContainer.removeAllViews()
        binding.onBoardingSV.scrollTo(0, 0)
    }

    override fun onClick(v: View?) {
        // Any other click comes from btnContinue, the only other view given this listener.
        if (v?.id == R.id.ivBack)
            activity?.finish()
        else
            continuePressed()
    }

    private fun continuePressed() {
        // Once complete, the button leaves: from settings it closes the activity; on the first-run
        // flow the host must be a LoginActivity, which moves on to profile tags.
        if (status == "complete") {
            if (isFromSettings)
                activity?.finish()
            else
                (activity as LoginActivity).navigateToProfileTags()

        } else {
            if (isFromSettings)
                editOnboarding()
            else
                submitOnboarding()
        }
    }

    private fun editOnboarding() {
        val answers = getAnswers()
        // Null means a required answer was missing and its message is already shown; an empty map
        // means there are no rows, so nothing is sent.
        if (!answers.isNullOrEmpty()) {
            // Sends the category with the answers serialized as a JSON object of question id to
            // text, plus a third argument "1" that submitOnboarding does not pass.
            val body = OnboardingDTO(status!!, Gson().toJson(answers),"1")
            showProgress()
            ApiManager.get()!!.editOnboarding(body, GlobalData.token)
                .enqueue(object : Callback<EditOnBoardingResponse>
                {
                    override fun onResponse(
                        call: Call<EditOnBoardingResponse>?,
                        response: Response<EditOnBoardingResponse>?
                    ) {
                        hideProgress()
                        // On success the response names the next category and its questions, and
                        // updateData redraws the form for that step or shows completion.
                        if (response!!.isSuccessful && response.body()!!.success) {
                            val onBoardingResponse = response.body()!!
                            status = onBoardingResponse.category
                            questions = onBoardingResponse.questions
                            updateData()
                        } else if (response.body()?.success == false)
                            ApisRespHandler.apiError(response.body()!!.message)
                    }

                    override fun onFailure(
                        call: Call<EditOnBoardingResponse>?,
                        t: Throwable?
                    ) {
                        hideProgress()
                        ApisRespHandler.handleFailure(t)
                    }
                })
        }
    }

    private fun submitOnboarding() {
        val answers = getAnswers()
        if (!answers.isNullOrEmpty()) {
            val body = OnboardingDTO(status!!, Gson().toJson(answers))

            showProgress()
            ApiManager.get()!!.saveOnboarding(body, GlobalData.token)
                .enqueue(object : Callback<SaveOnBoardingResponse>
                {
                    override fun onResponse(
                        call: Call<SaveOnBoardingResponse>?,
                        response: Response<SaveOnBoardingResponse>?
                    ) {
                        hideProgress()
                        if (response!!.isSuccessful && response.body()!!.success) {
                            // Here the next step comes nested in the returned profile, not at the
                            // top level as in editOnboarding.
                            status = response.body()!!.profile.onboarding_status
                            questions = response.body()!!.profile.questions

                            updateData()
                        } else if (response.body()?.success == false) {
                            ApisRespHandler.apiError(response.body()!!.message)
                        }
                    }

                    override fun onFailure(call: Call<SaveOnBoardingResponse>?, t: Throwable?) {
                        hideProgress()
                        ApisRespHandler.handleFailure(t)
                    }
                })
        }
    }

    private fun getAnswers(): MutableMap<String, String>? {
        val answers = mutableMapOf<String, String>()

        // Example: rows tagged 7 and 9 holding " yes " and "no" give {"7":"yes","9":"no"}.
        for (x in 0 until binding.llSVContainer.childCount) {
            val questionView = binding.llSVContainer.getChildAt(x)
            timber.log.Timber.d("Tag %s", questionView.tag)

            if (questionView.tag != null) {
                val answer = (questionView.tag.toString() to
                        questionView.findViewById<EditText>(R.id.etAnswer).text.toString().trim())
                // questions[x] belongs to row x only while rows match questions; the first empty
                // required field stops the whole collection.
                if (answer.second.isEmpty() && questions[x].required) {
                    showErrorMsg(getString(R.string.answers_missing))
                    return null
                }
                answers[answer.first] = answer.second
            }
        }

        return answers
    }

    companion object {
        @JvmStatic
        fun newInstance(isFromSettings: Boolean = false) =
            OnboardingFragment().apply {
                // isFromSettings defaults to false, which selects the first-run flow in init.
                arguments = Bundle().apply {
                    putBoolean(ARG_SETTINGS, isFromSettings)
                }
            }
    }
}
