/*
 * Guards and queries the LY_COLABORADOR_VEST rows that link a collaborator to a concurso.
 * validarOperacao overrides the base class hook: a removal is refused while LY_CANDIDATO still
 * points at the same concurso and collaborator, and an insert or update first passes its flex
 * fields through servicoFlexFields and then checks the commission pair. The two listing methods
 * start from a fixed join with `WHERE 1 = 1` and add an AND clause plus a named parameter for each
 * filter that is filled in. obterColaboradorVest reads a single row by its concurso and
 * collaborator key.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoColaboradorVestDAOBase;
import techne.lyceum.nucleo.tabela.Ly_colaborador_vest;
import techne.lyceum.util.Validacoes;

@Service("servicoColaboradorVestDAO")
public class ServicoColaboradorVestDAOImpl extends ServicoColaboradorVestDAOBase implements ServicoColaboradorVestDAO {
	
	/**
	 * Injected by Spring. It is used only in validarFlexFields, which replaces each filled flex
	 * field with whatever validarFlexField returns.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Override
	protected void validarOperacao(Ly_colaborador_vest entidadeVelha,Ly_colaborador_vest entidadeNova, OperacaoDAO operacao) {
		// Removal checks the old entity, because it is the one holding the key being deleted. A
		// single matching LY_CANDIDATO row is enough to throw and stop the delete.
		if(operacao.equals(OperacaoDAO.REMOCAO)) {
			String sql = "SELECT 1 FROM LY_CANDIDATO WHERE CONCURSO =:concurso AND COLABORADOR = :colaborador ";
			DataMap params = new DataMap();
			params.put("concurso",  entidadeVelha.getConcurso());
			params.put("colaborador", entidadeVelha.getColaborador());
			Boolean existeCandidatoAssociado = this.getRepositorio().existeRegistroSql(sql, params);
			
			if(existeCandidatoAssociado) {
				throw new LyceumException("Existe candidato associado ao concurso e ao colaborador.");
			}
		}
		
		// On insert and update the new entity is checked. Flex-field validation runs first, so its
		// errors come before the commission error, and the fields are already rewritten even when
		// the commission check then throws.
		if(operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			validarFlexFields(entidadeNova);
			// A commission type with no commission value is rejected. A value with no type, or
			// neither of them, passes.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getComissao_tipo()) && Validacoes.ehNullOuVazio(entidadeNova.getComissao_valor())) {
				throw new LyceumException("Favor informar o valor da comissão.");
			}
		}
	}

	/**
	 * Every filter is an exact match and is applied only when ehNullOuVazio does not flag it.
	 * Passing no filters at all returns every row of the join.
	 */
	@Override
	public List<Ly_colaborador_vest> listarColaboradorVest(String concurso, String colaborador, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07,String flexField08,String flexField09, String flexField10) {
		// The `+` operator concatenates strings here, so collaborator code "10" and name "N" give
		// DESCR_COLABORADOR "10 - N". The inner joins drop any row whose concurso, collaborator or
		// person has no match.
		String sql = " SELECT cv.*, p.NOME_COMPL, c.DESCRICAO,  cv.COLABORADOR +' - ' + p.NOME_COMPL AS DESCR_COLABORADOR,  cv.CONCURSO +' - '+ c.DESCRICAO AS DESCR_CONCURSO  FROM LY_COLABORADOR_VEST cv   JOIN LY_CONCURSO c ON cv.CONCURSO = c.CONCURSO   JOIN LY_COLABORADOR co ON cv.COLABORADOR = co.COLABORADOR   JOIN LY_PESSOA p ON co.PESSOA = p.PESSOA  WHERE 1 = 1 ";

		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += " AND cv.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(colaborador)) {
			sql += " AND cv.COLABORADOR = :colaborador ";
			params.put("colaborador", colaborador);
		}
		if (!Validacoes.ehNullOuVazio(flexField01)) {
			sql += " AND cv.FL_FIELD_01 = :flexField01 ";
			params.put("flexField01", flexField01);
		}
		if (!Validacoes.ehNullOuVazio(flexField02)) {
			sql += " AND cv.FL_FIELD_02 = :flexField02 ";
			params.put("flexField02", flexField02);
		}
		if (!Validacoes.ehNullOuVazio(flexField03)) {
			sql += " AND cv.FL_FIELD_03 = :flexField03 ";
			params.put("flexField03", flexField03);
		}
		if (!Validacoes.ehNullOuVazio(flexField04)) {
			sql += " AND cv.FL_FIELD_04 = :flexField04 ";
			params.put("flexField04", flexField04);
		}
		if (!Validacoes.ehNullOuVazio(flexField05)) {
			sql += " AND cv.FL_FIELD_05 = :flexField05 ";
			params.put("flexField05", flexField05);
		}
		if (!Validacoes.ehNullOuVazio(flexField06)) {
			sql += " AND cv.FL_FIELD_06 = :flexField06 ";
			params.put("flexField06", flexField06);
		}
		if (!Validacoes.ehNullOuVazio(flexField07)) {
			sql += " AND cv.FL_FIELD_07 = :flexField07 ";
			params.put("flexField07", flexField07);
		}
		if (!Validacoes.ehNullOuVazio(flexField08)) {
			sql += " AND cv.FL_FIELD_08 = :flexField08 ";
			params.put("flexField08", flexField08);
		}
		if (!Validacoes.ehNullOuVazio(flexField09)) {
			sql += " AND cv.FL_FIELD_09 = :flexField09 ";
			params.put("flexField09", flexField09);
		}
		if (!Validacoes.ehNullOuVazio(flexField10)) {
			sql += " AND cv.FL_FIELD_10 = :flexField10 ";
			params.put("flexField10", flexField10);
		}
		// DESC binds only to SEMESTRE, so ANO sorts ascending and the semesters within each year
		// sort descending.
		sql += " ORDER BY C.ANO,C.SEMESTRE DESC ";
		List <Ly_colaborador_vest> retorno = (List<Ly_colaborador_vest>) this.getRepositorio().buscarSQLDTO(sql, params, Ly_colaborador_vest.class);
		return retorno;
	}
	/**
	 * Uses the same join as the flex-field overload, with the concurso and collaborator filters,
	 * and adds a name search in place of the flex fields.
	 */
	@Override
	public List<Ly_colaborador_vest> listarColaboradorVest(String concurso, 
			String colaborador, String nomeColaborador) {
		String sql = " SELECT cv.*, p.NOME_COMPL, c.DESCRICAO,  cv.COLABORADOR +' - ' + p.NOME_COMPL AS DESCR_COLABORADOR,  cv.CONCURSO +' - '+ c.DESCRICAO AS DESCR_CONCURSO  ,p.NOME_COMPL  FROM LY_COLABORADOR_VEST cv   JOIN LY_CONCURSO c ON cv.CONCURSO = c.CONCURSO   JOIN LY_COLABORADOR co ON cv.COLABORADOR = co.COLABORADOR   JOIN LY_PESSOA p ON co.PESSOA = p.PESSOA  WHERE 1 = 1 ";

		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += " AND cv.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}
		// The name is wrapped in wildcards, so "SIL" becomes "%SIL%" and matches that text at any
		// position in NOME_COMPL.
		if (!Validacoes.ehNullOuVazio(nomeColaborador)) {
			sql += " AND p.NOME_COMPL like :nomeColaborador ";
			params.put("nomeColaborador", "%"+nomeColaborador+"%");
		}
		if (!Validacoes.ehNullOuVazio(colaborador)) {
			sql += " AND cv.COLABORADOR = :colaborador ";
			params.put("colaborador", colaborador);
		}
		
		sql += " ORDER BY C.ANO,C.SEMESTRE DESC ";
		List <Ly_colaborador_vest> retorno = (List<Ly_colaborador_vest>) this.getRepositorio().buscarSQLDTO(sql, params, Ly_colaborador_vest.class);
		return retorno;
	}
	
	/**
	 * A null entity is ignored. Empty fields are left as they are, and each filled field is sent
	 * to validarFlexField together with its own table and column names.
	 */
	private void validarFlexFields(Ly_colaborador_vest entidade) {
		if(entidade == null) return;
		
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01( servicoFlexFields.validarFlexField("LY_COLABORADOR_VEST", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02( servicoFlexFields.validarFlexField("LY_COLABORADOR_VEST", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03( servicoFlexFields.validarFlexField("LY_COLABORADOR_VEST", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04( servicoFlexFields.validarFlexField("LY_COLABORADOR_VEST", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05( servicoFlexFields.validarFlexField("LY_COLABORADOR_VEST", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06( servicoFlexFields.validarFlexField("LY_COLABORADOR_VEST", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07( servicoFlexFields.validarFlexField("LY_COLABORADOR_VEST", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08( servicoFlexFields.validarFlexField("LY_COLABORADOR_VEST", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09( servicoFlexFields.validarFlexField("LY_COLABORADOR_VEST", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10( servicoFlexFields.validarFlexField("LY_COLABORADOR_VEST", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}

	@Override
	public Ly_colaborador_vest obterColaboradorVest(String concurso, String colaborador) {
		// Both key parts are checked before the SQL is built, so a missing value fails here rather
		// than producing a query with an empty key.
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		Validacoes.validarCampoObrigatorio(colaborador, "Colaborador");
		
		String sql = 
		"select \r\n" + 
		"  *\r\n" + 
		"from \r\n" + 
		"  LY_COLABORADOR_VEST\r\n" + 
		"where\r\n" + 
		"  concurso = :concurso\r\n" + 
		"  and colaborador = :colaborador";
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("concurso",concurso);
		parameters.put("colaborador",colaborador);
		// The lookup binds both key columns, which is what narrows the result to the single row
		// that buscarResultadoUnicoSQLDTO expects.
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, parameters, Ly_colaborador_vest.class);
	}
}
