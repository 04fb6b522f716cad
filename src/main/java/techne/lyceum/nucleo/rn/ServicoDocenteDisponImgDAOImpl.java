/*
 * Reads LY_DOCENTE_DISPON_IMG records and the docentes that have them. Both queries start from
 * WHERE 1=1 so each optional filter can be appended as AND plus a named parameter. A filter is
 * added only when Validacoes.ehNullOuVazio does not flag its argument.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDocenteDisponImgDAOBase;
import techne.lyceum.nucleo.tabela.Ly_docente_dispon_img;
import techne.lyceum.util.Validacoes;

@Service("servicoDocenteDisponImgDAO")
public class ServicoDocenteDisponImgDAOImpl extends ServicoDocenteDisponImgDAOBase implements ServicoDocenteDisponImgDAO {

	 /**
	  * Adds no checks of its own, so changes to these records go through unchanged here.
	  */
	 @Override
		protected void validarOperacao(Ly_docente_dispon_img entidadeVelha,
				Ly_docente_dispon_img entidadeNova, OperacaoDAO operacao) {
			
		}

	@Override
	public List<Ly_docente_dispon_img> listarDocentesTermos(String docente,String ano,String periodo) {
		// The inner joins drop records whose UNIDADE_ENS or NUM_FUNC has no match. There is no
		// ORDER BY, so row order is left to the database.
		String sql = " SELECT C.*,U.NOME_COMP AS NOME, D.NOME_COMPL AS NOME_DOCENTE FROM LY_DOCENTE_DISPON_IMG C INNER JOIN " + 
					 " LY_UNIDADE_ENSINO U ON U.UNIDADE_ENS = C.UNIDADE_ENS INNER JOIN LY_DOCENTE D ON D.NUM_FUNC = C.NUM_FUNC WHERE 1=1 ";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(docente)) {
			sql += " AND C.NUM_FUNC = :docente ";
			params.put("docente", docente);
		}
		
		if(!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND C.ANO = :ano ";
			params.put("ano", ano);
		}
		
		if(!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND C.PERIODO = :periodo ";
			params.put("periodo", periodo);
		}
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_docente_dispon_img.class);
	}

	@Override
	public List<DataMap> buscarDocentes(String codDocente, String nomeDocente) {
		// DISTINCT merges the several LY_DOCENTE_DISPON_IMG rows of one docente into one result
		// row. The join limits results to docentes with at least one such record.
		String sql = " SELECT DISTINCT D.NUM_FUNC as DOCENTE, D.NOME_COMPL AS NOME, D.DT_ADMISSAO FROM VW_DOCENTE D " + 
					 " INNER JOIN LY_DOCENTE_DISPON_IMG DDI ON DDI.NUM_FUNC = D.NUM_FUNC WHERE 1=1 ";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codDocente)) {
			sql += " AND D.NUM_FUNC = :codDocente ";
			params.put("codDocente", codDocente);
		}
		
		// Substring match: the name is wrapped in % on both sides.
		if(!Validacoes.ehNullOuVazio(nomeDocente)) {
			sql += " AND D.NOME_COMPL like :nomeDocente ";
			params.put("nomeDocente", "%" + nomeDocente + "%");
		}
		
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
}
