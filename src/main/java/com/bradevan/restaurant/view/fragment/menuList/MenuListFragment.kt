/*
 * Lists a restaurant chain's menus, lets the user rename a menu or change its description, and
 * opens a menu's categories. onCreateView builds a request from values in SharedPref and hands it
 * to the presenter. The presenter reports back through onSuccessfullyGetMenuList, which merges
 * duplicate menus and gives the result to the adapter. An edit passes through
 * dialogUpdateMenuItem, which stores the menu and its row in fields that
 * onSuccessfullyUpdateMenuList reads when the reply arrives. A row tap asks changFragment to show
 * CategoryListFragment for that menu.
 */
package com.bradevan.restaurant.view.fragment.menuList

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.google.android.material.textview.MaterialTextView
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.menu.menuList.MenuRequestRequest
import com.bradevan.restaurant.model.menu.menuList.MenuResponse
import com.bradevan.restaurant.model.updateMenuCategory.UpdateMenuCategoryRequest
import com.bradevan.restaurant.model.updateMenuCategory.UpdateMenuCategoryResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.utils.Validations
import com.bradevan.restaurant.view.activity.home.MainHomeActivity
import com.bradevan.restaurant.view.common.BaseFragment
import com.bradevan.restaurant.view.fragment.category.CategoryListFragment
import com.bradevan.restaurant.view.fragment.menu.ChangeFragment
import com.bradevan.restaurant.view.fragment.menuList.adapter.MenuListFragmentAdapter
import com.bradevan.restaurant.view.fragment.menuList.presenter.MenuFragmentPresenter
import com.bradevan.restaurant.view.fragment.menuList.view.MenuListFragmentView

