package com.obvovex.zaozi.event

object EventTags {
    /**
     * An int tag for EventMessage, separate from the string names in EventPublisher.Tags.
     */
    const val TAGS_LOCATION = 257
}
