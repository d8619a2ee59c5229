package net.torvador.easyAnvil.compose
