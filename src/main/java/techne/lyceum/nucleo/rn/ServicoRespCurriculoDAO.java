/*
 * Extends the DAO contract for Ly_resp_curriculo with filtered listings and lookup lists for
 * course, shift, curriculum, grade, year, period, secretary and role. It also adds
 * replicaSecretarioCurso, which takes all its inputs from one DataMap under the keys it reads.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_resp_curriculo;

public interface ServicoRespCurriculoDAO extends IServicoDAO<Ly_resp_curriculo> {
	
	List<Ly_resp_curriculo> listaRespCurriculo(final Short ano, final Byte periodo, 
				final String curso, final String turno, final String curriculo, final Short serie);
	
	List<DataMap> buscaCurso(final String codCurso, final String nomeCurso);
	
	List<DataMap> listaSerie(final String codCurso, final String codTurno, final String codCurriculo);
	
	List<DataMap> listaTurno();
	
	List<DataMap> listaCurriculo(final String codCurso, final String codTurno);
	
	List<DataMap> listaAnoLetivo();
	
	List<DataMap> listaPeriodoLetivo(final Long ano);
	
	void replicaSecretarioCurso(final DataMap dadosReplica);
	
	List<DataMap> listaSecretario();
	
	List<DataMap> listaFuncao();
	

}
