/*
 * Shows the categories of one menu at one location in a drag-sortable list, and lets the user edit
 * a category or open it to see its items. onCreateView reads the menu and location ids from the
 * arguments and stores them in CategoryIdHandler. It then builds the presenter and the adapter and
 * asks the presenter for the categories, which arrive later in onSuccessfullyGetCategories.
 * Adapter callbacks turn edits into a SaveMenuCategoryRequest sent through the presenter, and
 * onUpdateMenCategory reloads the list once a save is reported. mContext is set in onAttach and
 * changFragment handles all navigation, so both must be ready before onCreateView or any click.
 */
package com.bradevan.restaurant.view.fragment.category

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.getMenuDetail.GetMenuDetailRequest
import com.bradevan.restaurant.model.getMenuDetail.GetMenuDetailResponse
import com.bradevan.restaurant.model.getMenuDetail.GetMenuDetailResponse.Cat
import com.bradevan.restaurant.model.saveMenuCategory.SaveMenuCategoryRequest
import com.bradevan.restaurant.model.saveMenuCategory.SaveMenuCategoryRequest.Data.SaveData1
import com.bradevan.restaurant.model.saveMenuCategory.SaveMenuCategoryResponse
import com.bradevan.restaurant.utils.ItemMoveCallback
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.home.MainHomeActivity
import com.bradevan.restaurant.view.common.BaseFragment
import com.bradevan.restaurant.view.fragment.category.adapter.CategoryListAdapter
import com.bradevan.restaurant.view.fragment.category.presenter.CategoryListFragmentPresenter
import com.bradevan.restaurant.view.fragment.category.view.CategoryListFragmentView
import com.bradevan.restaurant.view.fragment.itemLists.ItemListFragment
import com.bradevan.restaurant.view.fragment.menu.CategoryIdHandler
import com.bradevan.restaurant.view.fragment.menu.ChangeFragment

/**
 * Serves three callers at once: the presenter through CategoryListFragmentView, the adapter
 * through OnCategoryClickListener, and shared menu and location ids through CategoryIdHandler. The
 * no-argument constructor lets the framework recreate the fragment; when it does, changFragment is
 * filled from the parent fragment in onAttach.
 */
