package ru.zenlelix.topcontrol.buissness.common

import io.reactivex.Single

/**
 * Базовый интерфейс интеракторов, загружающих списки
 */

interface IBaseListInteractor<Item> {

    /**
     * Загрузка элементов
     * @param page Страница списка, с которой загружаем данные
     */
    fun loadItems(page: Int): Single<List<Item>>

}
