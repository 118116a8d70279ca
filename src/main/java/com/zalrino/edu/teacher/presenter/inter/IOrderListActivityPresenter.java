/*
 * Empty presenter contract for the order list screen; it declares no methods.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IOrderListActivityPresenter {
}
