/*
 * Declares data access for Ly_bloco_insc_oferta_curso records keyed by a block name and an
 * offering id: listing all or by offering, fetching one, two checks on a block for an offering,
 * and saving blocks passed as a DataMap.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_bloco_insc_oferta_curso;

public interface ServicoBlocoInscOfertaCursoDAO extends IServicoDAO<Ly_bloco_insc_oferta_curso>{
	
	public List<Ly_bloco_insc_oferta_curso> listar();

	public List<Ly_bloco_insc_oferta_curso> listarPorOferta(Long oferta);

	public Boolean exigeBlocoOferta(String nomeBlocl, Long oferta);

	public void alterarOuInserirBlocosOferta(DataMap blocos);

	public boolean verificaBlocoOferta(String nomeBlocl, Long oferta);

	public Ly_bloco_insc_oferta_curso obter(String nomeBloco, Long oferta);

	public List<DataMap> listaBlocosOferta(Long ofertaDeCurso);
}
