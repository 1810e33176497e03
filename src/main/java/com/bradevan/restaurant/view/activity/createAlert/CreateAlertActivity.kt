/*
 * Runs a screen that creates a new alert or edits the one held in AllLocalHandler.alertLocal; the
 * form has a message, start and end date-times, an active switch and an alert-type spinner.
 * onCreate sets up the toolbar, fills the form from alertLocal when one is set, then asks the
 * presenter for details, which come back through onSuccessfullyGetDetails to fill the spinner. A
 * date dialog is always followed by a time dialog, and the shared isStartDate flag decides which
 * field they write. Saving checks the form and sends a SaveAlertRequest through
 * mPresenter.createAlert; OnCreateAlert then raises an update flag and closes the screen.
 */
package com.bradevan.restaurant.view.activity.createAlert

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.TimePicker

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.model.saveAlert.SaveAlertRequest
import com.bradevan.restaurant.model.saveAlert.SaveAlertResponse
import com.bradevan.restaurant.utils.FrequentUtils
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.utils.Validations
import com.bradevan.restaurant.view.activity.createAlert.adapter.AlertTypeAdapter
import com.bradevan.restaurant.view.activity.createAlert.presenter.CreateAlertActivityPresenter
import com.bradevan.restaurant.view.activity.createAlert.view.CreateAlertActivityView
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseActivity
import com.website999.restaurant.R

import kotlinx.android.synthetic.main.activity_create_alert.*

import java.util.Calendar

/**
 * The activity is the listener for the spinner and for both picker dialogs, so each dialog passes
 * `this` and its results come back to onDateSet and onTimeSet.
 */
class CreateAlertActivity : BaseActivity(), CreateAlertActivityView, AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, AllLocalHandler {
    lateinit var mPresenter: CreateAlertActivityPresenter

    @BindView(R.id.durationSpinnerSP)
    lateinit var mSpinner: AppCompatSpinner

    /**
     * selectStartDate and selectEndDate set this before opening a dialog; onDateSet and onTimeSet
     * read it later to decide whether the start or the end value is built.
     */
    var isStartDate = true

    /**
     * Each value is built in two steps: onDateSet stores the date part, then onTimeSet appends a
     * space and the time.
     */
    var startDate: String = ""
    var endDate: String = ""
    /**
     * Both calendars are set to the current moment in onCreate and are not changed after that, so
     * the pickers always open on today.
     */
    private lateinit var startCalendar: Calendar
    private lateinit var endCalendar: Calendar
    private lateinit var arrayAdapter: AlertTypeAdapter

