package quateria.core.permission
