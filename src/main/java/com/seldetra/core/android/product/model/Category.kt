/*
 * Category is a tree of menu categories that can be sent between Android components as a
 * Parcelable, and the top-level lambdas convert it to and from other shapes. Children sit in
 * subMenu, and both writeToParcel and CREATOR recurse through that list in the same field order.
 * categoryToMagentoCategories flattens a tree into a list of MagentoCategory.
 * magentoCategoryToCategory and magentoCategoriesToCategory rebuild a tree from such a list by
 * matching parentUUId against uuid. magentoCategoryItemToCategory maps a parsed CategoryItem tree
 * node for node.
 */
package com.seldetra.core.android.product.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.product.repo.model.MagentoCategory

/**
 * As a data class, equals and hashCode also compare subMenu element by element, so two categories
 * are equal only when their whole subtrees match.
 */
data class Category(
    val id: Int,
    val parentId: Int,
    val title: String,
    val displayMode: String?,
    val subMenu: List<Category>,
    val level: Int,
    val categoryType: String,
    val position: Int,
    val uuid: String,
    val parentUUID: String,
    val imageUrl: String,
    val link: String
) : Parcelable {

    /**
     * Returns true if at least one sub-category has a non-blank image URL
     */
    fun hasImagesRow(): Boolean {
        // Only direct children are checked, not deeper levels; an empty subMenu gives false.
        return subMenu.any { it.imageUrl.isBlank().not() }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(parentId)
        dest.writeString(title)
        // displayMode may be null; writeString accepts null and readString returns it as null.
        dest.writeString(displayMode)
        // The child count is written before the children so CREATOR knows how many nested records
        // to read back; each child is written inline, recursively, with the same flags.
        dest.writeInt(subMenu.size)
        subMenu.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(level)
        dest.writeString(categoryType)
        dest.writeInt(position)
        dest.writeString(uuid)
        dest.writeString(parentUUID)
        dest.writeString(imageUrl)
        dest.writeString(link)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework finds by
         * reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            // Fields are read in exactly the order writeToParcel wrote them, so any change to one
            // side must be mirrored in the other. Non-null fields use !!, so a parcel holding null
            // there throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    mutableListOf<Category>().apply { repeat(parcel.readInt()) { add(Category.CREATOR.createFromParcel(parcel)) } },
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * The output is in pre-order: the category itself, then each child's subtree in subMenu order. For
 * example, A with children B (which has child C) and D gives [A, B, C, D].
 */
val categoryToMagentoCategories: (category: Category) -> List<MagentoCategory> = { cat ->
  val magCatList = mutableListOf<MagentoCategory>()

  magCatList.add(
      MagentoCategory(
          cat.uuid,
          cat.id,
          cat.title,
          cat.imageUrl,
          cat.level,
          cat.link,
          cat.position,
          cat.parentId,
          cat.parentUUID,
          cat.displayMode,
          null,
          cat.categoryType
      )
  )

  cat.subMenu.forEach { subCat ->
    magCatList.addAll(categoryToMagentoCategories(subCat))
  }

  magCatList
}

/**
 * This recurses through subMenu so the whole parsed tree is mapped. className is dropped, and
 * menuItem becomes categoryType.
 */
val magentoCategoryItemToCategory: (categoryItem: CategoryItem) -> Category = { categoryItem ->
  Category(
      id = categoryItem.id,
      parentId = categoryItem.parentId,
      title = categoryItem.title,
      displayMode = categoryItem.displayMode,
      subMenu = categoryItem.subMenu.map { magentoCategoryItemToCategory(it) },
      level = categoryItem.level,
      categoryType = categoryItem.menuItem,
      position = categoryItem.position,
      uuid = categoryItem.uuid,
      parentUUID = categoryItem.parentUuid,
      imageUrl = categoryItem.imageUrl,
      link = categoryItem.link
  )
}

/**
 * The given item becomes the root, and its subMenu is rebuilt from the full list by selecting
 * entries whose parentUUId equals its uuid. A missing id becomes -5, a missing parentId becomes -1
 * and a missing level becomes 0. A missing title, imageUrl or link becomes an empty string.
 */
val magentoCategoryToCategory: (cat: List<MagentoCategory>, magentoCategory: MagentoCategory) -> Category =
  { cat, magentoCategory ->
    Category(
        id = magentoCategory.id ?: -5,
        parentId = magentoCategory.parentId ?: -1,
        title = magentoCategory.title ?: "",
        displayMode = magentoCategory.displayMode,
        subMenu = magentoCategoriesToCategory(cat, magentoCategory.uuid),
        level = magentoCategory.level ?: 0,
        categoryType = magentoCategory.categoryType,
        position = magentoCategory.position,
        uuid = magentoCategory.uuid,
        parentUUID = magentoCategory.parentUUId,
        imageUrl = magentoCategory.imageUrl ?: "",
        link = magentoCategory.link ?: ""
    )
  }

// Builds the children of parentUUID, looking up their own children in the full list
val magentoCategoriesToCategory: (cat: List<MagentoCategory>, parentUUID: String) -> List<Category> =
  { cat, parentUUID ->
    cat.filter { it.parentUUId == parentUUID }.map { magentoCategory ->
      Category(
          id = magentoCategory.id ?: -5,
          parentId = magentoCategory.parentId ?: -1,
          title = magentoCategory.title ?: "",
          displayMode = magentoCategory.displayMode,
          subMenu = magentoCategoriesToCategory(cat, magentoCategory.uuid),
          level = magentoCategory.level ?: 0,
          categoryType = magentoCategory.categoryType,
          position = magentoCategory.position,
          uuid = magentoCategory.uuid,
          parentUUID = magentoCategory.parentUUId,
          imageUrl = magentoCategory.imageUrl ?: "",
          link = magentoCategory.link ?: ""
      )
    }
  }
