/*
 * Spring repository bean that declares no fields or methods.
 */
package com.lc.ibps.base.bo.repository;

import org.springframework.stereotype.Repository;

@Repository
public class BoDefRepository {
}
