package com.tormerix.app.photo.piceditor.effect.data.templet;

import com.tormerix.app.photo.piceditor.effect.data.model.TempletTag;

/**
 * 模版组信息表
 */
public interface TempletGroupDao {

  /**
   * 插入多个模板组
   *
   * @param tempAndGroupModels 多个模板组模型
   */
  public void insertGroups(TempletTag... tempAndGroupModels);
}
