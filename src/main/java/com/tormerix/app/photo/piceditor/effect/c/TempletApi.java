package com.tormerix.app.photo.piceditor.effect.c;

import h.a.d_2;
import h.a.h_2;
import h.a.p;
import h.b_2;

public interface TempletApi {

    /**
     * The Cache-Control value lets responses be cached for 86400 seconds, one day.
     */
    @h_2("Cache-Control: public, max-age=86400")
    @d_2("Material_library/public/V1/PhotoPlus/getGroupTemplate")
    b_2<TempletResponse> fetchGroupTemplates(@p("statue") int statue);

}
