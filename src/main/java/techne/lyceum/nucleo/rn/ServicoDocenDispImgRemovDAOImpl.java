/*
 * Serves Ly_docen_disp_img_remov rows from LY_DOCEN_DISP_IMG_REMOV and finds the NUM_FUNC values
 * that have such rows. listarDocentesDispImgRemov adds unit and person names through joins and
 * takes optional exact filters. buscarDocentes returns DataMap rows. No extra validation rule is
 * added.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDocenDispImgRemovDAOBase;
import techne.lyceum.nucleo.tabela.Ly_docen_disp_img_remov;
import techne.lyceum.util.Validacoes;

@Service("servicoDocenDispImgRemovDAO")
public class ServicoDocenDispImgRemovDAOImpl extends ServicoDocenDispImgRemovDAOBase implements ServicoDocenDispImgRemovDAO {

	@Override
	protected void validarOperacao(Ly_docen_disp_img_remov entidadeVelha, Ly_docen_disp_img_remov entidadeNova, OperacaoDAO operacao) {
		
	}
	
	@Override
	public List<Ly_docen_disp_img_remov> listarDocentesDispImgRemov(String docente, String ano, String periodo) {
		// The inner joins drop rows whose UNIDADE_ENS or NUM_FUNC has no match. NOME is the unit's
		// NOME_COMP and NOME_DOCENTE is the person's NOME_COMPL. There is no ORDER BY, so the
		// database decides the row order.
		String sql = " "
				+ " SELECT C.*, U.NOME_COMP AS NOME, D.NOME_COMPL AS NOME_DOCENTE FROM LY_DOCEN_DISP_IMG_REMOV C "
				+ " INNER JOIN LY_UNIDADE_ENSINO U ON U.UNIDADE_ENS = C.UNIDADE_ENS "
				+ "INNER JOIN LY_DOCENTE D ON D.NUM_FUNC = C.NUM_FUNC "
				+ "WHERE 1=1 ";
		
		DataMap params = new DataMap();
		
		// Each null or empty argument adds no filter; with all three empty, every joined row is
		// returned.
		if(!Validacoes.ehNullOuVazio(docente)) {
			sql += " AND C.NUM_FUNC = :docente ";
			params.put("docente", docente);
		}
		
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND C.ANO = :ano ";
			params.put("ano", ano);
		}
		
		if(!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND C.PERIODO = :periodo ";
			params.put("periodo", periodo);
		}
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_docen_disp_img_remov.class);
	}

	@Override
	public List<DataMap> buscarDocentes(String codDocente, String nomeDocente) {
		// The join limits results to NUM_FUNC values with at least one LY_DOCEN_DISP_IMG_REMOV
		// row, and DISTINCT removes the repeats that extra rows would add.
		String sql = " "
				+ "SELECT DISTINCT D.NUM_FUNC as DOCENTE, D.NOME_COMPL AS NOME, D.DT_ADMISSAO FROM VW_DOCENTE D "
				+ " INNER JOIN LY_DOCEN_DISP_IMG_REMOV DDI ON DDI.NUM_FUNC = D.NUM_FUNC "
				+ "WHERE 1=1 ";
		
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(codDocente)) {
			sql += " AND D.NUM_FUNC = :codDocente ";
			params.put("codDocente", codDocente);
		}
		
		// The name is a substring match; the code is exact.
		if(!Validacoes.ehNullOuVazio(nomeDocente)) {
			sql += " AND D.NOME_COMPL like :nomeDocente ";
			params.put("nomeDocente", new StringBuilder("%").append(nomeDocente).append("%").toString());
		}
		return getRepositorio().buscarSqlMap(sql, params);
	}

}
