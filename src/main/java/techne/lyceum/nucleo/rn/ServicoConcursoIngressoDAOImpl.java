/*
 * Keeps LY_CONCURSO_INGRESSO rows, the course, shift and unit options of a concurso, and supplies
 * their keys and flex-field checks. On insert, preOperacao draws the row key from the Get_numero
 * procedure. On insert or alter, validarOperacao hands each filled flex field to
 * ServicoFlexFields, storing the value it returns. listarConcursoIngresso builds one joined query
 * whose WHERE clause grows with each non-empty flex filter.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.rn.dao.ServicoConcursoIngressoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_concurso_ingresso;
import techne.lyceum.util.Validacoes;

@Service("servicoConcursoIngressoDAO")
public class ServicoConcursoIngressoDAOImpl extends ServicoConcursoIngressoDAOBase
		implements ServicoConcursoIngressoDAO {

	/**
	 * Checks each flex-field value against the configuration for its table and column, returning
	 * the value to store.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Override
	protected void validarOperacao(Ly_concurso_ingresso entidadeVelha, Ly_concurso_ingresso entidadeNova,
			OperacaoDAO operacao) {
		// Removals are not validated; only insert and alter pass the new entity through the
		// flex-field checks.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			validarFlexFields(entidadeNova);
			
		}
		
	}
	
	@Override
	protected void preOperacao(Ly_concurso_ingresso entidadeVelh, Ly_concurso_ingresso entidadeNova,OperacaoDAO operacao) { 
		// Only inserts get a key; alterations keep the one already stored, and any key set by the
		// caller on insert is overwritten.
		if(operacao.equals(OperacaoDAO.INSERCAO)) { 
			final Get_numero.Params pars = new Get_numero.Params(); 
			pars.setP_tipo("ConcursoIngresso"); 
			// The procedure fills P_lastnum with the next number of the "ConcursoIngresso"
			// sequence from base "0".
			pars.setP_base("0"); Get_numero.execute(getRepositorio(), pars); 
			final BigDecimal lastnum = pars.getP_lastnum();
			// longValue drops any fractional part of the BigDecimal returned by the procedure.
			entidadeNova.setChave(lastnum.longValue()); 
		} }

	@Override
	public List<Ly_concurso_ingresso> listarConcursoIngresso(String concurso, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07,
			String flexField08, String flexField09, String flexField10) {
		
		// Every join is inner, so a row missing a matching course, shift, physical unit, charge
		// group or discount group is left out. The concurso filter always binds, and a null code
		// matches nothing in SQL.
		String sql = " SELECT  ci.* ,                                                                 "
				+ "c.NOME AS NOME_CURSO,                                                      "
				+ "t.DESCRICAO AS NOME_TURNO,                                                 "
				+ "uf.NOME_COMP,                                                              "
				+ "ge.DESCRICAO AS DESCR_ENCARGO,                                             "
				+ "gd.DESCRICAO AS DESCR_DESCO                                            "
				+ "FROM LY_CONCURSO_INGRESSO ci                                               "
				+ "JOIN LY_CURSO c ON ci.CURSO = c.CURSO                                      "
				+ "JOIN LY_TURNO t ON ci.TURNO = t.TURNO                                      "
				+ "JOIN LY_UNIDADE_FISICA uf ON ci.UNIDADE_FISICA = uf.UNIDADE_FIS            "
				+ "JOIN LY_GRUPO_ENCARGOS ge ON ci.GRUPO_ENCARGO = ge.GRUPO_ENCARGO           "
				+ "JOIN LY_GRUPO_DESCONTOS gd ON ci.GRUPO_DESCONTO = gd.GRUPO_DESCONTO        "
				+ "WHERE ci.CONCURSO = :concurso                                             ";
		
		DataMap params = new DataMap();
		params.put("concurso", concurso);
		
		// Each flex filter adds one AND clause and one parameter when it holds text; null or empty
		// filters impose no restriction. Example: only flexField03 = "A" yields WHERE ci.CONCURSO
		// = :concurso AND ci.FL_FIELD_03 = :flexField03.
		if (!Validacoes.ehNullOuVazio(flexField01)) {
			sql += " AND ci.FL_FIELD_01 = :flexField01 ";
			params.put("flexField01", flexField01);
		}

		if (!Validacoes.ehNullOuVazio(flexField02)) {
			sql += " AND ci.FL_FIELD_02 = :flexField02 ";
			params.put("flexField02", flexField02);
		}

		if (!Validacoes.ehNullOuVazio(flexField03)) {
			sql += " AND ci.FL_FIELD_03 = :flexField03 ";
			params.put("flexField03", flexField03);
		}

		if (!Validacoes.ehNullOuVazio(flexField04)) {
			sql += " AND ci.FL_FIELD_04 = :flexField04";
			params.put("flexField04", flexField04);
		}

		if (!Validacoes.ehNullOuVazio(flexField05)) {
			sql += " AND ci.FL_FIELD_05 = :flexField05 ";
			params.put("flexField05", flexField05);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField06)) {
			sql += " AND ci.FL_FIELD_06 = :flexField06 ";
			params.put("flexField06", flexField06);
		}

		if (!Validacoes.ehNullOuVazio(flexField07)) {
			sql += " AND ci.FL_FIELD_07 = :flexField07 ";
			params.put("flexField07", flexField07);
		}

		if (!Validacoes.ehNullOuVazio(flexField08)) {
			sql += " AND ci.FL_FIELD_08 = :flexField08 ";
			params.put("flexField08", flexField08);
		}

		if (!Validacoes.ehNullOuVazio(flexField09)) {
			sql += " AND ci.FL_FIELD_09 = :flexField09 ";
			params.put("flexField09", flexField09);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField10)) {
			sql += " AND ci.FL_FIELD_10 = :flexField10 ";
			params.put("flexField10", flexField10);
		}
		
		// Rows come back sorted by course code, not by name.
		sql += " ORDER BY ci.CURSO ";
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_concurso_ingresso.class);
	}
	
	/**
	 * Empty fields are left untouched; each filled field is replaced by what validarFlexField
	 * returns for table LY_CONCURSO_INGRESSO and its column. A null entity returns at once.
	 */
	private void validarFlexFields(Ly_concurso_ingresso entidade) {
		if (entidade == null) {
			return;
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_CONCURSO_INGRESSO", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_CONCURSO_INGRESSO", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_CONCURSO_INGRESSO", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_CONCURSO_INGRESSO", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_CONCURSO_INGRESSO", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_CONCURSO_INGRESSO", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_CONCURSO_INGRESSO", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_CONCURSO_INGRESSO", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_CONCURSO_INGRESSO", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_CONCURSO_INGRESSO", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}
	
}
