package net.torvador.easyAnvil.core.app
