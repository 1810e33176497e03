/*
 * Shows the menu items of one category, lets the user search them, edit an item's name,
 * description and size prices in a dialog, and change an item's order or open status, sending each
 * change to the server. Launch arguments give the category, the menu and the size labels.
 * onCreateView asks the presenter for the item list, and the presenter calls back into
 * onSuccessfullyGetItemList, which stores the response and hands it to the adapter. Edits and
 * order changes from the adapter are turned into a SaveMenuItemRequest, and a successful save
 * refetches the list. Navigation buttons go through a ChangeFragment supplied by the constructor
 * or by the parent fragment.
 */
package com.bradevan.restaurant.view.fragment.itemLists

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.textview.MaterialTextView
import com.bradevan.restaurant.model.SaveMenuItem.SaveMenuItemRequest
import com.bradevan.restaurant.model.SaveMenuItem.SaveMenuItemResponse
import com.bradevan.restaurant.model.menuCategoryItem.MenuCategoryItemRequest
import com.bradevan.restaurant.model.menuCategoryItem.MenuCategoryItemResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.utils.Validations
import com.bradevan.restaurant.view.activity.home.MainHomeActivity
import com.bradevan.restaurant.view.common.BaseFragment
import com.bradevan.restaurant.view.fragment.itemLists.adapter.ItemListAdapter
import com.bradevan.restaurant.view.fragment.itemLists.adapter.ItemListItemMoveCallback
import com.bradevan.restaurant.view.fragment.itemLists.presenter.ItemListFragmentPresenter
import com.bradevan.restaurant.view.fragment.itemLists.view.ItemListFragmentView
import com.bradevan.restaurant.view.fragment.menu.CategoryIdHandler
import com.bradevan.restaurant.view.fragment.menu.ChangeFragment
import com.website999.restaurant.R
import java.util.Locale

/**
 * Acts both as the presenter's view, receiving list and save results and progress calls, and as
 * the adapter's click listener for edit and sequence actions on an item row.
 */
