/*
 * Holds one page of the user's orders. It is a DataResult whose data is a DataBean holding a total
 * count and the rows of this page. Each RowsBean carries an order's id, code, subject, paid
 * amount, status codes and creation time.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.business.model.DataResult;

import java.util.List;

/**
 * One page of the user's orders (Constant.MyOrderList).
 */
public class MyOrderListBean extends DataResult<MyOrderListBean.DataBean> {

    public static class DataBean {
        /**
         * Kept apart from the size of rows. The rows list is null when the answer leaves it out.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }
    }

    public static class RowsBean {
        /**
         * orderid and orderCode are two distinct strings, and either may be null.
         */
        private String orderid;
        private String orderCode;
        private String subject;
        private double actualAmount;
        /**
         * status and contractStatus are separate int codes. Both are 0 when absent.
         */
        private int status;
        private int contractStatus;
        /**
         * A raw long. This type does not fix its unit.
         */
        private long createAt;

        public String getOrderid() {
            return orderid;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getSubject() {
            return subject;
        }

        public double getActualAmount() {
            return actualAmount;
        }

        public int getStatus() {
            return status;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public long getCreateAt() {
            return createAt;
        }
    }
}