    // Id received from the launching intent
    var id = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_alert);
        ButterKnife.bind(this@CreateAlertActivity)


        // The title depends on whether an alert is being edited, but both save listeners check
        // alertLocal again when clicked.
        if (AllLocalHandler.alertLocal != null){
            customToolBarWithBackIconAndSave(
                toolbarMainTB,
                getString(R.string.edit_alert),
                View.OnClickListener {
                    if (AllLocalHandler.alertLocal != null) {
                        editAlert()
                    }else{
                        createAlert()
                    }
                },
                getString(R.string.save)
            );
        }else{
            customToolBarWithBackIconAndSave(
                toolbarMainTB,
                getString(R.string.create_alert),
                View.OnClickListener {
                    if (AllLocalHandler.alertLocal != null) {
                        editAlert()
                    }else{
                        createAlert()
                    }
                },
                getString(R.string.save)
            )
        }


        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();


        // Defaults to 0 when the extra is missing; the value goes into SaveData1 for both create
        // and edit.
        id = intent.getIntExtra("ID", 0)
        toolbarMainTB.setBackgroundColor(resources.getColor(R.color.colorDarkGreen))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = ContextCompat.getColor(
            this@CreateAlertActivity,
            R.color.colorDarkGreen
        );

        // The switch only changes its label here; its checked state is read again when saving.
        statusSW.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                statusTV.text = getText(R.string.active)
            } else {
                statusTV.text = getText(R.string.inactive)
            }
        })

        // Runs after the switch listener is set, so setting isChecked in setData also updates
        // statusTV.
        if (AllLocalHandler.alertLocal != null){
            setData();
        }

        // The presenter must exist before getDetails; the request carries the chain id and user
        // token from SharedPref.
        mPresenter = CreateAlertActivityPresenter(this@CreateAlertActivity, this);
        // Get All details
        mPresenter.getDetails(
            ChainRequest(
                ChainRequest.Data(ChainRequest.Data.AdminData("", "")),
                SharedPref.getInstance(this@CreateAlertActivity).getString("CHAIN_ID"),
                SharedPref.getInstance(this@CreateAlertActivity).getString("userTokenID")
            )
        );
    }

    @OnClick(R.id.startdateTV)
    fun selectStartDate() {
        isStartDate = true
        val dialog = DatePickerDialog(
            this@CreateAlertActivity, this,
            startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
            startCalendar.get(Calendar.DATE)
        )
        val cal = Calendar.getInstance();
        // Only year, month and day are replaced, so cal keeps the current time of day; as a
        // minimum date this blocks every day before today.
        cal.set(
            startCalendar.get(Calendar.YEAR),
            startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE)
        );
        dialog.datePicker.setMinDate(cal.timeInMillis)
        dialog.show()
    }

    @OnClick(R.id.enddateTV)
    fun selectEndDate() {
        isStartDate = false
        // The end picker also opens on startCalendar and uses the same minimum, so the end date is
        // not limited by the start date the user picked.
        val dialog = DatePickerDialog(
            this@CreateAlertActivity, this,
            startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
            startCalendar.get(Calendar.DATE)
        )
        val cal = Calendar.getInstance();
        cal.set(
            startCalendar.get(Calendar.YEAR),
            startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE)
        );
        dialog.datePicker.setMinDate(cal.timeInMillis)
        dialog.show()
    }

    /**
     * On a successful save, the flag set here asks whichever screen reads IS_NEED_TO_UPDATE to
     * refresh, and this screen then closes.
     */
    override fun OnCreateAlert(response: SaveAlertResponse) {
        showFeedbackMessage(response.message ?: "");
        SharedPref.getInstance(this@CreateAlertActivity).setBoolean("IS_NEED_TO_UPDATE", true);
        finish();

    }

    override fun showProgressBar(message: String) {
        this@CreateAlertActivity.showBaseProgressDialog(message)
    }

    override fun hideProgressBar() {
        this@CreateAlertActivity.hideBaseProgressDialog();
    }

    override fun showFeedbackMessage(message: String) {
        showBaseToast(rootLayoutCL, message);
    }

    override fun onSuccessfullyGetDetails(response: ChainResponse) {
        // Throws if the response has no lookup. Also, arrayAdapter is assigned only here; until
        // then saving asks for an alert type.
        arrayAdapter = AlertTypeAdapter(
            this@CreateAlertActivity,
            android.R.layout.simple_spinner_item, response.lookup!!.alert
        );
        mSpinner.adapter = arrayAdapter;
        // An alert being edited keeps its own type.
        response.lookup!!.alert?.indexOfFirst { it.lookupAlertId.toString() == AllLocalHandler.alertLocal?.lookupAlertId }
            ?.takeIf { it >= 0 }?.let { mSpinner.setSelection(it) }
        // The listener is attached after the selection is made; its callbacks are empty, and the
        // chosen type is read only when saving.
        mSpinner.onItemSelectedListener = this;
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

        // DatePicker months are zero-based
        if (isStartDate) {
            // For example, month 11 and day 31 give "12/31/" followed by the year; the value
            // replaces any earlier one, so choosing again does not pile up text.
            startDate = "${month + 1}/$dayOfMonth/$year"
        } else {
            endDate = "${month + 1}/$dayOfMonth/$year"
        }

        // The time dialog opens right away; if it is cancelled, startDate or endDate keeps only
        // the date, while the text field keeps its old value.
        timerPickerDialog()

    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        if (isStartDate) {
            // The field is written only here, so it always shows a date followed by a time.
            startDate = "$startDate ${FrequentUtils.getTimeSlotInAMPM(hourOfDay, minute) }"
            startdateED.setText(startDate)
        } else {
            endDate = "$endDate ${FrequentUtils.getTimeSlotInAMPM(hourOfDay, minute)}"
            enddateED.setText(endDate)
        }
    }

    fun timerPickerDialog() {
        // Opens at 0:00 in 12-hour mode, not at the time already in the field.
        TimePickerDialog(this@CreateAlertActivity, this, 0, 0, false).show();
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    fun createAlert() {
        // The switch becomes 1 when checked and 0 otherwise.
        var active = 0
        if (statusSW.isChecked) {
            active = 1
        }
        // Checks run in order and only the first empty field is reported. Nothing is sent until
        // all three are filled and the alert types have come.
        if (Validations.isFieldEmpty(alertmsgTV.text.toString())) {
            showFeedbackMessage(getString(R.string.enter_alert_msg))
        } else if (Validations.isFieldEmpty(startdateED.text.toString())) {
            showFeedbackMessage(getString(R.string.invalid_start_date))
        } else if (Validations.isFieldEmpty(enddateED.text.toString())) {
            showFeedbackMessage(getString(R.string.invalid_end_date))
        } else if (!this::arrayAdapter.isInitialized) {
            showFeedbackMessage(getString(R.string.warning_alert_type))
        } else {
            // The request always carries a list with exactly one alert.
            val alertSet = ArrayList<SaveAlertRequest.Data.SaveData1.Alert1>()
            alertSet.add(
                SaveAlertRequest.Data.SaveData1.Alert1(
                    active,
                    "10",
                    enddateED.text.toString(),
                    arrayAdapter.getSelectedItem(
                        mSpinner.selectedItemPosition
                    ).lookupAlertId,
                    "-1235",
                    startdateED.text.toString(),
                    alertmsgTV.text.toString()
                )
            )



            val saveData = SaveAlertRequest.Data.SaveData1(alertSet, id)
            val data = SaveAlertRequest.Data(saveData)

            val request = SaveAlertRequest(
                data, SharedPref.getInstance(this@CreateAlertActivity).getString(
                    "CHAIN_ID"
                ), SharedPref.getInstance(this@CreateAlertActivity).getString("userTokenID")
            )


            // Create and edit both send through the presenter's createAlert; only the request
            // contents differ.
            mPresenter.createAlert(
               request
            )
        }
    }

    /**
     * Runs the same checks, in the same order, as createAlert; the request differs only in the id
     * taken from alertLocal.
     */
    fun editAlert() {
        var active = 0
        if (statusSW.isChecked) {
            active = 1
        }
        if (Validations.isFieldEmpty(alertmsgTV.text.toString())) {
            showFeedbackMessage(getString(R.string.enter_alert_msg))
        } else if (Validations.isFieldEmpty(startdateED.text.toString())) {
            showFeedbackMessage(getString(R.string.invalid_start_date))
        } else if (Validations.isFieldEmpty(enddateED.text.toString())) {
            showFeedbackMessage(getString(R.string.invalid_end_date))
        } else if (!this::arrayAdapter.isInitialized) {
            showFeedbackMessage(getString(R.string.warning_alert_type))
        } else {
            val alertSet = ArrayList<SaveAlertRequest.Data.SaveData1.Alert1>()
            alertSet.add(
                SaveAlertRequest.Data.SaveData1.Alert1(
                    active,
                    "10",
                    enddateED.text.toString(),
                    arrayAdapter.getSelectedItem(
                        mSpinner.selectedItemPosition
                    ).lookupAlertId,
                    AllLocalHandler.alertLocal?.restAlertId, //return value of EDIT Rest ALERT ID
                    startdateED.text.toString(),
                    alertmsgTV.text.toString()
                )
            )



            val saveData = SaveAlertRequest.Data.SaveData1(alertSet, id)
            val data = SaveAlertRequest.Data(saveData)

            val request = SaveAlertRequest(
                data, SharedPref.getInstance(this@CreateAlertActivity).getString(
                    "CHAIN_ID"
                ), SharedPref.getInstance(this@CreateAlertActivity).getString("userTokenID")
            )


            mPresenter.createAlert(
                request
            )

        }
    }

    fun setData() {
        // The text fields are filled straight from alertLocal; null values leave them empty.
        alertmsgTV.setText(AllLocalHandler.alertLocal?.text)
        startdateED.setText(AllLocalHandler.alertLocal?.startDate)
        enddateED.setText(AllLocalHandler.alertLocal?.endDate)
        // The switch is on only when active is exactly 1; null and every other value turn it off.
        if (AllLocalHandler.alertLocal?.active != null && AllLocalHandler.alertLocal?.active!! == 1) {
            statusSW.isChecked = true
        } else {
            statusSW.isChecked = false
        }


    }
}