class ItemListFragment() : BaseFragment(),
    ItemListFragmentView, ItemListAdapter.OnMenuItemClickListener {

    /**
     * Navigation target for the add, category and back buttons. It is set by the one-argument
     * constructor or, if still unset, in onAttach from the parent fragment, so it must be set
     * before any button click.
     */
    lateinit var changFragment: ChangeFragment

    /**
     * Used when the fragment is created in code with its navigator. The no-argument primary
     * constructor is the one used when the framework recreates the fragment.
     */
    constructor(changFragment: ChangeFragment) : this() {
        this.changFragment = changFragment
    }
    lateinit var mContext: Context
    lateinit var catTV: TextView
    lateinit var mPresenter: ItemListFragmentPresenter
    var nameMenu: String = ""
    var nameCategory: String = ""
    /**
     * Kept as a String from the "catid" argument, but converted with toInt() for every request, so
     * it has to hold a whole number.
     */
    var catId = "0"
    var menuId = 0
    /**
     * Read once, when the fragment is constructed, so a later change to CategoryIdHandler.catLocId
     * does not reach this instance.
     */
    var locId = CategoryIdHandler.catLocId
    lateinit var itemsListRV: RecyclerView
    /**
     * Becomes true in checkAndDisableControls for the operator role. It is passed to the adapter
     * by value, so it must be set before the adapter is built.
     */
    private var disable = false
    lateinit var adapter: ItemListAdapter
    /**
     * The edit dialog that is open now. It is kept in a field so that onSuccessfullySaveItemList
     * can dismiss it once the save returns.
     */
    var dialog: Dialog? = null
    /**
     * Size labels from the "ps" argument. Index 0 to 5 names price slot p1 to p6 in the edit
     * dialog, and a slot whose index is past the end of this list is never shown.
     */
    var sizes: ArrayList<String> = ArrayList<String>()
    lateinit var menuTV: TextView
    /**
     * The last full list from the server. searchItems always filters this list, never the list the
     * adapter is showing, so clearing the search brings back every item.
     */
    var response: MenuCategoryItemResponse? = null
    lateinit var responseSearch: MenuCategoryItemResponse
    lateinit var msg: AppCompatTextView
    /**
     * Currency symbol given to the adapter. It starts as the rupee sign and becomes "$" in
     * onCreateView when the stored IS_INDIA flag is false.
     */
    var countrySymbol: String = "\u20b9"


    @BindView(R.id.searchItemsET)
    lateinit var searchItem: AppCompatEditText


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(com.bradevan.restaurant.R.layout.fragment_item_list, container, false)
        // mContext is already set here because onAttach runs before onCreateView.
        mPresenter = ItemListFragmentPresenter(mContext, this)
        ButterKnife.bind(this, rootView)
        // A missing "catid" gives "-1". getInt returns 0 for a missing "menu" key when arguments
        // exist, so -1 only comes when there are no arguments at all.
        catId = arguments?.getString("catid") ?: "-1"
        menuId = arguments?.getInt("menu") ?: -1

        // The "ps" argument is required, because the !! throws if the size list is missing.
        sizes = arguments?.getStringArrayList("ps")!!
        itemsListRV = rootView.findViewById(com.bradevan.restaurant.R.id.itemsListRV)
        catTV = rootView.findViewById(com.bradevan.restaurant.R.id.catTV)
        // Must come before the adapter is built below, since the adapter receives the disable
        // value at construction.
        checkAndDisableControls()
        menuTV = rootView.findViewById(com.bradevan.restaurant.R.id.menuTV)
        if (!SharedPref.getInstance(mContext).getBoolean("IS_INDIA"))
            countrySymbol = "$"
        // The adapter starts with response still null, because the list only arrives later through
        // onSuccessfullyGetItemList.
        adapter = ItemListAdapter(disable, countrySymbol, this, mContext, response, sizes)
        itemsListRV.layoutManager = LinearLayoutManager(mContext)
        itemsListRV.adapter = adapter

        // Attaches an ItemTouchHelper to the list, using the adapter-backed
        // ItemListItemMoveCallback to decide how rows react to touch gestures.
        val callback: ItemTouchHelper.Callback =
            ItemListItemMoveCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(itemsListRV)
        ButterKnife.bind(this, rootView)

        // "Name" holds the category title and "Name1" the menu title, and each becomes an empty
        // string when missing.
        nameCategory = arguments?.getString("Name") ?: ""
        nameMenu = arguments?.getString("Name1") ?: ""
        menuTV.text = nameMenu
        catTV.text = nameCategory
        msg = rootView.findViewById(com.bradevan.restaurant.R.id.msg)
        val editText = rootView.findViewById<AppCompatEditText>(com.bradevan.restaurant.R.id.searchItemsET)

        // Filters the list on every edit of the search box, using the full current text.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                searchItems(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        //trigger request
        val data = MenuCategoryItemRequest.Data(catId.toInt(), locId, menuId)
        // The chain id and user token stored in SharedPref go into every request this fragment
        // sends.
        val id = SharedPref.getInstance(mContext).getString("CHAIN_ID")
        val token = SharedPref.getInstance(mContext).getString("userTokenID")
        val request = MenuCategoryItemRequest(data, id, token)
        // The result comes back asynchronously, through onSuccessfullyGetItemList on success.
        mPresenter.getItemsList(request)

        return rootView
    }

    /**
     * Asks the navigator to switch to the main menu list.
     */
    @OnClick(R.id.AddItemsButton)
    fun changeFragmentToMainMenu() {

        changFragment.onChangeMenuList()
    }


    /**
     * The category button and the back button do the same thing: both return to the category list
     * for the same menu and location.
     */
    @OnClick(R.id.catB)
    fun changeFragmentToCategory() {

        changFragment.onChangeCategoryList(menuId, locId)
    }

    @OnClick(R.id.backButton)
    fun backButton() {

        changFragment.onChangeCategoryList(menuId, locId)
    }

    /**
     * Called by the adapter when an item's sequence or open switch changes. It resends the whole
     * item exactly as it was received, replacing only the sequence number and the open status, and
     * builds the request the same way as the dialog's update button.
     */
    override fun onClickMenuItemSequenceEdit(
        menu: MenuCategoryItemResponse.Itemlist1,
        position: Int,
        isChecked: Boolean,
        seq: Int
    ) {
        // The server code for the open status is 1 when the switch is checked and 2 when it is
        // not.
        val openStatusForMang: Int = if (isChecked) 1 else 2
        val addon: ArrayList<SaveMenuItemRequest.Data.SaveData1.AddOn> =
            ArrayList<SaveMenuItemRequest.Data.SaveData1.AddOn>()
        val addonOptions: ArrayList<SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOption> =
            ArrayList<SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOption>()
        // Copies every add-on, with its options and its two optional modifiers, into request
        // types. The add-on list and each add-on's option list must be non-null here.
        for (addOn in menu.addOnList!!) {
            // One buffer is reused for every add-on. Further down it is copied with
            // ArrayList(addonOptions); without that copy, every add-on would share the same list,
            // and the next clear() would wipe it.
            addonOptions.clear()
            for (op in addOn?.addOnOptions!!) {

                addonOptions.add(
                    SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOption(
                        "00", op?.dflt, op?.id, op?.name, op?.p1, op?.p2, op?.p3, op?.p4, op?.p5, op?.p6
                    )
                )
            }
            // Each modifier is copied field by field only when it is present, otherwise it stays
            // null in the request.
            val addOnOptionModifier1: SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOptionModifier11?
            val addOnOptionModifier2: SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOptionModifier21?

            addOnOptionModifier1 = if (addOn.addOnOptionModifier1 == null)
                null
            else
                SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOptionModifier11(
                    addOn.addOnOptionModifier1?.factor1,
                    addOn.addOnOptionModifier1?.factor2,
                    addOn.addOnOptionModifier1?.factor3,
                    addOn.addOnOptionModifier1?.factor4,
                    addOn.addOnOptionModifier1?.factor5,
                    addOn.addOnOptionModifier1?.factor6,
                    addOn.addOnOptionModifier1?.id,
                    addOn.addOnOptionModifier1?.label1,
                    addOn.addOnOptionModifier1?.label2,
                    addOn.addOnOptionModifier1?.label3,
                    addOn.addOnOptionModifier1?.label4,
                    addOn.addOnOptionModifier1?.label5,
                    addOn.addOnOptionModifier1?.label6,
                    addOn.addOnOptionModifier1?.name
                )
            addOnOptionModifier2 = if (addOn.addOnOptionModifier2 == null)
                null
            else
                SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOptionModifier21(

                    addOn.addOnOptionModifier2?.factor1,
                    addOn.addOnOptionModifier2?.factor2,
                    addOn.addOnOptionModifier2?.factor3,
                    addOn.addOnOptionModifier2?.factor4,
                    addOn.addOnOptionModifier2?.factor5,
                    addOn.addOnOptionModifier2?.factor6,
                    addOn.addOnOptionModifier2?.id,
                    addOn.addOnOptionModifier2?.label1,
                    addOn.addOnOptionModifier2?.label2,
                    addOn.addOnOptionModifier2?.label3,
                    addOn.addOnOptionModifier2?.label4,
                    addOn.addOnOptionModifier2?.label5,
                    addOn.addOnOptionModifier2?.label6,
                    addOn.addOnOptionModifier2?.name
                )
            addon.add(
                SaveMenuItemRequest.Data.SaveData1.AddOn(
                    addOnOptionModifier1,
                    addOnOptionModifier2,
                    ArrayList(addonOptions),
                    "00",
                    addOn.desc,
                    addOn.dispType,
                    addOn.displaySeq,
                    addOn.dsplyPrice,
                    addOn.id,
                    addOn.itemAddOnId,
                    addOn.max,
                    addOn.min,
                    addOn.name,
                    addOn.reqd
                )
            )
        }
        // Copies the item's weekday availability. If openOn is null, every day becomes null.
        val openOn = SaveMenuItemRequest.Data.SaveData1.OpenOn1(
            menu.openOn?.fri,
            menu.openOn?.mon,
            menu.openOn?.sat,
            menu.openOn?.sun,
            menu.openOn?.thu,
            menu.openOn?.tue,
            menu.openOn?.wed
        )

        // The request carries a list, but this path always sends exactly one item.
        val saveData = ArrayList<SaveMenuItemRequest.Data.SaveData1>()
        saveData.add(
            SaveMenuItemRequest.Data.SaveData1(
                addon,
                "",
                "10",
                menu.desc,
                seq,
                menu.fullImgPath,
                menu.icon1,
                menu.icon2,
                menu.icon3,
                menu.icon4,
                menu.id,
                menu.img,
                menu.itemModList,
                menu.maxP.toString(),
                menu.maxQ.toString(),
                menu.minP.toString(),
                menu.minQ.toString(),
                menu.name.toString(),
                openOn,
                menu.p1.toString(),
                menu.p2.toString(),
                menu.p3.toString(),
                menu.p4.toString(),
                menu.p5.toString(),
                menu.p6.toString(),
                menu.specialOffer?.toInt() ?: 0,
                openStatusForMang.toString(),
                "0",
                catId.toInt()
            )
        )
        // The Data wrapper holds the saved items and is sent along with the chain id and token, as
        // the list request is.
        val data = SaveMenuItemRequest.Data(saveData)
        val id = SharedPref.getInstance(mContext).getString("CHAIN_ID")
        val token = SharedPref.getInstance(mContext).getString("userTokenID")
        val request = SaveMenuItemRequest(data, id, token)
        mPresenter.saveMenuItem(request)
    }

    /**
     * Stores the full list before showing it, so later searches have data to filter.
     */
    override fun onSuccessfullyGetItemList(response: MenuCategoryItemResponse) {
        this.response = response
        setAdapter(response)


    }

    /**
     * Shows and hides the shared progress dialog from BaseFragment while the presenter is busy.
     */
    override fun showProgressBar(message: String) {
        showBaseProgressDialog(mContext, message)
    }

    override fun hideProgressBar() {
        hideBaseProgressDialog()
    }

    /**
     * Needs the fragment's view to exist, because the message is shown on the rootLayoutCL
     * coordinator layout.
     */
    override fun showFeedbackMessage(message: String) {
        val coordinatorLayout = view!!.findViewById<CoordinatorLayout>(com.bradevan.restaurant.R.id.rootLayoutCL)
        showBaseToast(coordinatorLayout, message)
    }

    /**
     * Keeps the host context for SharedPref, the presenter and dialogs. On recreation, where the
     * constructor argument is lost, the parent fragment must implement ChangeFragment, or the cast
     * throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Rebuilt by the framework after a recreation: the hosting fragment navigates.
        if (!this::changFragment.isInitialized) changFragment = parentFragment as ChangeFragment
    }

    /**
     * For a non-empty list, the adapter is refreshed. For an empty or null list, the adapter is
     * left as it was and only the empty message is shown.
     */
    fun setAdapter(response: MenuCategoryItemResponse) {
        if (response.itemlist?.isNotEmpty() == true) {
            adapter.customNotify(response)


        } else
            msg.visibility = View.VISIBLE
    }

    /**
     * Called by the adapter's edit action. It only opens the edit dialog, and nothing is sent
     * until the user presses update.
     */
    override fun onClickMenuItemEdit(
        menu: MenuCategoryItemResponse.Itemlist1,
        position: Int,
        isChecked: Boolean,
        seq: Int
    ) {

        dialogUpdateMenuitem(menu, position, isChecked, seq)
    }

    /**
     * Handles a save from either path. dialog?.dismiss() does nothing when the save came from a
     * sequence change without an open dialog.
     */
    override fun onSuccessfullySaveItemList(response: SaveMenuItemResponse) {
        showFeedbackMessage(response.message.toString())
        dialog?.dismiss()
        val data = MenuCategoryItemRequest.Data(catId.toInt(), locId, menuId)
        val id = SharedPref.getInstance(mContext).getString("CHAIN_ID")
        val token = SharedPref.getInstance(mContext).getString("userTokenID")
        val request = MenuCategoryItemRequest(data, id, token)
        // Refetches the category's items, so the list shows what the server now holds, sequence
        // included.
        mPresenter.getItemsList(request)
        (mContext as MainHomeActivity).showUpdateButton()
        // The host must be MainHomeActivity, or the cast above throws. Together with this flag, it
        // marks that changes wait to be published.
        SharedPref.getInstance(mContext).setBoolean("IS_NEED_TO_UPDATE", true)
    }

    /**
     * Builds a fresh full-screen dialog for one item. It fills the name, description and any used
     * price slots, then on update builds the same request as onClickMenuItemSequenceEdit, but with
     * the values typed in the dialog.
     */
    fun dialogUpdateMenuitem(
        menu: MenuCategoryItemResponse.Itemlist1,
        position: Int,
        isChecked: Boolean,
        seq: Int
    ) {


        // A new Dialog is made on each call, replacing the reference to any earlier one.
        dialog = Dialog(mContext)
        dialog!!.setContentView(com.bradevan.restaurant.R.layout.dialog_update_menu_item)
        // The transparent window background lets the layout's own shape and corners show.
        dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)

        //getting all views
        val editName = dialog!!.findViewById<EditText>(com.bradevan.restaurant.R.id.editNameET)
        val editDescription = dialog!!.findViewById<EditText>(com.bradevan.restaurant.R.id.editDesET)
        val priceUpdation = dialog!!.findViewById<MaterialTextView>(com.bradevan.restaurant.R.id.updateBtn)
        val cancelUpdation = dialog!!.findViewById<MaterialTextView>(com.bradevan.restaurant.R.id.cancelBT)
        val p1NameTV = dialog!!.findViewById<TextView>(com.bradevan.restaurant.R.id.p1NameTV)
        val p2NameTV = dialog!!.findViewById<TextView>(com.bradevan.restaurant.R.id.p2NameTV)
        val p3NameTV = dialog!!.findViewById<TextView>(com.bradevan.restaurant.R.id.p3NameTV)
        val p4NameTV = dialog!!.findViewById<TextView>(com.bradevan.restaurant.R.id.p4NameTV)
        val p5NameTV = dialog!!.findViewById<TextView>(com.bradevan.restaurant.R.id.p5NameTV)
        val p6NameTV = dialog!!.findViewById<TextView>(com.bradevan.restaurant.R.id.p6NameTV)

        val p1Layout = dialog!!.findViewById<LinearLayout>(com.bradevan.restaurant.R.id.p1LL)
        val p2Layout = dialog!!.findViewById<LinearLayout>(com.bradevan.restaurant.R.id.p2LL)
        val p3Layout = dialog!!.findViewById<LinearLayout>(com.bradevan.restaurant.R.id.p3LL)
        val p4Layout = dialog!!.findViewById<LinearLayout>(com.bradevan.restaurant.R.id.p4LL)
        val p5Layout = dialog!!.findViewById<LinearLayout>(com.bradevan.restaurant.R.id.p5LL)
        val p6Layout = dialog!!.findViewById<LinearLayout>(com.bradevan.restaurant.R.id.p6LL)

        val p1PriceED = dialog!!.findViewById<EditText>(com.bradevan.restaurant.R.id.p1PriceED)
        val p2PriceED = dialog!!.findViewById<EditText>(com.bradevan.restaurant.R.id.p2PriceED)
        val p3PriceED = dialog!!.findViewById<EditText>(com.bradevan.restaurant.R.id.p3PriceED)
        val p4PriceED = dialog!!.findViewById<EditText>(com.bradevan.restaurant.R.id.p4PriceED)
        val p5PriceED = dialog!!.findViewById<EditText>(com.bradevan.restaurant.R.id.p5PriceED)
        val p6PriceED = dialog!!.findViewById<EditText>(com.bradevan.restaurant.R.id.p6PriceED)

        //setting data to views
        editName.setText(menu.name.toString())
        // Price slots start hidden in the layout and are shown one by one below.
        editDescription.setText(menu.desc.toString())

        // -99.0 marks a price size that is not used
        if (menu.p1!! != -99.0 && sizes.size > 0) {
            p1Layout.visibility = View.VISIBLE
            p1NameTV.text = sizes[0]
            p1PriceED.setText(menu.p1.toString())
        }
        // Example: with sizes ["Small","Large"], p1 = 100.0, p2 = 150.0 and p3 = -99.0, only the
        // first two rows show, labelled Small and Large. Each price field must be non-null because
        // of the !!.
        if (menu.p2!! != -99.0 && sizes.size > 1) {
            p2Layout.visibility = View.VISIBLE
            p2NameTV.text = sizes[1]
            p2PriceED.setText(menu.p2.toString())
        }
        if (menu.p3!! != -99.0 && sizes.size > 2) {
            p3Layout.visibility = View.VISIBLE
            p3NameTV.text = sizes[2]
            p3PriceED.setText(menu.p3.toString())
        }
        if (menu.p4!! != -99.0 && sizes.size > 3) {
            p4Layout.visibility = View.VISIBLE
            p4NameTV.text = sizes[3]
            p4PriceED.setText(menu.p4.toString())
        }
        if (menu.p5!! != -99.0 && sizes.size > 4) {
            p5Layout.visibility = View.VISIBLE
            p5NameTV.text = sizes[4]
            p5PriceED.setText(menu.p5.toString())
        }
        if (menu.p6!! != -99.0 && sizes.size > 5) {
            p6Layout.visibility = View.VISIBLE
            p6NameTV.text = sizes[5]
            p6PriceED.setText(menu.p6.toString())
        }
        // The update button checks the name first. For an empty name it shows a message and leaves
        // the dialog open.
        priceUpdation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // getting values from views
                if (!Validations.isFieldEmpty(editName.text.toString())) {
                    // Same add-on, modifier and weekday copying as the sequence path, with the
                    // same reused option buffer and per-add-on copy.
                    val openStatusForMang: Int = if (isChecked) 1 else 2
                    val addon: ArrayList<SaveMenuItemRequest.Data.SaveData1.AddOn> =
                        ArrayList<SaveMenuItemRequest.Data.SaveData1.AddOn>()
                    val addonOptions: ArrayList<SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOption> =
                        ArrayList<SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOption>()
                    for (addOn in menu.addOnList!!) {
                        addonOptions.clear()
                        for (op in addOn?.addOnOptions!!) {

                            addonOptions.add(
                                SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOption(
                                    "00", op?.dflt, op?.id, op?.name, op?.p1, op?.p2, op?.p3, op?.p4, op?.p5, op?.p6
                                )
                            )
                        }
                        val addOnOptionModifier1: SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOptionModifier11?
                        val addOnOptionModifier2: SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOptionModifier21?

                        addOnOptionModifier1 = if (addOn.addOnOptionModifier1 == null)
                            null
                        else
                            SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOptionModifier11(
                                addOn.addOnOptionModifier1?.factor1,
                                addOn.addOnOptionModifier1?.factor2,
                                addOn.addOnOptionModifier1?.factor3,
                                addOn.addOnOptionModifier1?.factor4,
                                addOn.addOnOptionModifier1?.factor5,
                                addOn.addOnOptionModifier1?.factor6,
                                addOn.addOnOptionModifier1?.id,
                                addOn.addOnOptionModifier1?.label1,
                                addOn.addOnOptionModifier1?.label2,
                                addOn.addOnOptionModifier1?.label3,
                                addOn.addOnOptionModifier1?.label4,
                                addOn.addOnOptionModifier1?.label5,
                                addOn.addOnOptionModifier1?.label6,
                                addOn.addOnOptionModifier1?.name
                            )
                        addOnOptionModifier2 = if (addOn.addOnOptionModifier2 == null)
                            null
                        else
                            SaveMenuItemRequest.Data.SaveData1.AddOn.AddOnOptionModifier21(

                                addOn.addOnOptionModifier2?.factor1,
                                addOn.addOnOptionModifier2?.factor2,
                                addOn.addOnOptionModifier2?.factor3,
                                addOn.addOnOptionModifier2?.factor4,
                                addOn.addOnOptionModifier2?.factor5,
                                addOn.addOnOptionModifier2?.factor6,
                                addOn.addOnOptionModifier2?.id,
                                addOn.addOnOptionModifier2?.label1,
                                addOn.addOnOptionModifier2?.label2,
                                addOn.addOnOptionModifier2?.label3,
                                addOn.addOnOptionModifier2?.label4,
                                addOn.addOnOptionModifier2?.label5,
                                addOn.addOnOptionModifier2?.label6,
                                addOn.addOnOptionModifier2?.name
                            )
                        addon.add(
                            SaveMenuItemRequest.Data.SaveData1.AddOn(
                                addOnOptionModifier1,
                                addOnOptionModifier2,
                                ArrayList(addonOptions),
                                "00",
                                addOn.desc,
                                addOn.dispType,
                                addOn.displaySeq,
                                addOn.dsplyPrice,
                                addOn.id,
                                addOn.itemAddOnId,
                                addOn.max,
                                addOn.min,
                                addOn.name,
                                addOn.reqd
                            )
                        )
                    }
                    // Weekday availability is not editable in this dialog and is sent unchanged.
                    val openOn = SaveMenuItemRequest.Data.SaveData1.OpenOn1(
                        menu.openOn?.fri,
                        menu.openOn?.mon,
                        menu.openOn?.sat,
                        menu.openOn?.sun,
                        menu.openOn?.thu,
                        menu.openOn?.tue,
                        menu.openOn?.wed

                    )
                    // In this path the name, description and prices come from the dialog; the
                    // item's own specialOffer is kept, as the sequence path keeps it.
                    val saveData = ArrayList<SaveMenuItemRequest.Data.SaveData1>()
                    // Values that were typed in replace the item's own name and description.
                    val desc = editDescription.text.toString()
                    val name = editName.text.toString()
                    // Hidden rows keep an empty field, so their slot counts as blank. A blank p1
                    // is sent as null.
                    val p1: String? = if (p1PriceED.text.isNullOrBlank()) {
                        null
                    } else {
                        p1PriceED.text.toString()
                    }
                    // A blank p2 to p6 is sent as "-99.00", the marker that the dialog itself
                    // treats as an unused size.
                    val p2: String? = if (p2PriceED.text.isNullOrBlank()) {
                        "-99.00"
                    } else {
                        p2PriceED.text.toString()
                    }
                    val p3: String = if (p3PriceED.text.isNullOrBlank()) {
                        "-99.00"
                    } else {
                        p3PriceED.text.toString()
                    }
                    val p4: String = if (p4PriceED.text.isNullOrBlank()) {
                        "-99.00"
                    } else {
                        p4PriceED.text.toString()
                    }
                    val p5: String = if (p5PriceED.text.isNullOrBlank()) {
                        "-99.00"
                    } else {
                        p5PriceED.text.toString()
                    }
                    val p6: String = if (p6PriceED.text.isNullOrBlank()) {
                        "-99.00"
                    } else {
                        p6PriceED.text.toString()
                    }
                    //setting values to request data class
                    saveData.add(
                        SaveMenuItemRequest.Data.SaveData1(
                            addon,
                            "",
                            "10",
                            desc,
                            seq,
                            menu.fullImgPath,
                            menu.icon1,
                            menu.icon2,
                            menu.icon3,
                            menu.icon4,
                            menu.id,
                            menu.img,
                            menu.itemModList,
                            menu.maxP.toString(),
                            menu.maxQ.toString(),
                            menu.minP.toString(),
                            menu.minQ.toString(),
                            name,
                            openOn,
                            p1,
                            p2,
                            p3,
                            p4,
                            p5,
                            p6,
                            menu.specialOffer?.toInt() ?: 0,
                            openStatusForMang.toString(),
                            "0",
                            catId.toInt()
                        )
                    )

                    // The dialog stays open until onSuccessfullySaveItemList dismisses it.
                    val data = SaveMenuItemRequest.Data(saveData)
                    val id = SharedPref.getInstance(mContext).getString("CHAIN_ID")
                    val token = SharedPref.getInstance(mContext).getString("userTokenID")
                    val request = SaveMenuItemRequest(data, id, token)
                    mPresenter.saveMenuItem(request)
                } else {
                    // The name failed Validations.isFieldEmpty, so a message is shown instead of
                    // sending anything.
                    showFeedbackMessage(getString(com.bradevan.restaurant.R.string.invalid_name))
                }


            }
        })

        // Cancel only closes the dialog, without sending anything.
        cancelUpdation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                dialog!!.dismiss()
            }
        })


        // The window is sized to fill the screen after show(), once the dialog's window is in use.
        dialog!!.show()
        // MATCH_PARENT in both directions makes the dialog take the whole screen.
        dialog!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    }

    /**
     * For the operator role it sets disable and returns false. For any other role it leaves
     * disable unchanged and returns true.
     */
    fun checkAndDisableControls(): Boolean {
        return if (SharedPref.getInstance(mContext).getString("ROLENAME") ==
            getString(com.bradevan.restaurant.R.string.roleOperator)
        ) {
            disable = true
            false
        } else {
            true
        }
    }

    /**
     * Shows, through the adapter, the items of the stored list whose name contains the key,
     * ignoring case with the default locale. An empty key matches every item.
     */
    @SuppressLint("DefaultLocale")
    fun searchItems(key: String) {
        // The filtered list is wrapped in a new response whose other lists are empty, and only the
        // item list is filled.
        val searchList: ArrayList<MenuCategoryItemResponse.Itemlist1> =
            ArrayList<MenuCategoryItemResponse.Itemlist1>()
        val responseSearch = MenuCategoryItemResponse(
            emptyList(), searchList, emptyList(), emptyList()
        )
        // With no stored list, or an empty one, the adapter receives an empty item list.
        if (response?.itemlist?.isNotEmpty() == true) {
            for (item in response?.itemlist!!) {

                // Example: the key "tik" matches "Paneer Tikka", because both sides are lowercased
                // before contains() is checked. Each item name must be non-null because of the !!.
                if (item?.name!!.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault()))) {
                    searchList.add(item)
                }
            }

            Log.e("ggn", searchList.size.toString())
            Log.e("ggn", responseSearch.itemlist!!.size.toString())
        }
        // The adapter is always refreshed, even when nothing matches, so the list can become
        // empty.
        adapter.customNotify(responseSearch)
    }


}
