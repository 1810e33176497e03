/*
 * Signs a user in. It collects a username and password, gets a Firebase instance-id token, and
 * passes a LoginRequest to the presenter, which reports back through the MainLoginActivityView
 * methods. A spinner chooses the server: each choice sets WebService.APP_BASE_URL and the
 * SharedPref keys IS_INDIA and CURRENT_COUNTRY together. onCreate applies the position-0 values
 * first, so a base URL and isCountrySelected are set before any selection. On success the login
 * details are saved and the home screen replaces this task.
 */
package com.bradevan.restaurant.view.activity.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatSpinner

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.login.LoginRequest
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.utils.AppConstants
import com.bradevan.restaurant.utils.FrequentUtils
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.utils.Validations
import com.bradevan.restaurant.view.activity.home.MainHomeActivity
import com.bradevan.restaurant.view.activity.login.presenter.MainLoginActivityHandler
import com.bradevan.restaurant.view.activity.login.presenter.MainLoginActivityPresenter
import com.bradevan.restaurant.view.activity.login.view.MainLoginActivityView
import com.bradevan.restaurant.view.common.BaseActivity
import com.bradevan.restaurant.web.WebService

import kotlinx.android.synthetic.main.activity_main_login.*

class MainLoginActivity : BaseActivity(), MainLoginActivityView, AdapterView.OnItemSelectedListener {

    // Created in onCreate with this activity as both context and view. Its results come back
    // through onSuccessfullyLogin, showProgressBar, hideProgressBar and showFeedbackMessage.
    private lateinit var mPresenter: MainLoginActivityHandler

    @BindView(R.id.countrySpinnerSP)
    lateinit var mSpinner: AppCompatSpinner

    // Sign-in goes ahead only while this is true. onCreate and every handled spinner position set
    // it to true, and nothing shown here resets it to false.
    var isCountrySelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_login)

        // Binding must run before mSpinner is used on the next lines. Reading it earlier would
        // throw UninitializedPropertyAccessException, because it is a lateinit property.
        ButterKnife.bind(this)
        // Firebase is initialized here, before FirebaseInstanceId is used in onClickSignInBtn.
        FirebaseApp.initializeApp(this)
        mSpinner.onItemSelectedListener=this
        mPresenter = MainLoginActivityPresenter(this, this)
        // These defaults are the same as spinner position 0. The stored country and the live base
        // URL therefore agree before the user picks anything.
        SharedPref.getInstance(this).setBoolean("IS_INDIA",false)
        WebService.APP_BASE_URL="https://restadmin.example/proxy/"
        SharedPref.getInstance(this).setString("CURRENT_COUNTRY","https://restadmin.example/proxy/")
        isCountrySelected=true

    }

    @OnClick(R.id.signInBT)
    @SuppressLint("HardwareIds")
    fun onClickSignInBtn() {
        FrequentUtils.hideSoftKeyBoard(this)
        // The checks run in this order: connectivity, country, username, then password. The first
        // one that fails shows its own message, and no request is sent.
        if (FrequentUtils.isOnline(this)) {
            if (isCountrySelected){
                val strDeviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                val strUserName = usernameET.text?.toString()?.trim() ?: ""
                if (Validations.isFieldEmpty(strUserName)) {
                    showBaseToast(rootLayoutCL, getString(R.string.warning_empty_username))
                } else {
                    val strPassword = passwordET.text?.toString()?.trim() ?: ""
                    if (Validations.isFieldEmpty(strPassword)) {
                        showBaseToast(rootLayoutCL, getString(R.string.warning_empty_password))
                    } else {
                        // The token arrives asynchronously, so the request is built and sent
                        // inside the callback. A null result or null token is sent as an empty
                        // string.
                        val instanceId = FirebaseInstanceId.getInstance()
                        instanceId.instanceId
                                .addOnCompleteListener(OnCompleteListener<InstanceIdResult?> { task ->
                                    val token = task.result?.token?:""
                                    Log.e("devicetoken", token)
                                    // The credentials are read again from the text fields here
                                    // rather than taken from strUserName and strPassword. Anything
                                    // typed between the tap and the token's arrival is what gets
                                    // sent.
                                    val loginData = LoginRequest.Data(strDeviceId, "1",

                                            token, "1",
                                            passwordET.text?.toString()?.trim()!!,
                                            usernameET.text?.toString()?.trim()!!)
                                    val request = LoginRequest(loginData, null)
                                    mPresenter.loginRestManager(request)
                                })
                    }
                }

            }else{
                showFeedbackMessage(getString(R.string.please_select_country))
            }
        } else {
            showFeedbackMessage(getString(R.string.no_internet_connection))
        }
    }

    @OnClick(R.id.forgotPasswordBT)
    fun onClickForgotPasswordBT() {
        showFeedbackMessage("Please contact support@helpdesk.example for further assistance")
    }

    override fun onSuccessfullyLogin(loginResponse: LoginResponse) {
        // The details are saved before the home activity starts. CLEAR_TASK together with NEW_TASK
        // removes this screen, so Back does not return to the login form.
        saveUserLoginDetail(loginResponse)
        startActivity(Intent(this, MainHomeActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // No action: the previous selection's base URL and flags stay in effect.
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    // Android also calls this for the spinner's first selection after layout. Position 0's values
    // are then applied again, on top of the ones set in onCreate.
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The cached instance is cleared on every selection, including re-picking the current item
        // and positions outside 0 to 3.
        WebService.mInstance=null
        // Positions 0 and 2 write identical values. Position 1 sets IS_INDIA to true and uses
        // AppConstants.APP_BASE_URL. Position 3 uses its own host. For example, picking position 1
        // and then 3 leaves IS_INDIA false and CURRENT_COUNTRY set to position 3's URL.
        when(position){
            0 ->{
                SharedPref.getInstance(this).setBoolean("IS_INDIA", false)
                WebService.APP_BASE_URL="https://restadmin.example/proxy/"
                SharedPref.getInstance(this).setString("CURRENT_COUNTRY","https://restadmin.example/proxy/")
                isCountrySelected=true
            }
            1 ->{
                SharedPref.getInstance(this).setBoolean("IS_INDIA", true)
                SharedPref.getInstance(this).setString("CURRENT_COUNTRY",AppConstants.APP_BASE_URL)
                WebService.APP_BASE_URL=AppConstants.APP_BASE_URL
                isCountrySelected=true
            }

            2 ->{
                SharedPref.getInstance(this).setBoolean("IS_INDIA", false)
                WebService.APP_BASE_URL="https://restadmin.example/proxy/"
                SharedPref.getInstance(this).setString("CURRENT_COUNTRY","https://restadmin.example/proxy/")
                isCountrySelected=true
            }
            3 ->{
                SharedPref.getInstance(this).setBoolean("IS_INDIA", false)
                WebService.APP_BASE_URL="https://admin-au.example/proxy/"
                isCountrySelected=true
                SharedPref.getInstance(this).setString("CURRENT_COUNTRY","https://admin-au.example/proxy/")
            }
        }
    }

    // The progress and message callbacks pass the presenter's requests on to BaseActivity's dialog
    // and toast helpers, with rootLayoutCL as the toast anchor.
    override fun showProgressBar(msg: String) {
        showBaseProgressDialog(msg)
    }

    override fun hideProgressBar() {
        hideBaseProgressDialog()
    }

    override fun showFeedbackMessage(msg: String) {
        showBaseToast(rootLayoutCL, msg)
    }
}
