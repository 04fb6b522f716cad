/*
 * Manages series-level responsible records in LY_RESPONSAVEL_SERIE, which carry ten flex fields.
 * Before an insert, preOperacao numbers CHAVE within each course, shift, curriculum and series
 * group. On insert and update, validarOperacao sends every filled flex field through
 * servicoFlexFields and stores the value it returns. listarResponsavelSerieFlexField applies
 * optional equality filters on the same columns and returns each row with its series and job
 * descriptions.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoResponsavelSerieDAOBase;
import techne.lyceum.nucleo.tabela.Ly_responsavel_serie;
import techne.lyceum.util.Validacoes;

@Service("servicoResponsavelSerieDAO")
public class ServicoResponsavelSerieDAOImpl extends ServicoResponsavelSerieDAOBase implements ServicoResponsavelSerieDAO {

	/**
	 * Used only by validarFlexFields, once per filled flex field.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	@Override
	protected void validarOperacao(Ly_responsavel_serie entidadeVelha, Ly_responsavel_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			validarFlexFields(entidadeNova);
		}

	}

	@Override
	protected void preOperacao(Ly_responsavel_serie entidadeVelha, Ly_responsavel_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			// CHAVE counts within one course, shift, curriculum and series group rather than
			// across the table. With existing keys 1, 2 and 4 the new key is 5, and an empty group
			// gets 0 + 1 = 1.
			String sql = " SELECT isnull(MAX(CHAVE),0)+1 AS CHAVE FROM LY_RESPONSAVEL_SERIE " +
						 " WHERE CURSO =:curso " +
						 " AND TURNO =:turno" + 
						 " AND CURRICULO =:curriculo " + 
						 " AND SERIE =:serie";
			
			DataMap params = new DataMap();
			params.put("curso", entidadeNova.getCurso());
			params.put("turno", entidadeNova.getTurno());
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("serie" , entidadeNova.getSerie());
			DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, params);
			// Overwrites any CHAVE the caller set, so on insert the key always comes from this
			// query.
			entidadeNova.setChave(retorno.getLong("CHAVE"));
		}
	}
	
	@Override
	public List<Ly_responsavel_serie> listarResponsavelSerieFlexField(String curso, 
																	  String turno, 
																	  String curriculo, 
																	  String flexField01, 
																	  String flexField02,
																	  String flexField03,
																	  String flexField04,
																	  String flexField05,
																	  String flexField06,
																	  String flexField07,
																	  String flexField08,
																	  String flexField09,
																	  String flexField10 ) {
		
		// Both joins are inner joins. A row is dropped when its series is missing from LY_SERIE or
		// when its CARGO text matches no ITEMTABELA description; a description found in several
		// tables counts once.
		String sql = " SELECT rs.*, s.DESCRICAO, i.DESCR AS DESCRICAO_CARGO" +
				" FROM LY_RESPONSAVEL_SERIE rs " + 
				"  JOIN LY_SERIE s ON rs.CURSO = s.CURSO " + 
				" AND rs.TURNO = s.TURNO " + 
				" AND rs.CURRICULO = s.CURRICULO " + 
				" AND rs.SERIE = s.SERIE " + 
				" JOIN (SELECT DISTINCT DESCR FROM ITEMTABELA) i ON rs.CARGO = i.DESCR " + 
				" WHERE 1 = 1 ";
		
		DataMap params = new DataMap();
		
		// Each filter is added only for a non-empty argument, so calling with all arguments empty
		// returns every joined row.
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND rs.CURSO = :curso ";
			params.put("curso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " AND rs.TURNO = :turno ";
			params.put("turno", turno);
		}
		
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " AND rs.CURRICULO = :curriculo ";
			params.put("curriculo", curriculo);
		}
		
		// The flex filters are exact matches against the stored values, which on save are the
		// values returned by servicoFlexFields.
		if (!Validacoes.ehNullOuVazio(flexField01)) {
			sql += " AND rs.FL_FIELD_01 = :flexField01 ";
			params.put("flexField01", flexField01);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField02)) {
			sql += " AND rs.FL_FIELD_02 = :flexField02 ";
			params.put("flexField02", flexField02);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField03)) {
			sql += " AND rs.FL_FIELD_03 = :flexField03 ";
			params.put("flexField03", flexField03);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField04)) {
			sql += " AND rs.FL_FIELD_04 = :flexField04 ";
			params.put("flexField04", flexField04);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField05)) {
			sql += " AND rs.FL_FIELD_05 = :flexField05 ";
			params.put("flexField05", flexField05);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField06)) {
			sql += " AND rs.FL_FIELD_06 = :flexField06 ";
			params.put("flexField06", flexField06);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField07)) {
			sql += " AND rs.FL_FIELD_07 = :flexField07 ";
			params.put("flexField07", flexField07);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField08)) {
			sql += " AND rs.FL_FIELD_08 = :flexField08 ";
			params.put("flexField08", flexField08);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField09)) {
			sql += " AND rs.FL_FIELD_09 = :flexField09 ";
			params.put("flexField09", flexField09);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField10)) {
			sql += " AND rs.FL_FIELD_10 = :flexField10 ";
			params.put("flexField10", flexField10);
		}
		
		List<Ly_responsavel_serie> retorno = getRepositorio().buscarSQLDTO(sql, params, Ly_responsavel_serie.class);
		
		
		
		return retorno;
		
	
	}

	/**
	 * A null entity is ignored rather than raising an error.
	 */
	private void validarFlexFields(Ly_responsavel_serie entidade) {
		if (entidade == null) {
			return;
		}

		// Empty fields are not sent for validation. Each filled field is replaced by the value
		// validarFlexField returns for that table and column name, so the names passed must match
		// the stored column.
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_RESPONSAVEL_SERIE", "FL_FIELD_01",entidade.getFl_field_01()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_RESPONSAVEL_SERIE", "FL_FIELD_02",entidade.getFl_field_02()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_RESPONSAVEL_SERIE", "FL_FIELD_03",entidade.getFl_field_03()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_RESPONSAVEL_SERIE", "FL_FIELD_04",entidade.getFl_field_04()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_RESPONSAVEL_SERIE", "FL_FIELD_05",entidade.getFl_field_05()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_RESPONSAVEL_SERIE", "FL_FIELD_06",entidade.getFl_field_06()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_RESPONSAVEL_SERIE", "FL_FIELD_07",entidade.getFl_field_07()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_RESPONSAVEL_SERIE", "FL_FIELD_08",entidade.getFl_field_08()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_RESPONSAVEL_SERIE", "FL_FIELD_09",entidade.getFl_field_09()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_RESPONSAVEL_SERIE", "FL_FIELD_10",entidade.getFl_field_10()));
		}
	}


}
