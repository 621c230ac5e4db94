/*
 * Holds the result of one group-templates request in three lists filled by TempletService's
 * converter. Each config is added in the same step as its templet, so configs and templets line up
 * index by index; groups are added separately and do not line up with them. The getters return the
 * live lists.
 */
package com.tormerix.app.photo.piceditor.effect.c;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletKey;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletTag;

import java.util.ArrayList;
import java.util.List;

public class TempletResponse {

    List<TempletTag> groups;

    List<Templet> templets;

    List<TempletKey> configs;

    public TempletResponse() {
        groups = new ArrayList<>();
        templets = new ArrayList<>();
        configs = new ArrayList<>();
    }

    public void addGroup(TempletTag group) {
        groups.add(group);
    }

    public List<TempletKey> getConfigs() {
        return configs;
    }

    public List<Templet> getTemplets() {
        return templets;
    }

    public void addTemplet(Templet templet) {
        templets.add(templet);
    }

    public void addConfig(TempletKey config) {
        configs.add(config);
    }

    public List<TempletTag> getGroups() {
        return groups;
    }
}
