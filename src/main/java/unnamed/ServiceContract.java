/*
 * Combines ContractBase, ContractExtension and ContractFeature into one interface type without
 * adding members.
 */
package unnamed;

public interface ServiceContract extends ContractBase, ContractExtension, ContractFeature {
}
