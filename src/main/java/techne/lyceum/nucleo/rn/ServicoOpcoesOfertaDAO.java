/*
 * Extends the generic IServicoDAO contract for Ly_opcoes_oferta with queries keyed by a course
 * offer or an option id, returning boxed Boolean answers for its checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta;

public interface ServicoOpcoesOfertaDAO extends IServicoDAO<Ly_opcoes_oferta> {

	List<Ly_opcoes_oferta> listar(String ofertaCurso);

	List<Ly_opcoes_oferta> listarOpcoesOfertaCurso(Long ofertaDeCurso);

	Ly_opcoes_oferta obterDadosOpcaoOferta(Long idOpcaoOferta);

	Boolean temVagasOpcoesOferta(Long opcoesOferta);

	Boolean existeOpcoesOferta(Ly_opcoes_oferta lyOpcoesOferta, Boolean somenteTurmaeDiciplina);

}
