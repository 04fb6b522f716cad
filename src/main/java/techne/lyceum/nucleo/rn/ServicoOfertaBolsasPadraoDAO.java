/*
 * Declares data access for Ly_oferta_bolsas_padrao, the default discount table, with a listing of
 * all its offers.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_oferta_bolsas_padrao;

public interface ServicoOfertaBolsasPadraoDAO extends IServicoDAO<Ly_oferta_bolsas_padrao>{
  
  /**
   * Lista a oferta de descontos da tabela padrão
   */
  List<Ly_oferta_bolsas_padrao> listar();
}
