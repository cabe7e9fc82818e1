/*
 * Builds two hard-coded lists of ProjectChannelBean.TListBean entries: one of four channel
 * categories, each with a single tid, and one of four picture categories whose tid holds several
 * comma-separated ids plus a column value. Each call creates a new list and new beans, so a caller
 * may change the result without affecting later calls.
 */
package cn.pelrarex.liaotianty.util;

import cn.pelrarex.liaotianty.bean.ProjectChannelBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryDataUtils {
    /**
     * Entries come back in the order they are added; only tid and tname are set here, and column
     * is never assigned.
     */
    public static List<ProjectChannelBean.TListBean> getChannelCategoryBeans() {
        List<ProjectChannelBean.TListBean> tListBeanList = new ArrayList<>();
        ProjectChannelBean.TListBean tListBean = new ProjectChannelBean.TListBean();
        tListBean.setTid("T1348649079062");
        tListBean.setTname("体育");
        tListBeanList.add(tListBean);

        // The local variable is reused, but each entry gets a new bean; without the new instance
        // the list would hold one object four times, carrying only the last values.
        tListBean = new ProjectChannelBean.TListBean();
        tListBean.setTid("T1348649176279");
        tListBean.setTname("国际足球");
        tListBeanList.add(tListBean);

        tListBean = new ProjectChannelBean.TListBean();
        tListBean.setTid("T1348649503389");
        tListBean.setTname("国足");
        tListBeanList.add(tListBean);

        tListBean = new ProjectChannelBean.TListBean();
        tListBean.setTid("T1348649145984");
        tListBean.setTname("NBA");
        tListBeanList.add(tListBean);

        return tListBeanList;
    }

    /**
     * Each column equals the last four characters shared by every id in that entry's tid; for
     * example, "6LRK0031,6LRI0031" pairs with column "0031".
     */
    public static List<ProjectChannelBean.TListBean> getPicCategoryBeans() {
        List<ProjectChannelBean.TListBean> tListBeanList = new ArrayList<>();
        ProjectChannelBean.TListBean tListBean = new ProjectChannelBean.TListBean();
        tListBean.setTname("即时");
        tListBean.setTid("6LRK0031,6LRI0031");
        tListBean.setColumn("0031");
        tListBeanList.add(tListBean);

        tListBean = new ProjectChannelBean.TListBean();
        tListBean.setTname("赛程");
        tListBean.setTid("00AP0001,3R710001,4T8E0001");
        tListBean.setColumn("0001");
        tListBeanList.add(tListBean);

        tListBean = new ProjectChannelBean.TListBean();
        tListBean.setTname("赛果");
        tListBean.setTid("00AN0001,00AO0001");
        tListBean.setColumn("0001");
        tListBeanList.add(tListBean);

        tListBean = new ProjectChannelBean.TListBean();
        tListBean.setTname("资料");
        tListBean.setTid("00AJ0003,0AJQ0003,3LF60003,00B70003,00B50003");
        tListBean.setColumn("0003");
        tListBeanList.add(tListBean);
        return tListBeanList;
    }


}
