/*
 * Checks PayOrderInfoBean's copy constructor, clone and toString, and how getProductSum reports
 * zero. The copy must keep each field that was set on the source. A productSum of zero is stored
 * as zero but read back as one.
 */
package com.lanritra.basicprj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.lanritra.basicprj.bean.PayOrderInfoBean;

import org.junit.Test;

public class PayOrderInfoBeanTest {

    @Test
    public void copiesKeepTheCallersOrder() {
        PayOrderInfoBean pay = new PayOrderInfoBean();
        pay.setUserName("u1");
        pay.setOrder("o-42");
        pay.setServerName("一区");
        pay.setAmount(6.5);
        pay.setProductSum(3);
        pay.setExchangeRate(10);

        PayOrderInfoBean copy = new PayOrderInfoBean(pay);
        assertEquals("o-42", copy.getOrder());
        assertEquals("一区", copy.getServerName());
        assertEquals(6.5, copy.getAmount(), 0);
        assertEquals(3, copy.getProductSum());
        assertEquals(10, copy.getExchangeRate());
        // null strings are copied as the text "null"
        assertEquals("null", copy.getProductId());

        // clone must return a separate object whose toString equals the source's.
        PayOrderInfoBean clone = (PayOrderInfoBean) pay.clone();
        assertNotSame(pay, clone);
        assertEquals(pay.toString(), clone.toString());
        assertTrue(pay.toString().contains("order='o-42'"));
        assertTrue(pay.toString().contains("productSum=3"));
    }

    @Test
    public void productSumOfZeroOrLessReadsAsOne() {
        PayOrderInfoBean pay = new PayOrderInfoBean();
        pay.setProductSum(0);
        // Zero is kept as stored, and toString shows productSum=0, but the getter reports 1. A
        // copy made from it shows productSum=1.
        assertEquals(1, pay.getProductSum());
        assertTrue(pay.toString().contains("productSum=0"));
        assertTrue(new PayOrderInfoBean(pay).toString().contains("productSum=1"));
    }
}
