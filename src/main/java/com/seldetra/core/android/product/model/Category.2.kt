package com.seldetra.core.android.product.model

import com.seldetra.core.android.product.repo.model.MagentoCategory

/**
 * Flattens the tree in pre-order, with each category before its whole subtree. Example: A with
 * children B (which has child C) and D gives [A, B, C, D].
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
 * Converts the whole tree recursively; menuItem becomes categoryType.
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
 * Children are found by scanning the whole list for entries whose parentUUId equals this uuid, so
 * each node costs one pass over the list. The parentUUId links must contain no cycle, or the
 * recursion never ends. An absent id, parentId or level becomes -5, -1 or 0, and an absent title,
 * imageUrl or link becomes an empty string.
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
