/*
 * Lists four application kinds: aonline, donline, lyceum and secretaria.
 */
package techne.lyceum.nucleo.tabela;

public enum TipoAplicacao
{
  aonline, donline, lyceum, secretaria;
}
