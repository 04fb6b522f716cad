/*
 * Lists four validation kinds: insercao, atualizacao, remocao and consulta.
 */
package techne.lyceum.nucleo.tabela;

public enum TipoValidacao
{
  insercao, atualizacao, remocao, consulta;
}
