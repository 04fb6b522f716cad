/*
 * Lists the concursos linked to a given concurso as vacancy sources in LY_CONCURSO_VAGAS, each
 * with its description, filtered by up to ten optional flex fields. validarOperacao accepts every
 * insert, alter and removal unchecked. validarFlexFields checks filled flex fields against the
 * configuration of table LY_CONCURSO_VAGAS through ServicoFlexFields, storing the value it
 * returns.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoConcursoVagasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_concurso_vagas;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name servicoConcursoVagas.
 */
@Service("servicoConcursoVagas")
public class ServicoConcursoVagasDAOImpl extends ServicoConcursoVagasDAOBase
		implements ServicoConcursoVagasDAO {
	
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	/**
	 * No operation is refused and no entity field is changed here.
	 */
	@Override
	protected void validarOperacao(Ly_concurso_vagas entidadeVelha, Ly_concurso_vagas entidadeNova, OperacaoDAO operacao) {
	}
	
	@Override
	public List<Ly_concurso_vagas> listarConcursoVagas(String concurso, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06,
			String flexField07, String flexField08, String flexField09, String flexField10) {
		
		// The join reads the description of the linked concurso in CONCURSO_VAGAS, not of the
		// parent; links whose code has no LY_CONCURSO row are dropped. A null parent code matches
		// nothing.
		String sql = "  SELECT V.CONCURSO_VAGAS, C.DESCRICAO, V.CONCURSO "
				+ "                FROM LY_CONCURSO_VAGAS V "
				+ "                                      INNER JOIN LY_CONCURSO C on V.CONCURSO_VAGAS = C.CONCURSO   WHERE V.CONCURSO = :concurso "
				+ "                                  ";
		
		DataMap params = new DataMap();
		params.put("concurso", concurso);

		
		// Each flex filter adds one AND clause and one parameter only when it holds text; null or
		// empty values add no restriction.
		if (!Validacoes.ehNullOuVazio(flexField01)) {
			sql += " AND V.FL_FIELD_01 = :flexField01 ";
			params.put("flexField01", flexField01);
		}

		if (!Validacoes.ehNullOuVazio(flexField02)) {
			sql += " AND V.FL_FIELD_02 = :flexField02 ";
			params.put("flexField02", flexField02);
		}

		if (!Validacoes.ehNullOuVazio(flexField03)) {
			sql += " AND V.FL_FIELD_03 = :flexField03 ";
			params.put("flexField03", flexField03);
		}

		if (!Validacoes.ehNullOuVazio(flexField04)) {
			sql += " AND V.FL_FIELD_04 = :flexField04 ";
			params.put("flexField04", flexField04);
		}

		if (!Validacoes.ehNullOuVazio(flexField05)) {
			sql += " AND V.FL_FIELD_05 = :flexField05 ";
			params.put("flexField05", flexField05);
		}

		if (!Validacoes.ehNullOuVazio(flexField06)) {
			sql += " AND V.FL_FIELD_06 = :flexField06 ";
			params.put("flexField06", flexField06);
		}

		if (!Validacoes.ehNullOuVazio(flexField07)) {
			sql += " AND V.FL_FIELD_07 = :flexField07 ";
			params.put("flexField07", flexField07);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField08)) {
			sql += " AND V.FL_FIELD_08 = :flexField08 ";
			params.put("flexField08", flexField08);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField09)) {
			sql += " AND V.FL_FIELD_09 = :flexField09 ";
			params.put("flexField09", flexField09);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField10)) {
			sql += " AND V.FL_FIELD_10 = :flexField10 ";
			params.put("flexField10", flexField10);
		}
		
		// Sorting by the linked concurso's description puts the vacancy sources in alphabetical
		// order.
		sql += " ORDER BY DESCRICAO ";
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_concurso_vagas.class);
		
	}
	
	/**
	 * Each filled field is replaced by validarFlexField's result for its LY_CONCURSO_VAGAS column;
	 * empty fields and a null entity are left alone.
	 */
	private void validarFlexFields(Ly_concurso_vagas entidade) {
		if (entidade == null) {
			return;
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_CONCURSO_VAGAS", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_CONCURSO_VAGAS", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_CONCURSO_VAGAS", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_CONCURSO_VAGAS", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_CONCURSO_VAGAS", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_CONCURSO_VAGAS", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_CONCURSO_VAGAS", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_CONCURSO_VAGAS", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_CONCURSO_VAGAS", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_CONCURSO_VAGAS", "FL_FIELD_10", entidade.getFl_field_10()));
		}

	}
}
