/*
 * Declares a mapper class whose body is empty.
 */
package com.talrarex.adver.presentation.mapper;

public class UserDataMapper {
}
