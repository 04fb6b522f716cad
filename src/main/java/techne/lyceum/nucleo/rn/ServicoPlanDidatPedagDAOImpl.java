/*
 * Implements the Ly_plan_didat_pedag data service with native SQL run through the base class's
 * repository. On insert or update, validarOperacao checks the required fields and passes each
 * filled flex field through ServicoFlexFields. If the discipline has rows in LY_SUBDISCIPLINA, it
 * also requires a subdiscipline. The listings append optional filters to a "where 1=1" base and
 * bind them in a DataMap. listarTopicosPlanosNaoPresentesNoPlanoDisciplina compares the
 * discipline's topics with the per-class table LY_PLAN_DIDAT_PEDAG_T.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoPlanDidatPedagDAOBase;
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina;
import techne.lyceum.util.Validacoes;

@Service("servicoPlanDidatPedagDAO")
public class ServicoPlanDidatPedagDAOImpl extends ServicoPlanDidatPedagDAOBase implements ServicoPlanDidatPedagDAO {

	/**
	 * Injected by Spring; validarFlexFields calls it for each filled flex field during insert and
	 * update validation.
	 */
	@Autowired
	ServicoFlexFields servicoFlexFields;
	
	@Override
	protected void validarOperacao(Ly_plan_didat_pedag entidadeVelha, Ly_plan_didat_pedag entidadeNova, OperacaoDAO operacao) {
		// Any other operation, such as deletion, skips every check; inserts and updates are
		// validated the same way.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina");
			Validacoes.validarCampoObrigatorio(entidadeNova.getAula(), "Aula");
			Validacoes.validarCampoObrigatorio(entidadeNova.getAssunto_atividades(), "Assunto/Atividades");
			// Runs after the required-field checks and may overwrite flex field values on
			// entidadeNova with what the flex-field service returns, so the stored entity can
			// differ from the input.
			this.validarFlexFields(entidadeNova);
			//Validacoes Subdisciplina
			if (!Validacoes.ehNullOuVazio((this.existeRegistro(entidadeNova.getDisciplina())))) {
				if(Validacoes.ehNullOuVazio(entidadeNova.getSubdisciplina())) {
					throw new LyceumException(MensagemLyceum.get("ServicoPlanDidatPedagDAO.validarOperacao.deve.ser.associado.subdisciplina"));
				}
			}
		}
	}

	@Override
	public List<Ly_plan_didat_pedag> listarTopicosPlanosNaoPresentesNoPlanoDisciplina(String disciplina, String turma, Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Período");
		// Returns the discipline's topics whose AULA has no row in LY_PLAN_DIDAT_PEDAG_T for the
		// given class, year and term. For example, topics with aula 1, 2 and 3, where the class
		// already holds 2, give 1 and 3. The :disciplina name appears twice in the SQL but is
		// bound once.
		String sql = " SELECT * FROM LY_PLAN_DIDAT_PEDAG P "
				+ " WHERE "
				+ " P.DISCIPLINA = :disciplina "
				+ " AND "
				+ " AULA NOT IN (SELECT "
				+ " AULA FROM LY_PLAN_DIDAT_PEDAG_T T "
				+ " WHERE T.DISCIPLINA = :disciplina "
				+ " AND T.ANO = :ano "
				+ " AND T.SEMESTRE = :semestre "
				+ " AND T.TURMA = :turma "
				+ " ) ";
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("semestre", semestre);
		return getRepositorio().buscarSQLDTO(sql, param, Ly_plan_didat_pedag.class);
	}

	@Override
	public List<Ly_plan_didat_pedag> listar(String disciplina, QueryAttributes queryAttributes) {
		// Joins LY_DISCIPLINA to fill nome_disciplina from NOME. A null or empty discipline drops
		// the filter and lists plan rows of every discipline. Rows are ordered by aula, and
		// queryAttributes is handed to the repository as is.
		String sql = "select p.*,d.NOME as nome_disciplina from ly_plan_didat_pedag p join ly_disciplina d on p.DISCIPLINA=d.DISCIPLINA where 1=1 ";
		DataMap param = new DataMap();		
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "and p.DISCIPLINA = :disciplina ";
			param.put("disciplina", disciplina);
		}
		sql += "order by p.aula";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_plan_didat_pedag.class, queryAttributes);
	}
	
	@Override
	public List<Ly_plan_didat_pedag> listarTodosPlanDidat(String disciplina) {
		// Same query as listar, except the name comes from NOME_COMPL and no query attributes are
		// passed to the repository.
		String sql = "select p.*,d.NOME_COMPL as nome_disciplina from ly_plan_didat_pedag p join ly_disciplina d on p.DISCIPLINA=d.DISCIPLINA where 1=1 ";
		DataMap param = new DataMap();
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "and p.DISCIPLINA = :disciplina ";
			param.put("disciplina", disciplina);
		}
		sql += "order by p.aula";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_plan_didat_pedag.class);
	}
	
	/**
	 * Only the disciplina column is selected, so callers such as validarOperacao should rely only
	 * on whether the list is empty.
	 */
	public List<Ly_subdisciplina> existeRegistro(String disciplina){
		String sql = "select disciplina from LY_SUBDISCIPLINA where disciplina = :disciplina ";
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);
		return getRepositorio().buscarSQLDTO(sql, param,Ly_subdisciplina.class);
	}
	@Override
	public boolean existeSubdisciplina(String disciplina, String subdisciplina) {
		
			// Each filter is optional: with both arguments empty it asks whether the table has any
			// row at all, and with only disciplina it ignores subdisciplina.
			String sql = "select 1 from Ly_plan_didat_pedag where 1=1 ";
			
			DataMap param = new DataMap();
			if (!Validacoes.ehNullOuVazio(disciplina)) {
				sql += "and disciplina = :disciplina ";
				param.put("disciplina", disciplina);
			}
			if (!Validacoes.ehNullOuVazio(subdisciplina)) {
				sql += "and subdisciplina = :subdisciplina ";
				param.put("subdisciplina", subdisciplina);
			}
		
			return getRepositorio().existeRegistroSql(sql, param);

		}
	
		/**
		 * Each of FL_FIELD_01 to FL_FIELD_10 is checked only when filled, and the value
		 * validarFlexField returns for table LY_PLAN_DIDAT_PEDAG replaces the field. A null entity
		 * is ignored.
		 */
		private void validarFlexFields(Ly_plan_didat_pedag entidade) {
			if (entidade == null) {
				return;
			}
			if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
				entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_PLAN_DIDAT_PEDAG", "FL_FIELD_01", entidade.getFl_field_01()));
			}

			if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
				entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_PLAN_DIDAT_PEDAG", "FL_FIELD_02", entidade.getFl_field_02()));
			}

			if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
				entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_PLAN_DIDAT_PEDAG", "FL_FIELD_03", entidade.getFl_field_03()));
			}

			if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
				entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_PLAN_DIDAT_PEDAG", "FL_FIELD_04", entidade.getFl_field_04()));
			}

			if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
				entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_PLAN_DIDAT_PEDAG", "FL_FIELD_05", entidade.getFl_field_05()));
			}

			if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
				entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_PLAN_DIDAT_PEDAG", "FL_FIELD_06", entidade.getFl_field_06()));
			}

			if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
				entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_PLAN_DIDAT_PEDAG", "FL_FIELD_07", entidade.getFl_field_07()));
			}

			if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
				entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_PLAN_DIDAT_PEDAG", "FL_FIELD_08", entidade.getFl_field_08()));
			}

			if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
				entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_PLAN_DIDAT_PEDAG", "FL_FIELD_09", entidade.getFl_field_09()));
			}

			if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
				entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_PLAN_DIDAT_PEDAG", "FL_FIELD_10", entidade.getFl_field_10()));
			}
		}

}
