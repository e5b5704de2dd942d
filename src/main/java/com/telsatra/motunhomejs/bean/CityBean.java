/*
 * Models the city tree read from the server. A DataBean node holds ChildrenBeanX nodes, each of
 * which holds ChildrenBean leaves, and every level carries an id and a name.
 */
package com.telsatra.motunhomejs.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The two-level city tree: provinces, each with its cities.
 */
public class CityBean {

    /**
     * Only the children list of this level has a getter, so callers reach the id and name through
     * the lower levels.
     */
    public static class DataBean {
        private String id;
        private String name;
        private List<ChildrenBeanX> children;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * Implements IPickerViewData so the picker library can show this level directly. It uses
         * the name as the shown text.
         */
        public static class ChildrenBeanX implements IPickerViewData {
            private String id;
            private String name;
            private List<ChildrenBean> children;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            /**
             * The lowest level, with no children of its own.
             */
            public static class ChildrenBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