class CategoryListFragment() :
    BaseFragment(), CategoryListFragmentView,
    CategoryListAdapter.OnCategoryClickListener, CategoryIdHandler {

    /**
     * Receives navigation requests: opening an item list in onClickCategotyitem and returning to
     * the menu list from the back button.
     */
    lateinit var changFragment: ChangeFragment

    constructor(changFragment: ChangeFragment) : this() {
        this.changFragment = changFragment
    }

    /**
     * The starting value is always replaced in onCreateView.
     */
    var menuid: Int = 0
    private lateinit var mContext: Context
    private lateinit var msg: AppCompatTextView
    private lateinit var nameTV: TextView
    private lateinit var menuListRV: RecyclerView
    private lateinit var mPresenter: CategoryListFragmentPresenter
    private lateinit var menuListAdapter: CategoryListAdapter
    /**
     * The starting -1 is replaced in onCreateView, which falls back to 0, not -1, when there are
     * no arguments.
     */
    var locattionid=-1
    /**
     * Read only when the adapter is built, so it must be set before that point; once true it is
     * never reset here.
     */
    private var disable = false
    /**
     * Never assigned in this class, so the adapter starts with null lists and gets its real data
     * through customNotify.
     */
    var response: ArrayList<Cat>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_menu_list, container, false)
        // getInt returns 0 for a missing key in an existing bundle; -1 is used only when arguments
        // is null. For example, a bundle holding just "location"=5 gives menuid 0 and locattionid
        // 5.
        menuid = arguments?.getInt("menu") ?: -1
        locattionid = arguments?.getInt("location") ?: 0
        // Copies the ids into CategoryIdHandler's shared fields so that code outside this fragment
        // can read the current menu and location.
        CategoryIdHandler.catMenuId = menuid
        CategoryIdHandler.catLocId = locattionid
        ButterKnife.bind(this, view)
        // Must run before the adapter is constructed, because it sets disable, which the adapter
        // receives as a value; the returned Boolean is ignored here.
        checkAndDisableControls()

        msg = view.findViewById(R.id.msg)
        nameTV = view.findViewById(R.id.nameTV)
        menuListRV = view.findViewById(R.id.menuListRV)
        mPresenter = CategoryListFragmentPresenter(mContext, this)
        menuListAdapter = CategoryListAdapter(disable,menuid, this, mContext, response,response)

        menuListRV.layoutManager = LinearLayoutManager(mContext)
        menuListRV.adapter = menuListAdapter

        // Attaching an ItemTouchHelper built on the adapter makes rows draggable; the callback
        // works through menuListAdapter.
        val callback: ItemTouchHelper.Callback = ItemMoveCallback(menuListAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(menuListRV)

        // Initial load keyed by location and menu, with the chain id and user token taken from
        // SharedPref; the list stays empty until onSuccessfullyGetCategories runs.
        mPresenter.getCategories(
            getMenuDetailRequest = GetMenuDetailRequest(
                data = GetMenuDetailRequest.Data(locationId =locattionid,
                menuId = menuid),
                chainId = SharedPref.getInstance(mContext).getString("CHAIN_ID"),
                userToken = SharedPref.getInstance(mContext).getString("userTokenID")
            )
        )
        view.findViewById<LinearLayout>(R.id.backLL).setOnClickListener {
            changFragment.onChangeMenuList()
        }

        return view
    }

    /**
     * The menuid parameter comes from the adapter and shadows the field of the same name.
     */
    override fun onClickCategotyitem(data: Cat, menuid: Int) {
        val itemListFragment = ItemListFragment(changFragment)

        val bundle = Bundle()
        bundle.putInt("menu", menuid)
        // The category id is passed as a String, not an Int.
        bundle.putString("catid",data.catId.toString())
        // Collects the names of p1 to p6 in order and skips any that are missing or unnamed; for
        // example, p1 "Small", p2 null, p3 "Large" gives ["Small", "Large"].
        val ps= ArrayList<String>()
        if(data.p1?.name != null) {
            ps.add(data.p1.name)
        }
        if(data.p2?.name != null) {
            ps.add(data.p2.name)
        }

        if(data.p3?.name != null) {
            ps.add(data.p3.name)
        }

        if(data.p4?.name != null) {
            ps.add(data.p4.name)
        }

        if(data.p5?.name != null) {
            ps.add(data.p5.name)
        }

        if(data.p6?.name != null) {
            ps.add(data.p6.name)
        }

        bundle.putSerializable("ps",ps)
        bundle.putString("Name", data.catName)
        // "Name1" carries the menu name shown in nameTV next to the category name.
        bundle.putString("Name1", nameTV.text.toString())

        itemListFragment.arguments = bundle
        // The new fragment is titled with the item_lists string and shown through changFragment.
        changFragment.onChangeFragment(itemListFragment, getString(R.string.item_lists))
    }

    /**
     * Copies the category's stored fields into a one-element save request. Only name, description,
     * display sequence and menu id are replaced by the given values. categoryStatus is always
     * "10", and each of p1 to p6 keeps its id and name, or stays null when absent. canReload is
     * passed to the presenter unchanged.
     */
    override fun onClickCategoryEdit(
        data: Cat,
        position: Int,
        menuid: Int,
        name: String,
        des: String,
        isChecked: Boolean,
        seq:Int,
        canReload:Boolean
    ) {
        // A checked box maps to discontinued 1 and an unchecked one to 2; no other value is
        // produced.
        val isDiscontinued = if (isChecked) 1 else 2
        mPresenter.saveMenuCategory(canReload,
            saveMenuCategoryRequest = SaveMenuCategoryRequest(
                data = SaveMenuCategoryRequest.Data(
                    data = arrayListOf(
                        SaveData1(
                            catId = data.catId,
                            catImage = data.catImage,
                            catName = name,
                            catType = data.catType,
                            categoryStatus = "10",
                            closeTimeHM = data.closeTimeHM,
                            description = des,
                            displaySeq = seq,
                            fullImgPath = data.fullImgPath,
                            itemList = mutableListOf<Any?>().apply {
                                // When itemList is not null, the whole list is added as one
                                // element, so the request holds either an empty list or a list of
                                // size one.
                                data.itemList?.let {
                                    add(
                                        it
                                    )
                                }
                            },
                            menuId = menuid,
                            openTimeHM = data.openTimeHM,
                            p1 = if (data.p1 != null) SaveMenuCategoryRequest.Data.SaveData1.P11(
                                data.p1.id,
                                data.p1.name
                            ) else null,
                            p2 = if (data.p2 != null) SaveMenuCategoryRequest.Data.SaveData1.P21(
                                data.p2.id,
                                data.p2.name
                            ) else null,
                            p3 = if (data.p3 != null) SaveMenuCategoryRequest.Data.SaveData1.P31(
                                data.p3.id,
                                data.p3.name
                            ) else null,
                            p4 = if (data.p4 != null) SaveMenuCategoryRequest.Data.SaveData1.P41(
                                data.p4.id,
                                data.p4.name
                            ) else null,
                            p5 = if (data.p5 != null) SaveMenuCategoryRequest.Data.SaveData1.P51(
                                data.p5.id,
                                data.p5.name
                            ) else null,
                            p6 = if (data.p6 != null) SaveMenuCategoryRequest.Data.SaveData1.P61(
                                data.p6.id,
                                data.p6.name
                            ) else null,
                            discontinued = isDiscontinued
                        )
                    )
                ),
                chainId = SharedPref.getInstance(mContext).getString("CHAIN_ID"),
                userToken = SharedPref.getInstance(mContext).getString("userTokenID")
            )
        )
    }
    /**
     * Builds exactly the same request as onClickCategoryEdit from the same parameters; the two
     * differ only in which adapter callback invokes them.
     */
    override fun onClickFirstSequenceEdit(
        data: Cat,
        position: Int,
        menuid: Int,
        name: String,
        des: String,
        isChecked: Boolean,
        seq:Int,
        canReload:Boolean
    ) {
        // Same mapping as in onClickCategoryEdit: checked gives 1, unchecked gives 2.
        val isDiscontinued = if (isChecked) 1 else 2
             mPresenter.saveMenuCategory(canReload,
                 saveMenuCategoryRequest = SaveMenuCategoryRequest(
            data = SaveMenuCategoryRequest.Data(
                data = arrayListOf(
                    SaveData1(
                        catId = data.catId,
                        catImage = data.catImage,
                        catName = name,
                        catType = data.catType,
                        categoryStatus = "10",
                        closeTimeHM = data.closeTimeHM,
                        description = des,
                        displaySeq = seq,
                        fullImgPath = data.fullImgPath,
                        itemList = mutableListOf<Any?>().apply {
                            // As in onClickCategoryEdit, a non-null itemList becomes a single
                            // element of the outer list.
                            data.itemList?.let {
                                add(
                                    it
                                )
                            }
                        },
                        menuId = menuid,
                        openTimeHM = data.openTimeHM,
                        p1 = if (data.p1 != null) SaveMenuCategoryRequest.Data.SaveData1.P11(
                            data.p1.id,
                            data.p1.name
                        ) else null,
                        p2 = if (data.p2 != null) SaveMenuCategoryRequest.Data.SaveData1.P21(
                            data.p2.id,
                            data.p2.name
                        ) else null,
                        p3 = if (data.p3 != null) SaveMenuCategoryRequest.Data.SaveData1.P31(
                            data.p3.id,
                            data.p3.name
                        ) else null,
                        p4 = if (data.p4 != null) SaveMenuCategoryRequest.Data.SaveData1.P41(
                            data.p4.id,
                            data.p4.name
                        ) else null,
                        p5 = if (data.p5 != null) SaveMenuCategoryRequest.Data.SaveData1.P51(
                            data.p5.id,
                            data.p5.name
                        ) else null,
                        p6 = if (data.p6 != null) SaveMenuCategoryRequest.Data.SaveData1.P61(
                            data.p6.id,
                            data.p6.name
                        ) else null,
                        discontinued = isDiscontinued
                    )
                )
            ),
            chainId = SharedPref.getInstance(mContext).getString("CHAIN_ID"),
            userToken = SharedPref.getInstance(mContext).getString("userTokenID")
        ))
    }

    /**
     * Logs each category's display sequence under the tag "dmn" before updating the screen.
     */
    override fun onSuccessfullyGetCategories(response: GetMenuDetailResponse) {
        for (ele in response.catList.orEmpty()) {
            Log.e("dmn", ele!!.getDisplaySeq().toString())

        }
        // The response name is the menu name that onClickCategotyitem later forwards as "Name1".
        nameTV.text = response.name
        // A null or empty catList only shows msg and leaves the adapter's current rows in place; a
        // non-empty one replaces them through customNotify.
        if (response.catList.isNullOrEmpty()) {
            msg.visibility = View.VISIBLE
        } else {
            menuListAdapter.customNotify(response.catList)
        }
    }

    /**
     * After any successful save, the whole category list is fetched again with the same ids, so
     * the screen shows the server's order and values.
     */
    override fun onUpdateMenCategory(response: SaveMenuCategoryResponse) {
        mPresenter.getCategories(
            getMenuDetailRequest = GetMenuDetailRequest(
                data = GetMenuDetailRequest.Data(locationId =locattionid,
                    menuId = menuid),
                chainId = SharedPref.getInstance(mContext).getString("CHAIN_ID"),
                userToken = SharedPref.getInstance(mContext).getString("userTokenID")
            )
        )
        (mContext as MainHomeActivity).showUpdateButton()
        // Persists IS_NEED_TO_UPDATE as true, so the pending-update state is kept in SharedPref
        // beyond this screen.
        SharedPref.getInstance(mContext).setBoolean("IS_NEED_TO_UPDATE", true)
    }

    override fun showProgressBar(message: String) {
        showBaseProgressDialog(mContext, message)
    }

    override fun hideProgressBar() {
        hideBaseProgressDialog()
    }

    override fun showFeedbackMessage(message: String) {
        // view!! requires the fragment's view to exist, so this works only between onCreateView
        // and onDestroyView.
        val rootLayoutCL: CoordinatorLayout = view!!.findViewById(R.id.rootLayoutCL)
        showBaseToast(rootLayoutCL, message)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored here because onCreateView, the presenter and SharedPref all need it, and onAttach
        // runs before onCreateView.
        mContext = context
        // Rebuilt by the framework after a recreation: the hosting fragment navigates.
        if (!this::changFragment.isInitialized) changFragment = parentFragment as ChangeFragment
    }

    /**
     * Returns false and sets disable for the operator role, which is found by comparing the stored
     * ROLENAME with the roleOperator string. Any other role returns true and leaves disable
     * unchanged.
     */
    fun checkAndDisableControls(): Boolean {
        // The operator role gets the list with editing disabled
        if (SharedPref.getInstance(mContext).getString("ROLENAME") == getString(R.string.roleOperator)  ) {
            disable=true
            return false
        }
        return true
    }
}
