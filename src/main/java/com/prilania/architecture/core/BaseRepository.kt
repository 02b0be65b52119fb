package com.prilania.architecture.core

/**
 * Base of the repositories that the view models call from launch.
 */
abstract class BaseRepository
