package com.tormerix.app.photo.piceditor.effect.data.templet;

import android.arch.lifecycle.LiveData;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

import java.util.List;

public interface TempletDao {

  /**
   * 插入多个模版
   *
   * @param templets 模版
   */
  void insertAll(Templet... templets);

  /**
   * 根据id查询单个template
   *
   * @param uniqId 模版的Id
   * @return 模版信息
   */
  Templet findByUniqId(String uniqId);

  /**
   * Returns templets flagged as home cells, most recently downloaded first. The LiveData refreshes
   * after any write to the Templet table.
   */
  LiveData<List<Templet>> getHomeCells();

  /**
   * 查询推荐模版，返回{@link LiveData}，Room中的任何更新对该{@link LiveData}都有效
   *
   * @return 返回推荐模版
   */
  LiveData<List<Templet>> getRecommendTemplets();

  /**
   * 更新模版
   *
   * @param templet 模版信息
   */
  void update(Templet templet);
}
