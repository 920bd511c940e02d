// 占位实现（stand-in）：多租户SQL改写的操作参数，单租户下不用。
package com.lc.ibps.base.framework.model;

public class OperatorParamter {
}
