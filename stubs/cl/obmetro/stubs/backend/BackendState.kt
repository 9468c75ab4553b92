/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the state it keeps in
 * memory. Each API family adds the records its endpoints read and write.
 */
package cl.obmetro.stubs.backend

class BackendState
