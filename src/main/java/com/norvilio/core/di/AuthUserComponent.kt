/*
 * Declares a component interface in AuthUserScope, created through its nested Builder.
 */
package com.norvilio.core.di

@AuthUserScope
interface AuthUserComponent {
    interface Builder {
        fun build(): AuthUserComponent
    }
}