class MenuListFragment() : BaseFragment(),
    MenuListFragmentView,MenuListFragmentAdapter.OnMenuClickListener {

    /**
     * Navigator for opening child screens; it comes either from the secondary constructor or,
     * failing that, from the parent fragment in onAttach.
     */
    lateinit var changFragment: ChangeFragment

    constructor(changFragment: ChangeFragment) : this() {
        this.changFragment = changFragment
    }

    lateinit var rootLayoutCL: CoordinatorLayout
    lateinit var msg: AppCompatTextView
    lateinit var menuCategoriesRV: RecyclerView
    private lateinit var mPresenter: MenuFragmentPresenter
    private lateinit var mContext: Context
    lateinit var responseData: MenuResponse
    lateinit var categoriesFragmentAdapter: MenuListFragmentAdapter
    lateinit var dialog: Dialog
    /**
     * updatePosition and updateMenu carry the pending edit from the update click to the server
     * reply; updatePosition indexes responseData.menus after merging.
     */
    var updatePosition = 0
    lateinit var updateMenu: MenuResponse.Menu

    override fun onSuccessfullyGetMenuList(response: MenuResponse) {

        // With no menus only the message is shown: no adapter is set and responseData stays
        // uninitialized.
        if (response.menus.isNullOrEmpty()) {
            msg.visibility = View.VISIBLE
        } else {

            val mergedMenus : ArrayList<MenuResponse.Menu> = arrayListOf()

            // Menus shared by several restaurants come as one entry per restaurant; merge them by id
            val map = response.menus?.groupBy { it!!.id }
            // groupBy keeps first-seen order, so ids 5, 7, 5 with restaurants A, B, C give [menu 5
            // named "A,C", menu 7].
            map!!.forEach { entry ->
                if (entry.value.size > 1) {

                    var combinedName = ""
                    for (item in entry.value) {
                        combinedName = if (combinedName.isEmpty()) {
                            combinedName + item?.restaurantName
                        } else {
                            combinedName + "," + item?.restaurantName
                        }
                    }

                    // The first entry of each group is changed in place and kept, and its
                    // duplicates are dropped.
                    entry.value[0]!!.restaurantName = combinedName
                    mergedMenus.add(entry.value[0]!!)

                } else {
                    mergedMenus.add(entry.value[0]!!)
                }
            }

            // Row positions from the adapter refer to this merged list, not the raw response.
            response.menus = mergedMenus



            setAdapter(response)
        }

    }

    /**
     * responseData must be set here before any edit, because onSuccessfullyUpdateMenuList patches
     * it.
     */
    private fun setAdapter(response: MenuResponse) {
        responseData = response

        menuCategoriesRV.layoutManager = LinearLayoutManager(mContext)
        categoriesFragmentAdapter =
            MenuListFragmentAdapter(mContext, response, this)
        menuCategoriesRV.adapter = categoriesFragmentAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View = inflater.inflate(R.layout.fragment_categories, container, false)

        // mContext is already set here because onAttach runs before onCreateView.
        mPresenter = MenuFragmentPresenter(mContext, this)
        rootLayoutCL = root.findViewById(R.id.rootLayoutCL)
        msg = root.findViewById(R.id.msg)
        menuCategoriesRV = root.findViewById(R.id.menuCategoriesRV)
        ButterKnife.bind(this, root)

        val request = MenuRequestRequest(
            MenuRequestRequest.Data(
                MenuRequestRequest.Data.AdminData("", "")
            ),
            SharedPref.getInstance(mContext).getString("CHAIN_ID"),
            SharedPref.getInstance(mContext).getString("userTokenID")
        )

        // The list is requested each time the view is created, so coming back to this screen
        // reloads it.
        mPresenter.getCategories(request)
        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Rebuilt by the framework after a recreation: the hosting fragment navigates.
        if (!this::changFragment.isInitialized) changFragment = parentFragment as ChangeFragment
    }

    override fun showProgressBar(message: String) {
        showBaseProgressDialog(mContext, message)
    }

    override fun hideProgressBar() {
        hideBaseProgressDialog()
    }

    override fun showFeedbackMessage(message: String) {
        showBaseToast(rootLayoutCL, message)
    }

    /**
     * Dialog update menu item
     */

    fun dialogUpdateMenuItem(menu: MenuResponse.Menu, position: Int) {

        // Each edit makes a new Dialog and overwrites the field; the reply handler dismisses
        // whichever dialog the field holds at that time.
        dialog = Dialog(mContext)
        dialog.setContentView(R.layout.dialog_update_menu_category_item)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val editNameET: EditText = dialog.findViewById(R.id.editNameET)
        val editDesET: EditText = dialog.findViewById(R.id.editDesET)
        val updateBtn: MaterialTextView = dialog.findViewById(R.id.updateBtn)
        val cancelBT: MaterialTextView = dialog.findViewById(R.id.cancelBT)


        editNameET.setText(menu.name.toString())
        editDesET.setText(menu.desc.toString())


        updateBtn.setOnClickListener {
            // Only the name is required; an empty description is sent as is.
            if (Validations.isFieldEmpty(editNameET.text.toString())) {
                showFeedbackMessage(getString(R.string.invalid_name))
            } else {
                // updateMenu is the same object that was passed in, so name and desc change on
                // that object before the server answers.
                updateMenu = menu
                updateMenu.name = editNameET.text.toString()
                updateMenu.desc = editDesET.text.toString()
                updatePosition = position
                mPresenter.updateItem(
                    UpdateMenuCategoryRequest(
                        UpdateMenuCategoryRequest.Data(
                            UpdateMenuCategoryRequest.Data.SaveData1(
                                editDesET.text.toString(),
                                menu.id,
                                editNameET.text.toString()
                            )
                        ),
                        SharedPref.getInstance(mContext).getString("CHAIN_ID"),
                        SharedPref.getInstance(mContext).getString("userTokenID")
                    )
                )
            }
        }

        cancelBT.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        // The size is set after show so the dialog fills the screen.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
    override fun onSuccessfullyUpdateMenuList(response: UpdateMenuCategoryResponse) {

        (mContext as MainHomeActivity).showUpdateButton()
        // The update flag is stored before isSuccess is checked, so it is set even when the server
        // reports a failure.
        SharedPref.getInstance(mContext).setBoolean("IS_NEED_TO_UPDATE", true)

        showFeedbackMessage(response.message.toString())
        // Success is the string "1"; only then is the stored row patched and the adapter refreshed
        // with responseData.
        if (response.isSuccess.equals("1")) {
            responseData.menus?.get(updatePosition)?.name = updateMenu.name
            responseData.menus?.get(updatePosition)?.desc = updateMenu.desc
            categoriesFragmentAdapter.customNotify(responseData)
        }
        // The dialog closes whatever the result, and the server's message has already been shown.
        dialog.dismiss()
    }


    override fun onClickMenuEdit(menu: MenuResponse.Menu, position: Int) {
        dialogUpdateMenuItem(menu, position)
    }

    override fun onClickMenutem(data: MenuResponse.Menu) {
        val menuId = data.id!!
        // A blank restLocId becomes -1, and "12" becomes 12; toInt throws on text that is not a
        // number.
        val locationId = if (data.restLocId.isNullOrBlank()) -1 else data.restLocId!!.toInt()
        val bundle = Bundle()
        bundle.putInt("menu", menuId)
        bundle.putInt("location", locationId)
        // The child receives the same navigator so it can move on to further screens.
        val fragment = CategoryListFragment(changFragment)
        fragment.arguments = bundle
        changFragment.onChangeFragment(fragment, getString(R.string.categories))
    }
}
