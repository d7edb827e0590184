package com.welsavo.data.model

/** AuthenticationResult names the user type User; it is the same record as UserDto. */
typealias User = UserDto
