package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_bloco_insc_oferta_curso;

public interface ServicoBlocoInscOfertaCursoDAO extends IServicoDAO<Ly_bloco_insc_oferta_curso>{
	
	public List<Ly_bloco_insc_oferta_curso> listar();

	public List<Ly_bloco_insc_oferta_curso> listarPorOferta(Long idOferta);

	public Boolean exigeBlocoOferta(String curso, Long oferta);

	/**
	 * The input is an untyped DataMap, so the keys it expects are fixed by the implementation, not
	 * by this signature.
	 */
	public void alterarOuInserirBlocosOferta(DataMap mapDados);

	public boolean verificaBlocoOferta(String curso, Long oferta);

	public Ly_bloco_insc_oferta_curso obter(String curso, Long idOferta);

	public List<DataMap> listaBlocosOferta(Long idOferta);
}
