package app.api2;

import gn.f_2;
import gn.j_2;
import gn.t_2;

import java.util.Map;

import app.feed2.HashtagResponse;

public interface SearchApi {

    /**
     * Posts search; the caller supplies the headers map on every call.
     */
    @f_2("posts/more_search_result")
    en.b_2<HashtagResponse> searchPost(@t_2("query") String query, @t_2("type") String type, @j_2 Map<String, String> headers);


}
