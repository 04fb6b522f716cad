/*
 * Manages LY_LOCALINSC_CONCURSO rows, which pair a CONCURSO with a LOCALINSC and carry ten
 * flexible fields, FL_FIELD_01 to FL_FIELD_10. The overridden validarOperacao and preOperacao
 * hooks from the base DAO reject a duplicate pair on insertion and pass each filled flex field
 * through servicoFlexFields on insertion or update. They also start lastnum at zero for new rows.
 * The query methods build parameterised SQL against the same table, plus a drop-down list read
 * from ITEMTABELA.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoLocalinscConcursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_localinsc_concurso;
import techne.lyceum.util.Validacoes;

@Service("servicoLocalinscConcursoDAO")
public class ServicoLocalinscConcursoDAOImpl extends ServicoLocalinscConcursoDAOBase
		implements ServicoLocalinscConcursoDAO {
	
	/**
	 * Injected service used only by validarFlexFields. Each call receives the table name, the
	 * column name and the current value, and its return value replaces the field.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	@Override
	protected void validarOperacao(Ly_localinsc_concurso entidadeVelha, Ly_localinsc_concurso entidadeNova, OperacaoDAO operacao) {
		
		// On insertion the pair (concurso, localinsc) must not already exist. This check runs
		// before the flex validation, so a duplicate fails with a LyceumException without calling
		// the flex service.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			String sql = " SELECT 1 FROM LY_LOCALINSC_CONCURSO WHERE CONCURSO = :concurso AND LOCALINSC = :localInscr ";
			DataMap param = new DataMap();
			param.put("concurso", entidadeNova.getConcurso());
			param.put("localInscr", entidadeNova.getLocalinsc());
			boolean existeRegisto = getRepositorio().existeRegistroSql(sql, param);
			if (existeRegisto) {
				throw new LyceumException(
						MensagemLyceum.get("ServicoLocalinscConcursoDAO.validaOperacao.registro.por.local.inscricao"));
			}
		}
		
		// Only insertion and update validate flex fields; any other operation leaves the entity
		// untouched here.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			validarFlexFields(entidadeNova);
		}
	}
	
	@Override
	protected void preOperacao(Ly_localinsc_concurso entidadeVelha, Ly_localinsc_concurso entidadeNova, OperacaoDAO operacao) {
		// New rows always start with lastnum set to 0, while updates keep whatever value the
		// entity already holds.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			Long lastNum = 0L;
			entidadeNova.setLastnum(lastNum);
		}
	}

	@Override
	public List<Ly_localinsc_concurso> listarLocalInscConcurso(String concurso, String flexField01,
			String flexField02, String flexField03, String flexField04, String flexField05, String flexField06,
			String flexField07, String flexField08, String flexField09, String flexField10) {
		
		// The concurso filter is always present, and each flex argument that is null or empty adds
		// no clause. For example, concurso "C1" with only flexField03 "X" yields WHERE CONCURSO =
		// :concurso AND FL_FIELD_03 = :flexField03 ORDER BY LOCALINSC, with two bound parameters.
		String sql = " SELECT * FROM LY_LOCALINSC_CONCURSO WHERE CONCURSO =:concurso ";
		
		DataMap params = new DataMap();
		params.put("concurso", concurso);
		
		if (!Validacoes.ehNullOuVazio(flexField01)) {
			sql += " AND FL_FIELD_01 = :flexField01 ";
			params.put("flexField01", flexField01);
		}
		if (!Validacoes.ehNullOuVazio(flexField02)) {
			sql += " AND FL_FIELD_02 = :flexField02 ";
			params.put("flexField02", flexField02);
		}
		if (!Validacoes.ehNullOuVazio(flexField03)) {
			sql += " AND FL_FIELD_03 = :flexField03 ";
			params.put("flexField03", flexField03);
		}
		if (!Validacoes.ehNullOuVazio(flexField04)) {
			sql += " AND FL_FIELD_04 = :flexField04 ";
			params.put("flexField04", flexField04);
		}
		if (!Validacoes.ehNullOuVazio(flexField05)) {
			sql += " AND FL_FIELD_05 = :flexField05 ";
			params.put("flexField05", flexField05);
		}
		if (!Validacoes.ehNullOuVazio(flexField06)) {
			sql += " AND FL_FIELD_06 = :flexField06 ";
			params.put("flexField06", flexField06);
		}
		if (!Validacoes.ehNullOuVazio(flexField07)) {
			sql += " AND FL_FIELD_07 = :flexField07 ";
			params.put("flexField07", flexField07);
		}
		if (!Validacoes.ehNullOuVazio(flexField08)) {
			sql += " AND FL_FIELD_08 = :flexField08 ";
			params.put("flexField08", flexField08);
		}
		if (!Validacoes.ehNullOuVazio(flexField09)) {
			sql += " AND FL_FIELD_09 = :flexField09 ";
			params.put("flexField09", flexField09);
		}
		if (!Validacoes.ehNullOuVazio(flexField10)) {
			sql += " AND FL_FIELD_10 = :flexField10 ";
			params.put("flexField10", flexField10);
		}
		
		// Results are ordered by LOCALINSC whatever filters were applied.
		sql += " ORDER BY LOCALINSC ";
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_localinsc_concurso.class);
	}

	@Override
	public List<DataMap> listarLocalInscDropDown() {
		// Reads the LocalInscricao entries of ITEMTABELA ordered by ITEM. Each row holds DESCR and
		// a DESCRICAO label made of ITEM, a hyphen and DESCR.
		String sql = " SELECT DESCR, ITEM + ' - '+ DESCR as DESCRICAO FROM ITEMTABELA WHERE TAB ='LocalInscricao' ORDER BY ITEM ";
		return getRepositorio().buscarSqlMap(sql);
	}

	@Override
	public List<Ly_localinsc_concurso> listarLocalInscConcurso(String concurso) {
		// Passing null for all ten flex filters leaves only the concurso condition.
		return listarLocalInscConcurso(concurso, null, null, null, null, null, null, null, null, null, null);
	}
	
	/**
	 * A null entity is ignored. A flex field that is null or empty is left as it is and not sent
	 * to the service, while every other field is overwritten with the value validarFlexField
	 * returns for its column.
	 */
	private void validarFlexFields(Ly_localinsc_concurso entidade) {
		if (entidade == null) {
			return;
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(
					servicoFlexFields.validarFlexField("LY_LOCALINSC_CONCURSO", "FL_FIELD_01", entidade.getFl_field_01()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(
					servicoFlexFields.validarFlexField("LY_LOCALINSC_CONCURSO", "FL_FIELD_02", entidade.getFl_field_02()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(
					servicoFlexFields.validarFlexField("LY_LOCALINSC_CONCURSO", "FL_FIELD_03", entidade.getFl_field_03()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(
					servicoFlexFields.validarFlexField("LY_LOCALINSC_CONCURSO", "FL_FIELD_04", entidade.getFl_field_04()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(
					servicoFlexFields.validarFlexField("LY_LOCALINSC_CONCURSO", "FL_FIELD_05", entidade.getFl_field_05()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(
					servicoFlexFields.validarFlexField("LY_LOCALINSC_CONCURSO", "FL_FIELD_06", entidade.getFl_field_06()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(
					servicoFlexFields.validarFlexField("LY_LOCALINSC_CONCURSO", "FL_FIELD_07", entidade.getFl_field_07()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(
					servicoFlexFields.validarFlexField("LY_LOCALINSC_CONCURSO", "FL_FIELD_08", entidade.getFl_field_08()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(
					servicoFlexFields.validarFlexField("LY_LOCALINSC_CONCURSO", "FL_FIELD_09", entidade.getFl_field_09()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(
					servicoFlexFields.validarFlexField("LY_LOCALINSC_CONCURSO", "FL_FIELD_10", entidade.getFl_field_10()));
		}

	}
}
