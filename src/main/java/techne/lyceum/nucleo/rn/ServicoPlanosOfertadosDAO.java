/*
 * Declares data access for Ly_planos_ofertados records: the generic IServicoDAO operations plus
 * lookups by offer and concurso, a single-record fetch, and copying or replicating records between
 * offers.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_planos_ofertados;

public interface ServicoPlanosOfertadosDAO extends IServicoDAO<Ly_planos_ofertados> {

    List<Ly_planos_ofertados> listarPlanosOfertados(String oferta, String concurso, QueryAttributes queryAttributes);

    void replicarParaDemaisOfertasConcurso(String oferta, String concurso);

    void copiarPlanosOfertados(String ofertaDeCursoOrigem, String ofertaDeCursoDestino);

    List<Ly_planos_ofertados> listarPlanosOfertadosConcurso(String concurso);

    Ly_planos_ofertados obterPlanoOfertado(Long ofertadoId, String planoId);
}
