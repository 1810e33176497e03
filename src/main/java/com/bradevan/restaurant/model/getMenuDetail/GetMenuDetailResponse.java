/*
 * Reads a menu as Gson fills it: a name and a list of Cat entries. Each Cat holds its own fields
 * plus six optional P objects under the keys p1 to p6. All fields are boxed or object types with
 * plain getters and setters, so a key missing from the JSON stays null and any value can be
 * overwritten after parsing. No method computes anything; each accessor returns or replaces one
 * field.
 */
package com.bradevan.restaurant.model.getMenuDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A menu's categories (GetMenuDetail) and the menu's name.
 */
public class GetMenuDetailResponse {

    /**
     * A missing catList key leaves this null, not an empty list. Iterating it without a null check
     * throws NullPointerException.
     */
    @SerializedName("catList")
    private List<Cat> mCatList;
    @SerializedName("name")
    private String mName;

    public List<Cat> getCatList() {
        return mCatList;
    }

    public void setCatList(List<Cat> catList) {
        mCatList = catList;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * One category: its sizes p1-p6 name the prices its items carry.
     */
    public static class Cat {

        /**
         * catId is an Integer, so comparing two ids with == compares the boxes, which can be false
         * for equal values such as 200. equals() compares the numbers.
         */
        @SerializedName("catId")
        private Integer mCatId;
        @SerializedName("catImage")
        private String mCatImage;
        @SerializedName("catName")
        private String mCatName;
        @SerializedName("catType")
        private String mCatType;
        /**
         * The open and close times are kept as raw strings; this class does not parse or compare
         * them.
         */
        @SerializedName("closeTimeHM")
        private String mCloseTimeHM;
        @SerializedName("description")
        private String mDescription;
        /**
         * discontinued is an Integer, not a Boolean, so it holds whatever number the JSON sends
         * and stays null when the key is absent.
         */
        @SerializedName("discontinued")
        private Integer mDiscontinued;
        @SerializedName("displaySeq")
        private Integer mDisplaySeq;
        @SerializedName("fullImgPath")
        private String mFullImgPath;
        /**
         * itemList is declared Object, so Gson builds it from its own generic types. A JSON array
         * becomes an ArrayList, an object a LinkedTreeMap, and a number a Double, so an id of 5
         * reads back as 5.0.
         */
        @SerializedName("itemList")
        private Object mItemList;
        @SerializedName("openTimeHM")
        private String mOpenTimeHM;
        /**
         * p1 to p6 are six separate fields, not an array, so a loop over them has to call the six
         * getters by name. Any of them may be null.
         */
        @SerializedName("p1")
        private P mP1;
        @SerializedName("p2")
        private P mP2;
        @SerializedName("p3")
        private P mP3;
        @SerializedName("p4")
        private P mP4;
        @SerializedName("p5")
        private P mP5;
        @SerializedName("p6")
        private P mP6;

        public Integer getCatId() {
            return mCatId;
        }

        public void setCatId(Integer catId) {
            mCatId = catId;
        }

        public String getCatImage() {
            return mCatImage;
        }

        public void setCatImage(String catImage) {
            mCatImage = catImage;
        }

        public String getCatName() {
            return mCatName;
        }

        public void setCatName(String catName) {
            mCatName = catName;
        }

        public String getCatType() {
            return mCatType;
        }

        public void setCatType(String catType) {
            mCatType = catType;
        }

        public String getCloseTimeHM() {
            return mCloseTimeHM;
        }

        public void setCloseTimeHM(String closeTimeHM) {
            mCloseTimeHM = closeTimeHM;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public Integer getDiscontinued() {
            return mDiscontinued;
        }

        public void setDiscontinued(Integer discontinued) {
            mDiscontinued = discontinued;
        }

        public Integer getDisplaySeq() {
            return mDisplaySeq;
        }

        public void setDisplaySeq(Integer displaySeq) {
            mDisplaySeq = displaySeq;
        }

        public String getFullImgPath() {
            return mFullImgPath;
        }

        public void setFullImgPath(String fullImgPath) {
            mFullImgPath = fullImgPath;
        }

        /**
         * Returns the untyped Gson tree. A caller that casts it to the wrong type gets a
         * ClassCastException at run time.
         */
        public Object getItemList() {
            return mItemList;
        }

        public void setItemList(Object itemList) {
            mItemList = itemList;
        }

        public String getOpenTimeHM() {
            return mOpenTimeHM;
        }

        public void setOpenTimeHM(String openTimeHM) {
            mOpenTimeHM = openTimeHM;
        }

        public P getP1() {
            return mP1;
        }

        public void setP1(P p1) {
            mP1 = p1;
        }

        public P getP2() {
            return mP2;
        }

        public void setP2(P p2) {
            mP2 = p2;
        }

        public P getP3() {
            return mP3;
        }

        public void setP3(P p3) {
            mP3 = p3;
        }

        public P getP4() {
            return mP4;
        }

        public void setP4(P p4) {
            mP4 = p4;
        }

        public P getP5() {
            return mP5;
        }

        public void setP5(P p5) {
            mP5 = p5;
        }

        public P getP6() {
            return mP6;
        }

        public void setP6(P p6) {
            mP6 = p6;
        }

        /**
         * A size: its id and name.
         */
        public static class P {

            /**
             * The id is an Integer like catId, so compare values with equals(), not ==.
             */
            @SerializedName("id")
            private Integer mId;
            @SerializedName("name")
            private String mName;

            public Integer getId() {
                return mId;
            }

            public void setId(Integer id) {
                mId = id;
            }

            public String getName() {
                return mName;
            }

            public void setName(String name) {
                mName = name;
            }

        }

    }

}
