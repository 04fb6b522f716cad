/*
 * Declares data access for Ly_oferta_bolsas discounts. It lists them filtered by course offer
 * and/or concurso, and lists the currently active ones, specific or from the default table, as
 * Ly_oferta_bolsas_padrao.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_oferta_bolsas;
import techne.lyceum.nucleo.tabela.Ly_oferta_bolsas_padrao;

public interface ServicoOfertaBolsasDAO extends IServicoDAO<Ly_oferta_bolsas>{
  
  /**
   * Lista os descontos por oferta de curso e/ou concurso
   * 
   * @param ofertaDeCurso
   * @param concurso
   */
  List<Ly_oferta_bolsas> listar(String ofertaDeCurso, String concurso);

  /**
   * Lista os descontos da tabela padrão e específicos da oferta de curso ou Concurso
   * 
   * @param ofertaDeCurso
   * @param concurso
   */
  List<Ly_oferta_bolsas_padrao> listarBolsasAtivasEspecificasEPadrao(String ofertaDeCurso, String concurso);
}
